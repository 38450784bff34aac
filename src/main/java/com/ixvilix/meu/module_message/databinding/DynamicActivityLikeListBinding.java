/*
 * Concrete binding for the dynamic_activity_like_list layout, built by the module mapper when the
 * root tag matches. The public constructor collects the root and two id-tagged views into a
 * three-slot array. The private constructor casts that array into the LikeListBaseBinding fields,
 * detaches the layout tag from the root and requests an initial rebind.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;
import com.ixvilix.meu.module_message.R;

public class DynamicActivityLikeListBinding extends LikeListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Without included layouts, only the toolbar id at slot 1 and the refresh recycler view id
        // at slot 2 are looked up; slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refresh_recycler_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public DynamicActivityLikeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 counts the root plus the two id slots above; a smaller size would leave no room
        // for slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DynamicActivityLikeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 because the base constructor takes the refresh list first
        // and the toolbar second.
        super(bindingComponent, root, 0
            , (RefreshRecyclerView) bindings[2]
            , (MyToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Must follow mapBindings, which located slot 0 by this tag; setRootTag then records this
        // binding on the root view.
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
     * Instance initializer value; it runs before the constructor body and is immediately
     * overwritten with 1 by the constructor's invalidateAll.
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
