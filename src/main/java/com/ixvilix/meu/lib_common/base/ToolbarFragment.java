/*
 * Fragment base that wires the toolbar back button, when the layout has one, to the container
 * callback.
 */
package com.ixvilix.meu.lib_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.base.BaseFragment;
import com.ixvilix.meu.lib_common.R;

public abstract class ToolbarFragment<D extends ViewDataBinding> extends BaseFragment<D> {

    protected ImageView toolbarBack;

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        super.initData();
        // Looked up only when a subclass has not already set it. A layout without iv_toolbar_back
        // leaves it null, and no listener is set.
        if (toolbarBack == null) {
            toolbarBack = findView(R.id.iv_toolbar_back);
        }
        if (toolbarBack != null) {
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click sends code 8000 to the hosting container.
                    containerCallback.onCallback(8000);
                }
            });
        }
    }

    @Override
    protected View createView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is returned unchanged; nothing is wrapped around it.
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
