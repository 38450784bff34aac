/*
 * Binds the fate-password layout without any variables or observed fields. mapBindings fills a
 * five-slot array with the root and the four views listed in VIEW_IDS. The private constructor
 * casts those slots into FatePasswordBaseBinding's constructor and tags the root. invalidateAll()
 * then marks the binding pending until executeBindings() resets the flag.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.view.draw_password.FatePasswordView;

public class FatePasswordBinding extends FatePasswordBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.tv_complete, 2);
        VIEW_IDS.put(R.id.tv_desc, 3);
        VIEW_IDS.put(R.id.fate_password_view, 4);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts at -1 so hasPendingBindings() reports pending before the first invalidateAll() call.
     */
    private long mDirtyFlags = -1L;

    public FatePasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one slot for the root plus the four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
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
            // Any nonzero flag counts, so the initial -1 and the 1 from invalidateAll() both
            // report pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The empty switch observes no fields, so this always returns false and no field change asks
     * for a rebind.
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

    private FatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The FatePasswordView from slot 4 comes first, then slots 1 to 3. This matches the base
        // constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (FatePasswordView) bindings[4], (MyToolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
