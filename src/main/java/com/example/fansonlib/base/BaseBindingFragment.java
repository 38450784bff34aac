/*
 * Gives fragments a data-binding layout, links them to their host activity, and runs a lazy load
 * once. onAttach casts the context to the container callback and the registrar. onCreateView
 * inflates getLayoutId and hands the root to createView. onViewCreated then runs initView and
 * initData, and onStart registers the fragment. Visibility arrives through setUserVisibleHint or
 * onHiddenChanged, and every such path and onResume goes through tryLazyLoad. onDestroyView clears
 * the view and visibility flags but keeps lazyLoaded, so onLazyLoad runs at most once for each
 * instance.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.example.fansonlib.callback.FragmentCallback;
import com.example.fansonlib.callback.FragmentRegistrar;
import com.example.fansonlib.fragment.FragmentStack;

/**
 * 类描述：封装生命周期，懒加载
 * 实现UserVisibleAware接口，用于FragmentStack Operation的回调
 */
public abstract class BaseBindingFragment<D extends ViewDataBinding> extends Fragment
        implements FragmentStack.UserVisibleAware, BaseView {

    protected D binding;
    protected View rootView;
    protected Activity activity;

    /**
     * Set before onLazyLoad runs and not cleared by onDestroyView, so a recreated view does not
     * trigger a second load.
     */
    protected boolean lazyLoaded = false;//是否懒加载完毕
    protected boolean viewCreated = false;
    protected boolean visible = false;//可以交互

    public FragmentCallback containerCallback;
    private FragmentRegistrar fragmentListener;

    protected abstract View createView(View mRootView, LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);

    /**
     * All three flags must hold. For example, a hint of true that arrives before onCreateView does
     * nothing, because viewCreated is false, and the later onResume runs the load. Setting
     * lazyLoaded first stops a nested call from onLazyLoad from loading twice.
     */
    private void tryLazyLoad() {
        if (viewCreated && visible && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {
        //子类实现懒加载方法
    }

    protected void attachActivity(Context context) {
        activity = (Activity) context;
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }


    /**
     * The cast is unchecked, so the caller's target type decides it and a wrong type fails where
     * the value is used. rootView is null until onCreateView has run.
     */
    public <T> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    /**
     * interactive which tells whether current fragment can handle transactions.
     * 没有FragmentManager时返回false，否则通知容器并返回true
     */
    @Override
    public boolean isInteractive() {
        // With a manager present it sends code 8001 through containerCallback, which onAttach sets
        // and onDetach clears.
        if (getFragmentManager() == null) {
            return false;
        } else {
            containerCallback.onCallback(8001);
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachActivity(context);
        // The host must implement both FragmentCallback and FragmentRegistrar, or attaching throws
        // ClassCastException. fragmentListener is cast from the field that attachActivity sets, so
        // an override of attachActivity changes what is cast here.
        containerCallback = (FragmentCallback) context;
        fragmentListener = (FragmentRegistrar) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        rootView = binding.getRoot();
        // The return value of createView is ignored, and rootView stays the binding root.
        // viewCreated is set only afterwards, so no lazy load can fire before createView finishes.
        createView(rootView, inflater, container, savedInstanceState);
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A later tryLazyLoad now waits for a fresh view and a fresh visibility signal.
        visible = false;
        viewCreated = false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        containerCallback = null;
        fragmentListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown by a show/hide transaction gets no onResume or hint, so it loads here;
        // a pager page the user can't see (hint false) still waits for its hint.
        visible = !hidden && getUserVisibleHint();
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the case where visibility was reported before the view existed.
        tryLazyLoad();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, and needs fragmentListener, which is set in
        // onAttach.
        fragmentListener.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // onViewCreated follows onCreateView, so the binding and createView are already done when
        // initView and then initData run.
        initView();
        initData();
    }

    protected abstract void initView();

    public void notifyContainer() {
        // containerCallback becomes null after onDetach, so the notification is skipped then.
        if (containerCallback != null) {
            containerCallback.onCallback(8003);
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before attach or view creation. In that case only the flag is
        // stored.
        visible = isVisibleToUser;
        tryLazyLoad();
    }

    /**
     * Starts an activity by class, overloading the platform's startActivity(Intent). It builds the
     * intent with the attached activity and no extras.
     */
    public void startActivity(Class<?> pClz) {
        navigateTo(pClz);
    }

    public void navigateTo(Class<?> pClz){
        navigateTo(pClz,null);
    }
    public void navigateTo(Class<?> pClz,Bundle bundle){
        Intent intent = new Intent(activity, pClz);
        // Extras are copied only when a bundle is given.
        if(bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

}
