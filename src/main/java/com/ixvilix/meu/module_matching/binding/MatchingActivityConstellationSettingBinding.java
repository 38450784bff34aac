/*
 * Binds the constellation setting layout. mapBindings locates the toolbar, two image views, the
 * name text and the recycler view by id, and the private constructor stores them as public final
 * fields for the screen code to use. Nothing is bound from data, so executeBindings only resets
 * the dirty flag that invalidateAll raises.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvilix.meu.common_ui.MyToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingActivityConstellationSettingBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor; swapping two entries of
        // different view types would throw ClassCastException at construction.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_constellation, 2);
        sViewsWithIds.put(R.id.iv_symbol, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.rv_constellation, 5);
    }

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final ImageView ivConstellation;
    @NonNull
    public final ImageView ivSymbol;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final RecyclerView rvConstellation;
    /**
     * The root view is kept private and is only used to clear its tag during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MatchingActivityConstellationSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchingActivityConstellationSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MyToolbar) bindings[1];
        this.ivConstellation = (ImageView) bindings[2];
        this.ivSymbol = (ImageView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.rvConstellation = (RecyclerView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because the flag can be written by the caller's thread and read or cleared by the
        // scheduled pass.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
