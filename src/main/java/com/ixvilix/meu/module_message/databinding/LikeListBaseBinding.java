/*
 * Abstract base for the like-list binding. It keeps only the toolbar as a public field, while
 * subclasses pass the refresh list view and the toolbar after the ViewDataBinding arguments.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class LikeListBaseBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;

    /**
     * Parameter order is refresh list first, toolbar second; subclasses must pass their slots in
     * this order.
     */
    protected LikeListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RefreshRecyclerView refreshRecyclerView
        , MyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

}
