/*
 * Binds the wave-card layout, a RelativeLayout root with three mapped views and no variables or
 * observed fields. The public constructor gets a four-slot array from mapBindings. The private
 * constructor casts slots 3, 2 and 1 into WaveCardBaseBinding, tags the root and calls
 * invalidateAll(). A later executeBindings() only resets mDirtyFlags to 0.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.view.WaveAvatarView;
import com.ixvilix.meu.module_matching.view.tinderstackview.TinderStackLayout;

public class WaveCardBinding extends WaveCardBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Three ids take slots 1 to 3; slot 0 stays for the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wave_avatar_view, 1);
        VIEW_IDS.put(R.id.tv_score, 2);
        VIEW_IDS.put(R.id.al_card_view, 3);
    }

    @NonNull
    private final RelativeLayout root;
    /**
     * Set to -1 so a new binding reports pending through hasPendingBindings().
     */
    private long mDirtyFlags = -1L;

    public WaveCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the three mapped ids plus the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // clears the pending-binding flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every id as set without storing it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Observes no fields, so it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // marks the bindings as pending and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private WaveCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reverse slot order matches the base parameters alCardView, scoreText,
        // waveAvatarView.
        super(bindingComponent, root, 0, (TinderStackLayout) bindings[3], (TextView) bindings[2]
            , (WaveAvatarView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on it.
        this.root.setTag(null);
        setRootTag(root);

        // Leaves the binding pending and requests its first rebind.
        invalidateAll();
    }

}
