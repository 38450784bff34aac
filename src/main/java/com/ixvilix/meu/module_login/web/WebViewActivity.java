/*
 * Shows one web page under a toolbar. initView hides zoom controls and sets a single-column
 * layout, and initData puts the "title" and "link" intent extras into the toolbar and WebView. The
 * toolbar's left button finishes the activity. onDestroy detaches and tears down the WebView, then
 * calls destroyListener on the toolbar.
 */
package com.ixvilix.meu.module_login.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseActivity;
import com.ixvilix.meu.module_login.R;
import com.ixvilix.meu.module_login.databinding.WebViewActivityBinding;

/**
 * 加载web页面专用的pager
 */
@Route(path = "/common/web_view")
public class WebViewActivity extends MyBaseActivity<WebViewActivityBinding> {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initWebSettings();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity_webview;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Each extra is read unchecked, so an absent one reaches setTitle or loadUrl as null.
            binding.toolbar.setTitle(getIntent().getStringExtra("title"));
            binding.webView.loadUrl(getIntent().getStringExtra("link"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding.webView != null) {
            // A WebView must be removed from the view hierarchy before destroy is called, which is
            // why the detach comes first.
            if (binding.webView.getParent() != null) {
                ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
            }
            binding.webView.getSettings().setJavaScriptEnabled(false);
            binding.webView.setVisibility(View.GONE);
            binding.webView.removeAllViews();
            binding.webView.clearHistory();
            // Passing true also deletes the disk cache, not only the in-memory one.
            binding.webView.clearCache(true);
            binding.webView.destroy();
        }
        binding.toolbar.destroyListener();
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initWebSettings() {
        binding.webView.getSettings().setDisplayZoomControls(false);
        // SINGLE_COLUMN fits the content into one column the width of the view.
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }
}
