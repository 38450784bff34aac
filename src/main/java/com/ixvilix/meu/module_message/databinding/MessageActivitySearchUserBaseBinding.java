/*
 * Abstract base for a user-search binding. It exposes the search input and the left and right
 * icons as public final fields. After these three, the constructor also accepts a refresh list
 * view and a placeholder view, which it does not store.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class MessageActivitySearchUserBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    /**
     * The argument order is search input, left icon, right icon, refresh list, placeholder;
     * subclasses must cast and pass their slots in this order.
     */
    protected MessageActivitySearchUserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText searchEdit
        , ImageView iconLeft
        , ImageView iconRight
        , RefreshRecyclerView refreshRecyclerView
        , View placeholderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
    }

}
