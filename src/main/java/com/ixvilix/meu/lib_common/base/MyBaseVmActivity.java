/*
 * View-model activity base with the same status-bar handling as MyBaseActivity. A fragment
 * callback whose first value is 8002 recolours the status bar with lib_colorPrimary, then the base
 * class handles the callback.
 */
package com.ixvilix.meu.lib_common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmActivity;
import com.example.fansonlib.callback.FragmentCallback;
import com.noober.background.BackgroundLibrary;
import com.ixvilix.meu.lib_common.R;

public abstract class MyBaseVmActivity<VM extends BaseViewModel, D extends ViewDataBinding>
        extends BaseVmActivity<VM, D> implements FragmentCallback {

    @Override
    protected void setupView(Bundle savedInstanceState) {
        super.setupView(savedInstanceState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BackgroundLibrary hooks view inflation, so it is installed before super.onCreate runs.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void updateStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.lib_colorPrimary));
    }

    @Override
    public void onCallback(Object... valArray) {
        // valArray must start with a non-null Integer, or the cast throws.
        if ((int) valArray[0] == 8002) {
            updateStatusBar();
        }
        super.onCallback(valArray);
    }
}
