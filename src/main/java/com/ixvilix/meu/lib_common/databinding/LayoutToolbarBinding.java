/*
 * Binds the toolbar layout's views and has no variables. The public constructor maps the inflated
 * views into a two-slot array, where slot 0 is the root and slot 1 is the back button, and the
 * private constructor reads the fields from that array. invalidateAll marks the binding dirty and
 * asks for a rebind, and hasPendingBindings reports that dirty state. executeBindings only clears
 * the state, because there are no expressions to evaluate.
 */
package com.ixvilix.meu.lib_common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.lib_common.R;

/**
 * Binding for layout_toolbar: the back button, no variables.
 */
public class LayoutToolbarBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the back button in slot 1, so the slot count of 2 passed to mapBindings must stay
        // one more than the highest slot used here.
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
    }
    @NonNull
    public final ImageView ivToolbarBack;

    public LayoutToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivToolbarBack = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag, so hasPendingBindings returns true until the first executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
