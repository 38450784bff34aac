/*
 * Binds a layout made of a toolbar above a refreshable list, with a LinearLayout root, to
 * ToolbarRecyclerBinding. mapBindings fills a three-slot array, root at 0, toolbar at 1 and list
 * at 2, which the private constructor passes up in the order the superclass expects, list first.
 * The dirty flag starts at -1, is set to 1 by markDirty during construction and is cleared by
 * executeBindings.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_message.R;

public class MyFollowBinding extends ToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_recycler_view, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * Any non-zero value, including the initial -1, makes hasPendingBindings() return true.
     */
    private long mDirtyFlags = -1L;

    public MyFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MyFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes before slot 1 because the superclass constructor takes the list before the
        // toolbar.
        super(bindingComponent, root, 0
                , (com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[2]
                , (com.ixvilix.meu.common_ui.MyToolbar) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks ViewDataBinding to schedule a rebind; executeBindings then only resets the flag,
        // since nothing else is bound.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
