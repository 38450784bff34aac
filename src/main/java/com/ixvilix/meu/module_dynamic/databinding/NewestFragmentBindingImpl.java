/*
 * Concrete binding for the newest/hot topic layout, which has no bound variables. The static table
 * gives the newest icon, label and list slots 1 to 3, and the hot ones slots 4 to 6. mapBindings
 * fills a 7-slot array with the root at 0, and the constructor reorders those slots to fit the
 * base constructor's parameter order. invalidateAll marks the binding dirty and executeBindings
 * clears it.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.module_dynamic.R;

public class NewestFragmentBindingImpl extends NewestFragmentBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The constructor reads slots by these numbers, not in table order; for example, ivHot comes
    // first in the call but reads slot 4.
    sViewsWithIds.put(R.id.iv_newest, 1);
    sViewsWithIds.put(R.id.tv_newest, 2);
    sViewsWithIds.put(R.id.rv_newest_topic, 3);
    sViewsWithIds.put(R.id.iv_hot, 4);
    sViewsWithIds.put(R.id.tv_hot, 5);
    sViewsWithIds.put(R.id.rv_hot_topic, 6);
    }
    
    // views
    @NonNull
private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public NewestFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root in slot 0 and six views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewestFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
            );
        // initialize components
        
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        // Attaches this binding to the root view so it can be found from that view.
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
            // Marks the binding dirty with one bit and schedules executeBindings through
            // requestRebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    }
