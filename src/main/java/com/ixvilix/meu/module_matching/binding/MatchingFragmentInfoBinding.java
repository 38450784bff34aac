/*
 * Data binding class for the birthday and gender form. It gives typed access to the birthday text,
 * the gender radio group with its two buttons, and the next button. The static table maps each
 * view id to a slot in the array that mapBindings fills. The constructor reads the views back from
 * those slots, so the two must stay in step. There are no variables, so a rebind only clears the
 * dirty flag.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingFragmentInfoBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 5 must match the indexes read in the private constructor, and slot 0
        // is reserved for the root.
        sViewsWithIds.put(R.id.tv_birthday, 1);
        sViewsWithIds.put(R.id.rg_gender, 2);
        sViewsWithIds.put(R.id.rb_female, 3);
        sViewsWithIds.put(R.id.rb_male, 4);
        sViewsWithIds.put(R.id.tv_next, 5);
    }

    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final RadioButton rbFemale;
    @NonNull
    public final RadioButton rbMale;
    @NonNull
    public final TextView tvNext;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll narrows the value to 1, so a binding that is still
     * being built already reports pending work.
     */
    private long mDirtyFlags = -1L;

    public MatchingFragmentInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers the root plus the five mapped ids, and a smaller value would leave
        // higher slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchingFragmentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBirthday = (TextView) bindings[1];
        this.rgGender = (RadioGroup) bindings[2];
        this.rbFemale = (RadioButton) bindings[3];
        this.rbMale = (RadioButton) bindings[4];
        this.tvNext = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view, now that it has been found.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the super call passes 0), so no field change ever triggers
        // a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only clears the flag, because no expression depends on data.
            mDirtyFlags = 0L;
        }
    }
}
