/*
 * Binds the goods-details screen, a ConstraintLayout with seventeen mapped child views: five
 * ImageViews, nine TextViews and three plain Views. The public constructor has mapBindings fill an
 * eighteen-slot array using sViewsWithIds. The private one casts slots 1 to 17 for
 * GoodsActivityDetailsBindingBase and keeps slot 0 as the root. mDirtyFlags, under the instance
 * lock, tracks a pending binding pass, and executeBindings clears it.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_goods.R;

public class GoodsActivityDetailsBinding extends GoodsActivityDetailsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityDetailsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }
    private GoodsActivityDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments go in the base constructor's order. First come slots 2, 3, 1, 14 and 7 as
        // ImageViews. Next are nine TextViews, starting at slot 5 (tv_bean_) and ending at slot 4
        // (tv_title). Last are Views 10, 8 and 13. Any slot whose view is not of the cast type
        // throws ClassCastException here.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[14], (ImageView) bindings[7], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[4], (View) bindings[10], (View) bindings[8], (View) bindings[13]);
        // -1 dirties every bit, and invalidateAll below lowers it to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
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

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Runs once at class initialization. The largest value, 17, is why mapBindings is asked
        // for 18 slots.
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_message, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_bean_, 5);
        sViewsWithIds.put(R.id.tv_bean_num, 6);
        sViewsWithIds.put(R.id.iv_price_type, 7);
        sViewsWithIds.put(R.id.v_line, 8);
        sViewsWithIds.put(R.id.tv_exchange_term, 9);
        sViewsWithIds.put(R.id.v_info_bg, 10);
        sViewsWithIds.put(R.id.tv_product_info, 11);
        sViewsWithIds.put(R.id.tv_info, 12);
        sViewsWithIds.put(R.id.v_price_bg, 13);
        sViewsWithIds.put(R.id.iv_price_bean, 14);
        sViewsWithIds.put(R.id.tv_price_bean_num, 15);
        sViewsWithIds.put(R.id.tv_on_trial, 16);
        sViewsWithIds.put(R.id.tv_exchange, 17);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero local fields passed to the base class, no field id can arrive here, and the method
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
