/*
 * Abstract ViewDataBinding base for the head-hanger screen. It exposes the HeadHangerView, the
 * ivName TextView, the toolbar and the tvWearImmediately TextView as public final fields. Its
 * constructor takes these views plus a MyRecyclerView, in alphabetical order of parameter name,
 * and sets the fields after the superclass constructor has run.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.common_ui.HeadHangerView;
import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class GoodsActivityHeadHangerBindingBase extends ViewDataBinding {
    @NonNull
    public final HeadHangerView ivHead;
    @NonNull
    public final TextView ivName;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvWearImmediately;


    protected GoodsActivityHeadHangerBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final HeadHangerView ivHead, final TextView ivName, final MyRecyclerView recyclerView
        , final MyToolbar toolbar, final TextView tvWearImmediately) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivName = ivName;
        this.toolbar = toolbar;
        this.tvWearImmediately = tvWearImmediately;
    }
}
