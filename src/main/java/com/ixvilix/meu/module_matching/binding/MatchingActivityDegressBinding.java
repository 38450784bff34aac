/*
 * Binds the degree layout's toolbar and degree text so screen code can reach them as fields.
 * Construction runs mapBindings, casts slots 1 and 2, tags the root and calls invalidateAll. Later
 * passes through executeBindings only zero mDirtyFlags, since no data drives these views.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingActivityDegressBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // tv_degree lands in slot 2 and is read back as a TextView below.
        sViewsWithIds.put(R.id.tv_degree, 2);
    }

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvDegree;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MatchingActivityDegressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3: slot 0 is the root, slot 1 the toolbar and slot 2 the degree text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MatchingActivityDegressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MyToolbar) bindings[1];
        this.tvDegree = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Queues executeBindings rather than running it on the spot.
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
        // No layout variables exist; any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so changes never request a
        // rebind.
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
