/*
 * Activity base with one presenter. It is made by createPresenter before the parent onCreate runs,
 * and on destroy it is detached and released, then the activity is removed through ActivityUtils.
 */
package com.example.fansonlib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.utils.ActivityUtils;

public abstract class BaseMvpActivity<P extends BasePresenter, D extends ViewDataBinding> extends BaseActivity<D> implements BaseView {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter is ready during the parent's setup.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }


    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // detachView runs before release. A null presenter from the factory skips both.
            presenter.detachView();
            presenter.release();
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
