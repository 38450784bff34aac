/*
 * Concrete binding for the search layout, which has no bound variables. The static table places
 * the toolbar, search input, cancel text and main frame in slots 1 to 4. mapBindings fills a
 * 5-slot array with the root at 0, and the constructor casts the slots into the base fields.
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_dynamic.R;

public class SearchBindingImpl extends SearchBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor must read these same slot numbers; for example, et_search is slot 2.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.et_search, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
    sViewsWithIds.put(R.id.fl_main, 4);
    }
    
    // views
    @NonNull
private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (FrameLayout) bindings[4]
                , (MyToolbar) bindings[1]
                , (TextView) bindings[3]
            );
        // initialize components
        
        
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
@Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses one dirty bit and schedules executeBindings through requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    }
