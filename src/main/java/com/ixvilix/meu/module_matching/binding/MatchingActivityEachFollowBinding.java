/*
 * Binds a screen showing two pictures, a description and a continue text under a toolbar.
 * mapBindings finds the five views by id, and the private constructor stores them as public
 * fields. There are no variables or observable fields, so every binding pass only resets the dirty
 * flag and leaves the views to screen code.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;

public class MatchingActivityEachFollowBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // iv_my_picture and iv_other_picture take slots 2 and 3 and are cast to ImageView below.
        sViewsWithIds.put(R.id.iv_my_picture, 2);
        sViewsWithIds.put(R.id.iv_other_picture, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_continue, 5);
    }

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final ImageView ivMyPicture;
    @NonNull
    public final ImageView ivOtherPicture;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvContinue;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until invalidateAll narrows it to 1; executeBindings then sets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public MatchingActivityEachFollowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 6 holds the root plus the five ids above, so bindings[5] is the continue
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MatchingActivityEachFollowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MyToolbar) bindings[1];
        this.ivMyPicture = (ImageView) bindings[2];
        this.ivOtherPicture = (ImageView) bindings[3];
        this.tvDesc = (TextView) bindings[4];
        this.tvContinue = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared; setRootTag below then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Fields are set first, then a pass is scheduled through requestRebind.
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
        // Every id is accepted and ignored; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are registered, so onFieldChange always reports no change.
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
