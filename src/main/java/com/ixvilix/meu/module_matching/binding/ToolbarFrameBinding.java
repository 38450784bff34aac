/*
 * Binds a layout of the four views in VIEW_IDS, with no variables or observed fields. mapBindings
 * fills a five-slot array, and the private constructor casts the slots into
 * ToolbarFrameBaseBinding, tags the root ConstraintLayout and calls invalidateAll(). The dirty
 * flag then stays nonzero until executeBindings() writes 0.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.R;

public class ToolbarFrameBinding extends ToolbarFrameBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * These are the slot numbers the private constructor reads; fragment_layout in slot 4 is
     * passed first.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.tv_complete, 2);
        VIEW_IDS.put(R.id.v_toolbar_line, 3);
        VIEW_IDS.put(R.id.fragment_layout, 4);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Set to -1 so the binding stays pending until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ToolbarFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four mapped ids.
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
            // Any nonzero flag counts: the starting -1 and the 1 from invalidateAll() both report
            // pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every id is reported as set and none is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every local field; nothing is observed.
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

    private ToolbarFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (MyToolbar) bindings[1], (TextView) bindings[2]
            , (View) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used on the root before setRootTag puts this binding
        // there.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
