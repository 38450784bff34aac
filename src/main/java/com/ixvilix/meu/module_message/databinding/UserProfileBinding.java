/*
 * Binds a user profile layout with a LinearLayout root to UserCoverBinding. mapBindings fills a
 * ten-slot array, the root at 0 and nine id-bearing views at 1 to 9, and the private constructor
 * casts them in the argument order UserCoverBinding takes, which differs from the slot order. No
 * variables or observable fields are bound, so markDirty, hasPendingBindings and executeBindings
 * only manage a single pending-rebind flag.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_message.R;

public class UserProfileBinding extends UserCoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each number is a slot index in the mapped array; changing one means changing the matching
     * cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.ll_matching_degree, 3);
        sViewsWithIds.put(R.id.tv_matching_degree, 4);
        sViewsWithIds.put(R.id.tv_age_gender, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.v_user_info, 7);
        sViewsWithIds.put(R.id.iv_follow, 8);
        sViewsWithIds.put(R.id.tv_score, 9);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1, which already reads as pending; the constructor's markDirty call replaces it
     * with 1.
     */
    private long mDirtyFlags = -1L;

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows UserCoverBinding's parameters, not the slot numbers: iv_follow from slot 8
        // comes first and v_user_info from slot 7 last. A slot whose view does not match its cast
        // type fails with a ClassCastException when the binding is created.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (com.ixvilix.meu.common_ui.MyToolbar) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[7]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; the binder mapper has already used it to pick this
        // class.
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

    /**
     * Any non-zero value counts as pending for hasPendingBindings(). Only executeBindings() sets it back to 0.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
