/*
 * Lifecycle adapter that forwards a presenter's owner events to its matching hooks. ON_CREATE,
 * ON_RESUME, ON_PAUSE, ON_STOP and ON_DESTROY each map to one onPresenter method, and ON_START,
 * ON_ANY and the onAny pass call nothing.
 */
package com.example.fansonlib.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasePresenter_LifecycleAdapter implements GeneratedAdapter {

    final BasePresenter presenter;

    BasePresenter_LifecycleAdapter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing, so each event is handled only on its specific pass.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the hook always runs. With one, it runs only if approveCall allows
            // it, which keeps a hook from running twice for the same event.
            if (!hasLogger || logger.approveCall("onPresenterCreate", 1)) {
                presenter.onPresenterCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onPresenterResume", 1)) {
                presenter.onPresenterResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPresenterPause", 1)) {
                presenter.onPresenterPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onPresenterStop", 1)) {
                presenter.onPresenterStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onPresenterDestroy", 1)) {
                presenter.onPresenterDestroy();
            }
            return;
        }
    }
}
