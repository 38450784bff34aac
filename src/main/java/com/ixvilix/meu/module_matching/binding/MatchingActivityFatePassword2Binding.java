/*
 * Binds a fate password screen holding a toolbar, description, FatePasswordView and complete text.
 * The public constructor maps them by id, and the private one stores them as public fields and
 * schedules a pass. It extends ViewDataBinding directly, not FatePasswordBaseBinding, though it
 * declares the same four view fields.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.view.draw_password.FatePasswordView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingActivityFatePassword2Binding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        // Slot 3 holds fate_password_view, which the constructor casts to FatePasswordView.
        sViewsWithIds.put(R.id.fate_password_view, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
    }

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final FatePasswordView fatePasswordView;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set and is cleared to 0 after each executeBindings.
     */
    private long mDirtyFlags = -1L;

    public MatchingActivityFatePassword2Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MatchingActivityFatePassword2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MyToolbar) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.fatePasswordView = (FatePasswordView) bindings[3];
        this.tvComplete = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments so the first pass never meets an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executePendingBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads true from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns true and is dropped.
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
