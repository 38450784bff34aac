/*
 * Dialog fragment base that ties view models to its lifecycle and its loading UI. bindView creates
 * the main view model, subscribes it as a lifecycle observer and to its state stream, then calls
 * loadData. obtainViewModel does the same for extra view models, one per class. onDestroyView
 * unsubscribes them all and releases the main one.
 */
package com.ixvilix.meu.lib_common.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVmDialogFragment<VM extends BaseViewModel> extends BaseDialogFragment {

    /**
     * Extra view models from obtainViewModel. The list is created lazily and set back to null in
     * onDestroyView.
     */
    private List<BaseViewModel> viewModels;
    protected VM viewModel;

    @Override
    public void bindView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        // A fresh instance replaces any one that getViewModel created earlier. Subscribing is
        // skipped only when it is already in the extra list.
        viewModel = newViewModel();
        if (viewModels == null || !viewModels.contains(viewModel)) {
            getLifecycle().addObserver(viewModel);
            observeViewModel(viewModel);
        }
        loadData();
    }

    /**
     * 创建ViewModel
     * @return ViewModel实例
     */
    protected abstract VM newViewModel();

    protected abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            viewModel.release();
        }
        if (viewModels != null) {
            for (int i = 0; i < viewModels.size(); i++) {
                getLifecycle().removeObserver(viewModels.get(i));
            }
            viewModels.clear();
            viewModels = null;
        }
    }

    protected VM getViewModel() {
        if (viewModel == null) {
            viewModel = newViewModel();
        }
        return viewModel;
    }

    protected <M extends BaseViewModel> BaseViewModel obtainViewModel(Class<M> vm) {
        if (viewModels == null) {
            viewModels = new ArrayList<>();
        }
        for (int i = 0; i < viewModels.size(); i++) {
            // Matching is by exact class, so an instance of a subclass of the requested type is
            // not a hit.
            if (viewModels.get(i).getClass().equals(vm)) {
                return viewModels.get(i);
            }
        }
        // ViewModelProviders scopes the instance to this fragment. It is observed at once, so its
        // states drive the same loading UI.
        BaseViewModel viewModel = ViewModelProviders.of(this).get(vm);
        viewModels.add(viewModel);
        getLifecycle().addObserver(viewModel);
        observeViewModel(viewModel);
        return viewModel;
    }

    /**
     * 订阅ViewModel的请求状态
     * @param vm 要订阅的viewModel
     */
    protected void observeViewModel(BaseViewModel vm) {
        if (vm == null) {
            return;
        }
        // Observing with the fragment as owner ties delivery to the fragment's lifecycle.
        vm.stateLiveData.observe(this, new Observer<StateResult>() {
            @Override
            public void onChanged(@Nullable StateResult result) {
                handleEvent(result);
            }
        });
    }

    protected void handleEvent(StateResult stateResult) {
        if (stateResult == null) {
            return;
        }
        if (TextUtils.isEmpty(stateResult.getState())) {
            return;
        }
        // Unknown state strings fall through with no effect. "error" passes the result's content
        // to showError.
        switch (stateResult.getState()) {
            case "success":
                hideLoading();
                break;
            case "error":
                hideLoading();
                showError(stateResult.getContent());
                break;
            case "empty":
                hideLoading();
                showEmpty();
                break;
            case "complete":
                hideLoading();
                break;
        }
    }

    protected abstract void hideLoading();
    protected abstract void showError(String errorMsg);
    protected void showEmpty() {
    }
}
