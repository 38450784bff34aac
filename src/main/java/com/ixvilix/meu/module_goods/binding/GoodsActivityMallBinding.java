/*
 * Binding for the mall layout: a toolbar and three image and list pairs under a LinearLayout root,
 * with no data variables. The public constructor maps the view tree into an eight slot array, and
 * the private one casts those slots into the base class fields. After that the only state is a
 * dirty flag, which invalidateAll sets and executeBindings clears.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_goods.R;

public class GoodsActivityMallBinding extends GoodsActivityMallBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take
     * slots 1 to 7, filled in by the static block at class load.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityMallBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Eight slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private GoodsActivityMallBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot numbers follow the static table, not the argument order. The base constructor
        // takes the three images (slots 2, 4, 6), then the three lists (3, 5, 7), then the toolbar
        // (1).
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (RecyclerView) bindings[3], (RecyclerView) bindings[5], (RecyclerView) bindings[7], (MyToolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        this.setRootTag(view);
        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until the
        // first executeBindings pass runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables to bind, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no case applies and
        // the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imageView1, 2);
        sViewsWithIds.put(R.id.recyclerView1, 3);
        sViewsWithIds.put(R.id.imageView2, 4);
        sViewsWithIds.put(R.id.recyclerView2, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.recyclerView3, 7);
    }
}
