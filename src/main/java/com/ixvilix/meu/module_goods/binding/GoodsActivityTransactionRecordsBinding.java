/*
 * Binding for the transaction records layout, which has no view ids and no variables, so only the
 * LinearLayout root is held. Construction maps one slot, reads the root from index 0 and marks
 * everything dirty. Each later executeBindings pass clears that flag, which is the binding's only
 * state.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for goods_activity_transaction_records: the root only.
 */
public class GoodsActivityTransactionRecordsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, as no view below the root carries an id, so mapBindings collects the root alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityTransactionRecordsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // One slot, holding the root at index 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private GoodsActivityTransactionRecordsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // All ones first, then 1 once invalidateAll runs. Both are nonzero, so hasPendingBindings
        // stays true until executeBindings has run once.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables to bind, so a pass only clears the flags.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock; requestRebind is called after the lock is released and only
            // schedules the pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed up is 0), so no change
        // notification arrives here and false is returned.
        switch (localFieldId) {
        }
        return false;
    }
}
