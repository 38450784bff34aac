/*
 * Activity base that adds status-bar colouring and a fixed font scale. A fragment callback whose
 * first value is 8002 recolours the status bar with lib_colorPrimary before the base class handles
 * it. getResources resets any fontScale other than 1.0, so text sizes ignore the system font-size
 * setting.
 */
package com.ixvilix.meu.lib_common.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseActivity;
import com.example.fansonlib.callback.FragmentCallback;
import com.noober.background.BackgroundLibrary;
import com.ixvilix.meu.lib_common.R;

public abstract class MyBaseActivity<D extends ViewDataBinding> extends BaseActivity<D> implements FragmentCallback {

    @Override
    public void onCallback(Object... valArray) {
        // The first argument must be a non-null Integer. Anything else fails the cast before
        // super.onCallback is reached.
        if ((int) valArray[0] == 8002) {
            updateStatusBar();
        }
        super.onCallback(valArray);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // BackgroundLibrary hooks view inflation, so it runs before super.onCreate.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.lib_colorPrimary));
    }
}
