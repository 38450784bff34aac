/*
 * Concrete binding for the dynamic_activity_comment_detail layout, built by the module mapper once
 * the root tag matches. The public constructor maps the view tree into a four-slot array. The
 * private constructor casts those slots into the base class fields, clears the root tag and
 * schedules a first binding pass. The dirty-flag methods then report whether that pass is still
 * pending.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.comment_view.CommentView;
import com.ixvilix.meu.module_message.R;

public class DynamicActivityCommentDetailBinding extends CommentDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 1 to 3 go to the toolbar, recycler view and comment
        // view ids, and slot 0 holds the root view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.comment_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public DynamicActivityCommentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is one root slot plus the three id slots; mapBindings walks the
        // root's tree and places each view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DynamicActivityCommentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are tracked, which is why onFieldChange
        // has no cases. A view of an unexpected widget type at any slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CommentView) bindings[3]
            , (MyRecyclerView) bindings[2]
            , (MyToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has used it to find the root; setRootTag then
        // attaches this binding to the root view so it can later be retrieved from it.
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
     * This field initializer runs after the super constructor and before the constructor body, so
     * the invalidateAll call in the body replaces this -1 with 1.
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
