/*
 * Fragment base with a main view model and any number of extra ones. createView copies the binding
 * and root view from its parent, runs initArguments, creates the main view model, then calls the
 * two view hooks; onViewCreated then runs the observe, listener and loadData hooks in order. Each
 * view model is added as a lifecycle observer and its state stream is routed to handleState, which
 * hides the host's loading dialog and dispatches error and empty states. onDestroy unregisters
 * them all and destroys the main one.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.bean.StateResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 带视图模型的 Fragment：视图模型在布局绑定后、任何初始化方法之前创建
 */
public abstract class BaseVmFragment<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseBindingFragment<D> {

    protected VM viewModel;
    protected D mBinding;
    protected View mRootView;
    protected Activity mContext;
    protected Context context;
    protected EventListener eventListener;
    /**
     * Extra view models obtained by class, at most one per class; null until the first
     * getViewModel(Class) call.
     */
    private List<BaseViewModel> viewModels;

    /**
     * 由子类实现，创建主视图模型
     */
    protected abstract VM createViewModel();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = activity;
        this.context = context;
        // eventListener is set only when the host implements EventListener; otherwise it stays
        // null.
        if (context instanceof EventListener) {
            eventListener = (EventListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        context = null;
        eventListener = null;
    }

    @Override
    protected View createView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = binding;
        mRootView = rootView;
        // Arguments are read before the view model is created, so createViewModel can use fields
        // set there.
        initArguments();
        requireViewModel();
        onCreateView(view, inflater, container, savedInstanceState);
        initView(view, inflater, container, savedInstanceState);
        return rootView;
    }

    protected View onCreateView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    protected View initView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return rootView;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initObserve();
        initObserver();
        observeTypes();
        observeUserInfo();
        observeViewModel();
        initListener();
        initListeners();
        bindListeners();
        bindClickListeners();
        loadData();
    }

    @Override
    protected void onLazyLoad() {
        lazyLoad();
    }

    protected void initArguments() {
    }

    @Override
    protected void initView() {
    }

    protected void initObserve() {
    }

    protected void initObserver() {
    }

    protected void observeTypes() {
    }

    protected void observeUserInfo() {
    }

    protected void observeViewModel() {
    }

    protected void initListener() {
    }

    protected void initListeners() {
    }

    protected void bindListeners() {
    }

    protected void bindClickListeners() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    /**
     * 主视图模型：首次调用时创建，加为生命周期观察者并订阅其状态
     */
    protected VM requireViewModel() {
        if (viewModel == null) {
            viewModel = createViewModel();
            // If createViewModel obtained the model through getViewModel(Class), that call already
            // registered it and subscribed its state, since viewModel was still null then; this
            // check keeps it from being registered twice.
            if (viewModels == null || !viewModels.contains(viewModel)) {
                getLifecycle().addObserver(viewModel);
                observeViewModel(viewModel);
            }
        }
        return viewModel;
    }

    protected VM getViewModel() {
        return requireViewModel();
    }

    /**
     * 每个类一个实例，取自 ViewModelProviders
     */
    protected <M extends BaseViewModel> M getViewModel(Class<M> vm) {
        if (viewModels == null) {
            viewModels = new ArrayList<>();
        }
        // Linear search by exact class; a subclass instance does not match its parent class.
        for (int i = 0; i < viewModels.size(); i++) {
            if (viewModels.get(i).getClass().equals(vm)) {
                return (M) viewModels.get(i);
            }
        }
        // Scoped to this fragment: the provider returns the instance already in the fragment's
        // store, or a new one.
        M model = ViewModelProviders.of(this).get(vm);
        viewModels.add(model);
        // The main view model is already registered by requireViewModel and is skipped here.
        if (model != viewModel) {
            getLifecycle().addObserver(model);
            observeViewModel(model);
        }
        return model;
    }

    protected <M extends BaseViewModel> M obtainViewModel(Class<M> vm) {
        return getViewModel(vm);
    }

    protected void observeViewModel(BaseViewModel vm) {
        if (vm == null) {
            return;
        }
        // Observed with the fragment as lifecycle owner, not its view, so one subscription per
        // view model lasts until the fragment is destroyed.
        vm.stateLiveData.observe(this, new Observer<StateResult>() {
            @Override
            public void onChanged(@Nullable StateResult stateResult) {
                handleState(stateResult);
            }
        });
    }

    protected void handleState(StateResult stateResult) {
        if (stateResult == null || TextUtils.isEmpty(stateResult.getState())) {
            return;
        }
        // Example: "error" with content "timeout" hides loading and calls showError("timeout");
        // unknown names skip the switch, but onStateChanged and onRoomEvent run for every
        // non-empty state.
        switch (stateResult.getState()) {
            case "success":
            case "complete":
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
            default:
                break;
        }
        onStateChanged(stateResult);
        onRoomEvent(stateResult);
    }

    protected void onStateChanged(StateResult stateResult) {
    }

    protected void onRoomEvent(StateResult stateResult) {
    }

    protected void showError(String errorMsg) {
    }

    protected void showEmpty() {
    }

    protected void showLoading() {
        // Loading is shown on the host only when it is a BaseActivity; other hosts get no dialog.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    protected void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The main view model is released here; the extra ones are only unregistered, and their
        // data layers are released through onCleared when their store clears them.
        if (viewModel != null) {
            getLifecycle().removeObserver(viewModel);
            viewModel.destroy();
        }
        if (viewModels != null) {
            for (int i = 0; i < viewModels.size(); i++) {
                getLifecycle().removeObserver(viewModels.get(i));
            }
            viewModels.clear();
        }
    }

    /**
     * 宿主接收 Fragment 事件
     */
    public interface EventListener {
        void onEvent(int code);
    }
}
