/*
 * Binds the purchase-success screen: a LinearLayout root with a toolbar and four TextViews.
 * mapBindings fills six slots, and the private constructor passes slots 1 to 5 to
 * GoodsActivityBuyDiamondSuccessBindingBase. mDirtyFlags, guarded by the instance lock, tells
 * hasPendingBindings whether executeBindings still has to clear it.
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

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_goods.R;

public class GoodsActivityBuyDiamondSuccessBinding extends GoodsActivityBuyDiamondSuccessBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityBuyDiamondSuccessBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private GoodsActivityBuyDiamondSuccessBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The base receives slots 1 (toolbar), 2 (tv_buy_num), 5 (tv_complete), 4
        // (tv_current_balance) and 3 (tv_recharge_account) in that order. A changed slot number in
        // sViewsWithIds must be changed in this call too.
        super(bindingComponent, view, 0, (MyToolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);
        // Starts fully dirty; invalidateAll below sets it to 1 and schedules the first pass.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
     * Sets the flag under the lock, then calls requestRebind outside it, so the lock is not held
     * while ViewDataBinding schedules the pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Filled when the class initializes. With 5 as the highest slot, mapBindings needs an
        // array of 6, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_buy_num, 2);
        sViewsWithIds.put(R.id.tv_recharge_account, 3);
        sViewsWithIds.put(R.id.tv_current_balance, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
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
