/*
 * Binds the transaction-record row layout: a LinearLayout root holding four TextViews. The public
 * constructor has mapBindings collect the views into a five-slot array. The private constructor
 * hands slots 1 to 4 to the base class and keeps slot 0 as the root. mDirtyFlags, guarded by the
 * instance lock, records whether a binding pass is pending, and executeBindings only clears it.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_goods.R;

public class GameItemTransactionRecordsBinding extends GameItemTransactionRecordsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a binding pass is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0, both under the instance lock.
     */
    private long mDirtyFlags;

    public GameItemTransactionRecordsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots come from sViewsWithIds and are reordered to the base constructor's parameters: slot 4
     * (tv_curr_num) goes first, then slots 1, 2 and 3 (tv_date, tv_num, tv_way). The 0 is the
     * local field count.
     */
    private GameItemTransactionRecordsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag has been matched by GoodsDataBinderMapper by now, so it is cleared before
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

    /**
     * Reads the flag under the same lock the writers take, so a flag set by invalidateAll on
     * another thread is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Filled at class initialization, before any constructor calls mapBindings. The largest
        // slot, 4, is why mapBindings is asked for 5 entries.
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tv_way, 3);
        sViewsWithIds.put(R.id.tv_curr_num, 4);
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
