/*
 * Binds the diamond-purchase screen: a ConstraintLayout with a toolbar, a recycler view, two
 * TextViewDrawable options with choice icons, divider views and a payment TextView. mapBindings
 * gathers thirteen slots, where 0 is the root and 1 to 12 come from sViewsWithIds. The private
 * constructor passes slots 1 to 12 to GoodsActivityBugDiamondBindingBase in that class's parameter
 * order. A dirty flag guarded by the instance lock records whether executeBindings still has to
 * run.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_goods.R;

public class GoodsActivityBugDiamondBinding extends GoodsActivityBugDiamondBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * 0 means bound and nonzero means pending; every read and write happens under the instance
     * lock.
     */
    private long mDirtyFlags;

    public GoodsActivityBugDiamondBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private GoodsActivityBugDiamondBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base parameter order, not the slot order: slot 10 (iv_choose_ali)
        // becomes ivChooseAli, slot 7 becomes ivChooseWechat and slot 1 becomes toolbar. A view of
        // the wrong type at a slot throws ClassCastException here, so layout edits must keep these
        // casts in step.
        super(bindingComponent, view, 0, (ImageView) bindings[10], (ImageView) bindings[7], (View) bindings[8], (View) bindings[11], (RecyclerView) bindings[3], (TextViewDrawable) bindings[9], (TextViewDrawable) bindings[6], (MyToolbar) bindings[1], (TextView) bindings[12], (TextView) bindings[5], (View) bindings[2], (View) bindings[4]);
        // -1 marks every bit dirty, and invalidateAll below lowers it to 1 and requests the first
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
        // Runs once at class initialization. Each value is a slot in the thirteen-entry array, so
        // the 13 passed to mapBindings must stay one more than the largest value, 12.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.v_line_1, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.v_line_2, 4);
        sViewsWithIds.put(R.id.tv_pay_way, 5);
        sViewsWithIds.put(R.id.td_wechat_pay, 6);
        sViewsWithIds.put(R.id.iv_choose_wechat, 7);
        sViewsWithIds.put(R.id.line3, 8);
        sViewsWithIds.put(R.id.td_ali_pay, 9);
        sViewsWithIds.put(R.id.iv_choose_ali, 10);
        sViewsWithIds.put(R.id.line4, 11);
        sViewsWithIds.put(R.id.tv_immediate_payment, 12);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The binding is created with zero local fields, so no field id is registered, and this always
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
