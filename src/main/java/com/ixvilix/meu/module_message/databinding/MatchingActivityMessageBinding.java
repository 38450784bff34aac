/*
 * Concrete binding for the matching_activity_message layout, with the same five ids and slot
 * layout as the comment-reply screen but a different base class. The public constructor fills a
 * six-slot view array. The private constructor casts the slots into
 * MatchingActivityMessageBaseBinding's fields, clears the root's layout tag and schedules an
 * initial rebind.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvilix.meu.module_message.R;

public class MatchingActivityMessageBinding extends MatchingActivityMessageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes are used. Slots 1 to 5 are the status bar, tab layout, back icon, divider
        // line and view pager ids, and slot 0 is the ConstraintLayout root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.v_line, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public MatchingActivityMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: one root slot plus the five ids. mapBindings fills them from the
        // inflated tree before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchingActivityMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, backIcon comes from slot 3 (iv_back) and lineView from slot 4 (v_line),
        // while slot 1 (v_status_bar) reaches the base constructor only as a parameter.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (SlidingTabLayout) bindings[2]
            , (View) bindings[4]
            , (View) bindings[1]
            , (ViewPager) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Done after mapBindings because the tag identified the root; setRootTag then associates
        // this binding with the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    // Nothing is bound from variables; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Initialized to -1 before the constructor body runs, then set to 1 by invalidateAll in that
     * body.
     */
    private long mDirtyFlags = -1L;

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
