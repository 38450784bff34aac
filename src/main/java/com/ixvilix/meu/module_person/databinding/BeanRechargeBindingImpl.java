/*
 * Binds a layout whose root is a ConstraintLayout holding five id-tagged views, with no variables
 * or expressions. The public constructor has ViewDataBinding.mapBindings walk the root and fill a
 * six-slot array. The private constructor then casts each slot and passes it up to
 * BeanRechargeBinding in that class's parameter order. The only state is one long, mDirtyFlags,
 * guarded by synchronized(this): markDirty sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvilix.meu.module_person.R;

public class BeanRechargeBindingImpl extends BeanRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_recycler_view, 1);
        sViewsWithIds.put(R.id.v_bottom, 2);
        sViewsWithIds.put(R.id.tv_bean_num, 3);
        sViewsWithIds.put(R.id.tv_determine_give, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BeanRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the five mapped ids plus the root slot; adding an id above without raising
        // it would leave no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeanRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot given to that id above, e.g. tv_num at 5 becomes the
        // TextViewDrawable argument; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Both -1 and 1 count as pending. Only executeBindings() brings the flag back to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        // With no observed fields there is no id to match, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
