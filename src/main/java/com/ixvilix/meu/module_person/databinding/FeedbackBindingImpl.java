/*
 * Binds a layout whose root is a ConstraintLayout with eighteen id-tagged views and no variables
 * or expressions. The public constructor has mapBindings fill a 19-slot array from the view tree,
 * and the private constructor casts each slot into FeedbackBinding's parameter order. After wiring
 * the views it marks the binding dirty, so the first pass through executeBindings runs. One
 * synchronized long, mDirtyFlags, carries the pending state between markDirty, executeBindings and
 * hasPendingBindings.
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvilix.meu.module_person.R;

public class FeedbackBindingImpl extends FeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the puts: toolbar is 1, tv_submit is 18, and slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.v_fun_proposal, 3);
        sViewsWithIds.put(R.id.iv_fun_proposal, 4);
        sViewsWithIds.put(R.id.tv_fun_proposal, 5);
        sViewsWithIds.put(R.id.v_line_1, 6);
        sViewsWithIds.put(R.id.v_bug, 7);
        sViewsWithIds.put(R.id.iv_bug, 8);
        sViewsWithIds.put(R.id.tv_bug, 9);
        sViewsWithIds.put(R.id.v_line_2, 10);
        sViewsWithIds.put(R.id.v_other, 11);
        sViewsWithIds.put(R.id.iv_other, 12);
        sViewsWithIds.put(R.id.tv_other, 13);
        sViewsWithIds.put(R.id.v_line_3, 14);
        sViewsWithIds.put(R.id.et_content, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.v_line_4, 17);
        sViewsWithIds.put(R.id.tv_submit, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is eighteen ids plus the root slot; the array must be at least as large as the
        // highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FeedbackBinding's parameter order, not slot order: for example
        // et_content sits in slot 15 but comes first. A wrong index here gives the wrong view or a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.ixvilix.meu.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is reset to null; setRootTag next ties this binding to the root
        // view so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is already nonzero from its initializer. Setting it to 1 keeps hasPendingBindings() true until
        // executeBindings() clears it.
        markDirty();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers use; any nonzero value, including the
        // initial -1, counts as pending.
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
        // Called after the lock is released, so the rebind request is not made while holding this
        // object's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole of the binding pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Every field is invalid at once here, and there is only one flag, so this is the same as
        // markDirty.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id can match and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

}
