/*
 * Binds the topic detail header and exposes its post-count and follow TextViews for callers to
 * fill or click. mapBindings walks the inflated tree with sViewsWithIds and returns a three-slot
 * array of root LinearLayout, tv_dynamic_num and tv_follow, which the private constructor casts
 * into fields. As no variables or observed fields exist, a rebind requested by invalidateAll ends
 * with executeBindings simply zeroing the dirty flag.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_dynamic.R;

/**
 * Binding of dynamic_layout_topic_detail_header: the number of posts and the follow button.
 */
public class TopicDetailHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dynamic_num, 1);
        // tv_follow goes to slot 2, and the constructor reads that same index into tvFollow.
        sViewsWithIds.put(R.id.tv_follow, 2);
    }

    @NonNull
    public final TextView tvDynamicNum;
    @NonNull
    public final TextView tvFollow;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public TopicDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed here is the slot count: one root and two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvDynamicNum = (TextView) bindings[1];
        this.tvFollow = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        // No observable fields are registered, so the switch has no cases and every change is
        // reported as not handled.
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
}
