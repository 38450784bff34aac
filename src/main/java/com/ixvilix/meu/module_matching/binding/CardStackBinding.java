/*
 * Binds the card-stack layout and binds no variable or observed field. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated root into a six-slot array. The private
 * constructor casts those slots into CardStackBaseBinding, tags the root and calls
 * invalidateAll(). A later rebind only runs executeBindings(), which zeroes mDirtyFlags.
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

public class CardStackBinding extends CardStackBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids use 1 to 5 and the array size passed below is 6. The private constructor reads these
     * same slot numbers.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.wave_avatar_view, 1);
        VIEW_IDS.put(R.id.tv_score, 2);
        VIEW_IDS.put(R.id.al_card_view, 3);
        VIEW_IDS.put(R.id.sincerely_card_view, 4);
        VIEW_IDS.put(R.id.fate_card_view, 5);
    }

    @NonNull
    private final RelativeLayout root;
    /**
     * Starts at -1, and invalidateAll() sets it to 1, so hasPendingBindings() stays true until
     * executeBindings() writes 0. Each read and write in the methods holds this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public CardStackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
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
     * Returns true for every id and stores nothing.
     */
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

    // marks the bindings as pending and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    private CardStackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 4 follow the base parameter order alCardView, fateCardView,
        // sincerelyCardView. Changing a slot number here hands the wrong stack to that parameter.
        super(bindingComponent, root, 0, (TinderStackLayout) bindings[3], (TinderStackLayout) bindings[5]
            , (TinderStackLayout) bindings[4], (TextView) bindings[2], (WaveAvatarView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then setRootTag stores this
        // binding on that view.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
