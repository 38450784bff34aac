/*
 * Binds the views of the newest-dynamics layout and has no variables: a banner, a content
 * container, a tab layout and a view pager. The public constructor maps the views into a five-slot
 * array, where slot 0 is the root layout and slots 1 to 4 are the id'd views, and the private
 * constructor reads the fields from it. invalidateAll sets the dirty flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, because there are no expressions
 * to evaluate.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvilix.meu.module_dynamic.R;
import com.youth.banner.Banner;

/**
 * Binding of dynamic_fragment_newest: the banner, and below it the category tabs and pager.
 */
public class DynamicFragmentNewestBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold the views with ids, so the count of 5 passed to mapBindings must stay
        // one more than the highest slot used here.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }

    @NonNull
    public final Banner banner;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public DynamicFragmentNewestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DynamicFragmentNewestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.banner = (Banner) bindings[1];
        this.content = (LinearLayout) bindings[2];
        this.tabLayout = (SlidingTabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        // Slot 0 is always the root, which is a LinearLayout in this layout.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that the root carried for mapping, before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so hasPendingBindings stays true until
            // executeBindings runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all executeBindings does, because no view properties are bound.
            mDirtyFlags = 0;
        }
    }
}
