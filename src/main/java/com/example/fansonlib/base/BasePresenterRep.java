/*
 * Presenter base that owns a repository and destroys and drops it when the view detaches, after
 * the parent's detach logic has run.
 */
package com.example.fansonlib.base;

import android.util.Log;

public abstract class BasePresenterRep<R extends ReleasableRepository, B, T extends BaseView> extends BasePresenter<B, T> {
    private static final String TAG = BasePresenterRep.class.getSimpleName();

    protected R repository;

    @Override
    public void detachView() {
        super.detachView();
        Log.i(TAG, "BasePresenterRep detachView");
        // The field is nulled after onDestroy, so a second detachView does not destroy it again.
        if (repository != null) {
            repository.onDestroy();
            repository = null;
        }
    }

}
