/*
 * Activity base holding two presenters. Both are built by subclass factories before the parent
 * onCreate runs, and each is detached on destroy before the activity is removed through
 * ActivityUtils.
 */
package com.example.fansonlib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.utils.ActivityUtils;

/**
 * 支持多个P的
 */
public abstract class BaseMulMvpActivity<P1 extends BasePresenter, P2 extends BasePresenter, D extends ViewDataBinding> extends BaseActivity<D> implements BaseView {
    protected P1 presenter;
    protected P2 secondPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both presenters exist before super.onCreate, so whatever the parent's onCreate calls can
        // already use them.
        presenter = createPresenter();
        secondPresenter = createSecondPresenter();
        super.onCreate(savedInstanceState);
    }


    /**
     * 创建Presenter
     */
    protected abstract P1 createPresenter();
    protected abstract P2 createSecondPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter is detached only if its factory returned non-null, and the two checks are
        // independent.
        if (presenter != null){
            presenter.detachView();
        }
        if (secondPresenter != null){
            secondPresenter.detachView();
        }
        ActivityUtils.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
