/*
 * Activity base built around a main view model plus extra view models cached by class.
 * setupViewModel creates the main one, adds it as a lifecycle observer, subscribes to its state
 * stream, and then calls initData. Each observed model's StateResult goes to handleState, which
 * hides loading and sends the error and empty states to hooks. onDestroy removes the observers,
 * destroys the main model and clears the cache.
 */
package com.example.fansonlib.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LifecycleObserver;

import com.example.fansonlib.bean.StateResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVmActivity<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseActivity<D>
        implements BaseView, LifecycleObserver {
    protected VM viewModel;
    private List<BaseViewModel> viewModels;

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        viewModel = createViewModel();
        // The main model is skipped if getViewModel(Class) already cached and observed it, so it
        // is not observed twice.
        if (viewModels == null || !viewModels.contains(viewModel)) {
            this.getLifecycle().addObserver(viewModel);
            observeViewModel(viewModel);
        }

        // 模板方法回调
        initData();
    }

    /**
     * Returns the cached instance whose exact class equals the argument, so subclasses do not
     * match. Otherwise it fetches one from ViewModelProviders, caches it, adds it as an observer
     * and subscribes to its state stream.
     */
    protected <M extends BaseViewModel> M getViewModel(Class<M> viewModel) {
        if (viewModels == null) {
            viewModels = new ArrayList<>();
        }

        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getClass().equals(viewModel)) {
                return (M) viewModels.get(i);
            }
        }

        M model = ViewModelProviders.of(this).get(viewModel);
        viewModels.add(model);
        getLifecycle().addObserver(model);
        observeViewModel(model);
        return model;
    }

    protected <M extends BaseViewModel> M obtainViewModel(Class<M> viewModel) {
        return getViewModel(viewModel);
    }

    /**
     * 主视图模型
     */
    protected VM getViewModel() {
        return requireViewModel();
    }

    /**
     * 由子类实现.初始化viewModel
     */
    protected abstract VM createViewModel();

    /**
     * 子类实现, 初始化一些数据
     */
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the main model has destroy called here. The cached models are just removed as
        // observers, and then the list is dropped.
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            viewModel.destroy();
        }
        if (viewModels != null) {
            for (int i = 0; i < viewModels.size(); i++) {
                getLifecycle().removeObserver(viewModels.get(i));
            }
            viewModels.clear();
            viewModels = null;
        }
    }

    /**
     * Creates the main model lazily if setupViewModel has not run yet. A model made this way is
     * not added as an observer or subscribed.
     */
    protected VM requireViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        return viewModel;
    }


    /// ------------数据和界面交互的封装

    protected void observeViewModel(BaseViewModel viewModel) {
        if (viewModel == null) {
            return;
        }
        // Observed with this activity as owner, so updates stop when the activity is destroyed.
        viewModel.stateLiveData.observe(this, new Observer<StateResult>() {
            @Override
            public void onChanged(@Nullable StateResult stateResult) {
                handleState(stateResult);
            }
        });

    }

    protected void handleState(StateResult stateResult) {
        if (stateResult == null) {
            return;
        }

        // A null or empty state is ignored before the switch.
        if (TextUtils.isEmpty(stateResult.getState())) {
            return;
        }
        // All four known states hide loading. Any other state string does nothing.
        switch (stateResult.getState()) {
            case "success":
                hideLoading();
                break;
            case "error":
                hideLoading();
                onError(stateResult.getContent());
                break;
            case "empty":
                hideLoading();
                onEmpty();
                break;
            case "complete":
                hideLoading();
                break;
        }

    }

    protected void onEmpty() {

    }

    /**
     * Hook for the "error" state with its content; hands it to onLoadError.
     */
    protected void onError(String errorStr) {
        onLoadError(errorStr);
    }
}
