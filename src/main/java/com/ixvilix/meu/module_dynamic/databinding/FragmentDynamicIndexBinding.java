/*
 * Holds direct references to the five id-carrying views of the dynamic index layout and tracks
 * whether a rebind is pending. The public constructor walks the inflated tree once through
 * mapBindings, using sViewsWithIds to place each view in a six-slot array, and the private
 * constructor casts those slots into the fields. invalidateAll sets the dirty flag and
 * executeBindings clears it; with no variables or observed fields, a rebind only clears the flag.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvilix.meu.module_dynamic.R;

/**
 * Binding of dynamic_fragment_index: the page tabs, the sign-in reminder and button, the publish button and the pager.
 */
public class FragmentDynamicIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root
        // LinearLayout, so the ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.sign_in_reminder, 2);
        sViewsWithIds.put(R.id.sign_in_button, 3);
        sViewsWithIds.put(R.id.publish_button, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    @NonNull
    public final TextView publishButton;
    @NonNull
    public final TextView signInButton;
    @NonNull
    public final TextView signInReminder;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentDynamicIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDynamicIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (SlidingTabLayout) bindings[1];
        this.signInReminder = (TextView) bindings[2];
        this.signInButton = (TextView) bindings[3];
        this.publishButton = (TextView) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root once the views are taken; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings sets it
            // back to 0.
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
            // The binding has no variables, so any id is reported as set and nothing is stored.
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
}
