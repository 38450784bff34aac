/*
 * Activity base that unregisters its UpdateReceiver on destroy when one is held. The receiver
 * itself ignores every broadcast.
 */
package com.ixvilix.meu.lib_common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.ViewDataBinding;

public abstract class BaseUpdateActivity<D extends ViewDataBinding> extends MyBaseActivity<D> {

    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    private BaseUpdateActivity.UpdateReceiver updateReceiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (updateReceiver != null) {
            try {
                unregisterReceiver(updateReceiver);
            } catch (IllegalArgumentException e) {
                // Only the "Receiver not registered" case is swallowed, so a receiver that was
                // never registered does not crash onDestroy. Other IllegalArgumentExceptions still
                // propagate.
                if (e.getMessage().contains("Receiver not registered")) {
                } else {
                    throw e;
                }
            }
        }
    }
}
