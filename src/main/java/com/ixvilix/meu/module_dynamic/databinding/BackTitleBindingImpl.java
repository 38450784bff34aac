/*
 * Concrete binding for the back-title layout, which has no bound variables. A static table gives
 * each view with an id a slot from 1 to 7. mapBindings fills an 8-slot array with the root in slot
 * 0, and the private constructor casts those slots into the base fields. The dirty flag starts as
 * all ones, invalidateAll sets it to 1 and requests a rebind, and executeBindings just clears it.
 * hasPendingBindings is therefore true only between an invalidation and the next binding pass.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.module_dynamic.R;

public class BackTitleBindingImpl extends BackTitleBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers index the array that mapBindings returns, and the constructor below must
    // read the same slots; for example, iv_back is slot 5.
    sViewsWithIds.put(R.id.v_state, 1);
    sViewsWithIds.put(R.id.rl_title, 2);
    sViewsWithIds.put(R.id.v_title_bg, 3);
    sViewsWithIds.put(R.id.iv_back_bg, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
    }
    
    // views
    @NonNull
private final RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public BackTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BackTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (MyRecyclerView) bindings[7]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[6]
                , (View) bindings[1]
                , (View) bindings[3]
            );
        // initialize components
        
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        // Stores this binding on the root view so it can later be looked up from that view.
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
            // Sets a single dirty bit and schedules a rebind; executeBindings then resets the flag
            // to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    }
