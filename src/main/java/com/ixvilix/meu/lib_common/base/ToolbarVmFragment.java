/*
 * View-model fragment base that reports events to its container by integer code. The toolbar back
 * button sends 8000, notifyContainer sends 8003 and updateStatusBar sends 8002. MyBaseActivity and
 * MyBaseVmActivity answer 8002 by recolouring the status bar.
 */
package com.ixvilix.meu.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmFragment;
import com.example.fansonlib.fragment.FragmentStack;
import com.ixvilix.meu.lib_common.R;

public abstract class ToolbarVmFragment<VM extends BaseViewModel, D extends ViewDataBinding>
        extends BaseVmFragment<VM, D>
        implements FragmentStack.UserVisibleAware {

    protected ImageView toolbarBack;

    @Override
    protected View createView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createView(view, inflater, container, savedInstanceState);
        // The base class's return value is ignored, and rootView is returned instead.
        return rootView;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        super.initData();
        // Looked up once. A layout lacking iv_toolbar_back leaves it null, and no click listener
        // is attached.
        if (toolbarBack == null) {
            toolbarBack = findView(R.id.iv_toolbar_back);
        }
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    containerCallback.onCallback(8000);
                }
            });
        }
    }

    @Override
    public void notifyContainer() {
        // Both notify methods do nothing while no container callback is attached, unlike the
        // back-button click, which calls it directly.
        if (containerCallback != null) {
            containerCallback.onCallback(8003);
        }
    }

    public void updateStatusBar() {
        if (containerCallback != null) {
            // For example, in MyBaseVmActivity.onCallback, 8002 calls updateStatusBar there before
            // the base class sees the code.
            containerCallback.onCallback(8002);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
