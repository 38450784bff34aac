/*
 * Binds a fragment layout with a toolbar, a StarView, four btn_ texts and the tv_online_num text.
 * mapBindings collects them into slots 1 to 7, and the private constructor hands them to
 * MatchingIndexBinding's constructor in that order. No data is bound, so passes only reset the
 * dirty flag.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.view.starview.StarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingFragmentIndex2Binding extends MatchingIndexBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.star_view, 2);
        sViewsWithIds.put(R.id.btn_al, 3);
        sViewsWithIds.put(R.id.btn_sincerely, 4);
        sViewsWithIds.put(R.id.btn_fate, 5);
        sViewsWithIds.put(R.id.btn_constellation, 6);
        // Slot order must match the argument order in the super call; slots 3 to 7 are all
        // TextViews.
        sViewsWithIds.put(R.id.tv_online_num, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MatchingFragmentIndex2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MatchingFragmentIndex2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts happen inline in the super call, because Java needs the views to reach
        // MatchingIndexBinding's constructor before this class can set its own fields.
        super(bindingComponent, root, 0, (MyToolbar) bindings[1], (StarView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after mboundView0 is set, so the pass sees every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for every id; nothing is kept.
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
            // Only clears the flag; no view is written.
            mDirtyFlags = 0L;
        }
    }
}
