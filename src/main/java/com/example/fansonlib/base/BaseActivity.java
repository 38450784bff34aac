/*
 * Base activity that inflates its layout through data binding, then runs a fixed chain of optional
 * template hooks in onCreate, ending with loadData. It also hosts fragments: registered fragments
 * go onto a FragmentStack that gets the first chance at the back key, and callbacks with code 8000
 * trigger back navigation. One lazily created progress dialog serves showLoading and hideLoading.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.example.fansonlib.callback.FragmentCallback;
import com.example.fansonlib.callback.FragmentRegistrar;
import com.example.fansonlib.fragment.FragmentStack;

/**
 * Activity 基类：绑定布局，按顺序调用模板方法，作为 Fragment 的宿主
 */
public abstract class BaseActivity<D extends ViewDataBinding> extends AppCompatActivity
        implements FragmentCallback, FragmentRegistrar {

    protected D binding;
    protected D viewBinding;
    protected Activity context;
    protected FragmentStack fragmentHelper = new FragmentStack();
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The binding is set before any hook runs, so every hook may use binding and viewBinding.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewBinding = binding;
        setupView(savedInstanceState);
        initIntent();
        initArgs();
        // The view model is ready before the view hooks: some of them start a load at once.
        setupViewModel(savedInstanceState);
        initToolbar();
        // The overloads and near-duplicate hooks all run, each once, in this order; a subclass
        // overrides whichever it needs.
        initView();
        initView(savedInstanceState);
        initViews();
        initData(savedInstanceState);
        initObserve();
        initObserver();
        listenEvent();
        initListener();
        initListeners();
        bindListeners();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void setupView(Bundle savedInstanceState) {
    }

    /**
     * 没有视图模型时直接初始化数据
     */
    protected void setupViewModel(Bundle savedInstanceState) {
        // Overriding this without calling super also drops the no-argument initData call.
        initData();
    }

    protected void initIntent() {
    }

    protected void initArgs() {
    }

    protected void initToolbar() {
    }

    protected void initView() {
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initObserve() {
    }

    protected void initObserver() {
    }

    protected void listenEvent() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void loadData() {
    }

    /**
     * 加载失败
     */
    protected void onLoadError(String msg) {
        hideLoading();
    }

    public <T> T findView(int viewId) {
        // Unchecked cast: a wrong target type only fails with ClassCastException where the result
        // is assigned.
        return (T) findViewById(viewId);
    }

    public void showLoading() {
        // No dialog is shown on a finishing activity, whose window may already be going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per activity, created on first use and reused; being cancelable, the back key
        // can dismiss it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setStatusBarColor(int color) {
        // Window.setStatusBarColor exists only from API 21; earlier versions leave the bar
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 更新状态栏，由子类实现
     */
    public void updateStatusBar() {
    }

    public void startActivityFor(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startMyActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void onCallback(Object... valArray) {
        // Ignores empty calls and first values that are not an Integer; any code other than 8000
        // falls to the default and is ignored too.
        if (valArray == null || valArray.length == 0 || !(valArray[0] instanceof Integer)) {
            return;
        }
        switch ((int) valArray[0]) {
            case 8000:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void register(Fragment fragment) {
        fragmentHelper.push(fragment);
    }

    @Override
    public void onBackPressed() {
        // The fragment stack handles the back key first; only when it returns false does the
        // activity take the default back action.
        if (fragmentHelper.handleBack(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left attached to the
        // destroyed window.
        hideLoading();
        super.onDestroy();
        fragmentHelper.clear();
    }
}
