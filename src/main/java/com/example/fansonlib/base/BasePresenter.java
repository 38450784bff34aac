/*
 * Presenter base holding a view reference, with empty hooks for lifecycle events and release. Once
 * registered as a lifecycle observer, each annotated method runs on its event; release simply
 * delegates to onDestroy.
 */
package com.example.fansonlib.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Presenter 基类；加为生命周期观察者时由 BasePresenter_LifecycleAdapter 分发事件
 */
public abstract class BasePresenter<B, T extends BaseView> implements LifecycleObserver, ReleasableRepository {

    protected T view;

    /**
     * 解除与视图的关联
     */
    public void detachView() {
        // After this, view is null, so subclass code running later must check it before use.
        view = null;
    }

    /**
     * 释放资源
     */
    public void release() {
        onDestroy();
    }

    @Override
    public void onDestroy() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onPresenterCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onPresenterResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPresenterPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onPresenterStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onPresenterDestroy() {
    }
}
