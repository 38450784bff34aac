/*
 * Binds the tip-scan layout without variables or observed fields. The public constructor gets a
 * ten-slot array from mapBindings: slot 0 is the root ConstraintLayout and slots 1 to 9 are the
 * views in VIEW_IDS. The private constructor casts them into TipScanBaseBinding's constructor,
 * tags the root and calls invalidateAll(). This leaves executeBindings() only to zero mDirtyFlags.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvilix.meu.module_matching.R;

public class TipScanBinding extends TipScanBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Nine ids take slots 1 to 9; v_bg_bottom in slot 6 is the one view cast to plain View.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_tip, 1);
        VIEW_IDS.put(R.id.ll_picture, 2);
        VIEW_IDS.put(R.id.iv_add, 3);
        VIEW_IDS.put(R.id.iv_picture, 4);
        VIEW_IDS.put(R.id.iv_scan, 5);
        VIEW_IDS.put(R.id.v_bg_bottom, 6);
        VIEW_IDS.put(R.id.tv_desc, 7);
        VIEW_IDS.put(R.id.tv_low_score_tip, 8);
        VIEW_IDS.put(R.id.tv_score, 9);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Set to -1 so hasPendingBindings() is true until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public TipScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the nine mapped ids plus the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    // clears the pending-binding flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, covering both the initial -1 and the 1 set by
            // invalidateAll().
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every id as set and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no cases, the result is false for every local field.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // marks the bindings as pending and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private TipScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slots 3, 4, 5 and 2, then 7,
        // 8 and 9, then slot 1 (tv_tip) and finally slot 6.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RoundedImageView) bindings[4]
            , (ImageView) bindings[5], (RelativeLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[8]
            , (TextView) bindings[9], (TextView) bindings[1], (View) bindings[6]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
