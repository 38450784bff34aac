/*
 * Binds the goods-list screen, a LinearLayout holding a MyToolbar and a RefreshRecyclerView.
 * mapBindings fills three slots: 0 is the root, 1 the toolbar and 2 the refresh_recycler_view. The
 * private constructor passes slot 2 and then slot 1 to GoodsActivityListBindingBase. mDirtyFlags,
 * under the instance lock, records a pending binding pass for hasPendingBindings.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.module_goods.R;

public class GoodsActivityListBinding extends GoodsActivityListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private GoodsActivityListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A RefreshRecyclerView goes first and the toolbar second, matching the base parameter
        // order; swapping the slots would throw ClassCastException.
        super(bindingComponent, view, 0, (RefreshRecyclerView) bindings[2], (MyToolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag was matched by GoodsDataBinderMapper and is cleared here, before
        // setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The flag write is locked, but requestRebind is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Filled at class initialization. The two ids take slots 1 and 2, so mapBindings is asked
        // for 3.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_recycler_view, 2);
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
