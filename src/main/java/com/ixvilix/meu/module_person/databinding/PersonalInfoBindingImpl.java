/*
 * Binds a layout whose root is a LinearLayout holding nineteen id-tagged views, mostly
 * ConstraintLayout rows with text views, an image and two SwitchButtons, with no variables or
 * expressions. The public constructor has mapBindings fill a 20-slot array from the root. The
 * private constructor casts every slot into PersonalInfoBinding's parameter order, clears the
 * root's tag and ties the binding to the root. The pending state is one long, mDirtyFlags, which
 * markDirty sets to 1 and executeBindings sets to 0, both under synchronized(this).
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvilix.meu.module_person.R;

public class PersonalInfoBindingImpl extends PersonalInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the puts, from toolbar at 1 to tv_cancellation at 19;
        // slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_basic_info, 2);
        sViewsWithIds.put(R.id.cl_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar, 4);
        sViewsWithIds.put(R.id.cl_nickname, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.cl_gender, 7);
        sViewsWithIds.put(R.id.tv_gender, 8);
        sViewsWithIds.put(R.id.cl_birthday, 9);
        sViewsWithIds.put(R.id.l_birthday, 10);
        sViewsWithIds.put(R.id.tv_birthday, 11);
        sViewsWithIds.put(R.id.cl_signature, 12);
        sViewsWithIds.put(R.id.l_signature, 13);
        sViewsWithIds.put(R.id.tv_signature, 14);
        sViewsWithIds.put(R.id.cl_phone, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.switch_qq, 17);
        sViewsWithIds.put(R.id.switch_wx, 18);
        sViewsWithIds.put(R.id.tv_cancellation, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover the nineteen mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow PersonalInfoBinding's parameter order, not slot order: the six row
        // containers come first (slots 3, 9, 7, 5, 15, 12), then the image, the text and switch
        // views. An index that does not match its parameter's type fails the cast here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.ixvilix.meu.common_ui.SwitchButton) bindings[17]
            , (com.ixvilix.meu.common_ui.SwitchButton) bindings[18]
            , (com.ixvilix.meu.common_ui.MyToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            );
        // The root must be a LinearLayout in the layout; any other root type makes this cast
        // throw.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        markDirty();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Any nonzero flag, the initial -1 or the 1 set by markDirty, makes this return true.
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
        // The flag is already set when requestRebind() is called, and the lock is released first.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings() returns false until the next markDirty.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // A single flag covers every field, so invalidating all is just marking dirty.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (count 0), so there is no case here and every
        // change returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
