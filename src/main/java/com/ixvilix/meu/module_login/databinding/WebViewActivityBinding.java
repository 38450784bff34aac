/*
 * Holds the toolbar and web view of the web-view layout as public fields for screen code. The
 * generated subclass looks the views up and passes them to this constructor.
 */
package com.ixvilix.meu.module_login.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class WebViewActivityBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final WebView webView;
    protected WebViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
