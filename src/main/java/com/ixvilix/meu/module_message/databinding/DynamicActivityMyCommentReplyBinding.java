/*
 * Concrete binding for the dynamic_activity_my_comment_reply layout, which has a status bar view,
 * a tab strip, a back icon, a divider and a view pager under a ConstraintLayout root. The public
 * constructor maps these into a six-slot array. The private constructor reorders the slots to
 * match MyCommentReplyBaseBinding's parameters, clears the root's layout tag and schedules a first
 * rebind.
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

public class DynamicActivityMyCommentReplyBinding extends MyCommentReplyBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are assigned in the order status bar, tab layout, back icon, divider line
        // and view pager; slot 0 is the ConstraintLayout root.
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

    public DynamicActivityMyCommentReplyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 is the root plus five id slots; any view id not listed in sViewsWithIds
        // gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DynamicActivityMyCommentReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameters: back icon from slot 3, tabs
        // from 2, divider from 4, status bar from 1 and pager from 5. Swapping two View slots
        // would compile and silently exchange those views.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (SlidingTabLayout) bindings[2]
            , (View) bindings[4]
            , (View) bindings[1]
            , (ViewPager) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing happens after mapBindings has read the tag; setRootTag then links this binding
        // to the root view.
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
     * Starts at -1, with all bits set, but the constructor's invalidateAll sets it to 1 before the
     * object is returned.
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
