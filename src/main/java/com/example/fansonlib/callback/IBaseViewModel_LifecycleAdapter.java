/*
 * Dispatches lifecycle events to an IBaseViewModel through direct calls instead of reflection.
 * Each callMethods call invokes at most one observer method: onAny when the onAny flag is set,
 * otherwise the method that matches the event.
 */
package com.example.fansonlib.callback;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * 具体实现生命周期的方法
 */
public class IBaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final IBaseViewModel observer;

    /**
     * Package-private, so only code in this package can wrap an observer.
     */
    IBaseViewModel_LifecycleAdapter(IBaseViewModel observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // A null logger approves every call. Otherwise approveCall decides, with one call-type
        // code for the two-argument onAny and another for the no-argument methods.
        boolean hasLogger = logger != null;
        // Returns before the event checks, so a call with onAny set never also reaches an
        // event-specific method.
        if (onAny) {
            if (!hasLogger || logger.approveCall("onAny", 4)) {
                observer.onAny(source, event);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                observer.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                observer.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                observer.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                observer.onPause();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                observer.onStop();
            }
            return;
        }
        // When onAny is false, ON_ANY matches none of these branches, so such a call does nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                observer.onDestroy();
            }
        }
    }
}
