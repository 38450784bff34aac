/*
 * Abstract ViewDataBinding base for the goods-list screen. It exposes the toolbar as a public
 * final field, set after the superclass constructor, and its constructor takes the
 * RefreshRecyclerView first and the toolbar second.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class GoodsActivityListBindingBase extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;


    protected GoodsActivityListBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RefreshRecyclerView refreshRecyclerView, final MyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
