/*
 * Binds the pager guide layout with no variables or observed fields. mapBindings fills a five-slot
 * array with the root and the four views in VIEW_IDS. The private constructor passes them to
 * PagerGuideBaseBinding, tags the root and calls invalidateAll(). The flag it sets stays nonzero
 * until executeBindings() writes 0.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixvilix.meu.module_matching.R;

public class PagerGuideBinding extends PagerGuideBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 4 are the indexes the private constructor reads; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_desc, 1);
        VIEW_IDS.put(R.id.view_pager, 2);
        VIEW_IDS.put(R.id.tv_last, 3);
        VIEW_IDS.put(R.id.tv_next, 4);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Starts at -1 so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public PagerGuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four mapped views plus the root slot.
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
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every id as set without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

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

    private PagerGuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // viewPager sits in slot 2 but is the last argument. The arguments follow the base
        // parameter order descText, lastText, nextText, viewPager.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[4]
            , (ViewPager2) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        // Drops the tag that mapBindings used on the root and replaces it with this binding as the
        // root tag.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
