/*
 * Binds a search screen layout with a LinearLayout root to MessageActivitySearchUserBaseBinding.
 * mapBindings fills a six-slot array, with the root in slot 0 and the back button, search
 * background, search field, search icon and refreshable list in slots 1 to 5, and the private
 * constructor casts those into the superclass. No variables are bound, so the dirty flag only
 * records that a rebind is pending between markDirty and executeBindings.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_message.R;

public class MessageSearchBinding extends MessageActivitySearchUserBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the indexes cast in the private constructor; for example
     * et_search at 3 becomes the EditText argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.v_search_bg, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.refresh_recycler_view, 5);
    }
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work until executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MessageSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView) bindings[5]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void markDirty() {
        // Locked so the long write cannot be seen half-done by hasPendingBindings reading it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never a field id to handle, so this returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
