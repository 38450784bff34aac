/*
 * Binds the matching-filter layout, which has no variables or observed fields. The public
 * constructor asks ViewDataBinding.mapBindings for a 35-slot array: slot 0 holds the root and
 * slots 1 to 34 hold the views named in VIEW_IDS. The private constructor casts every slot into
 * MatchingFilterBaseBinding's long constructor, keeps the root ConstraintLayout, tags it with this
 * binding and calls invalidateAll(). After that, executeBindings() only clears mDirtyFlags.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.R;

public class MatchingFilterBinding extends MatchingFilterBaseBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * Each id gets its own slot from 1 to 34 in the order listed. The private constructor reads
     * these exact numbers, so renumbering an entry means editing its cast there too.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iv_bg_top, 1);
        VIEW_IDS.put(R.id.iv_score_cover, 2);
        VIEW_IDS.put(R.id.tv_al_cover_score, 3);
        VIEW_IDS.put(R.id.iv_score_close, 4);
        VIEW_IDS.put(R.id.iv_fate_cover, 5);
        VIEW_IDS.put(R.id.iv_fate_close, 6);
        VIEW_IDS.put(R.id.iv_sincerely, 7);
        VIEW_IDS.put(R.id.tv_sincerely, 8);
        VIEW_IDS.put(R.id.tv_sincerely_test, 9);
        VIEW_IDS.put(R.id.iv_fate, 10);
        VIEW_IDS.put(R.id.tv_fate, 11);
        VIEW_IDS.put(R.id.tv_fate_test, 12);
        VIEW_IDS.put(R.id.iv_constellation, 13);
        VIEW_IDS.put(R.id.tv_constellation, 14);
        VIEW_IDS.put(R.id.tv_constellation_setting, 15);
        VIEW_IDS.put(R.id.cl_gender, 16);
        VIEW_IDS.put(R.id.tv_gender, 17);
        VIEW_IDS.put(R.id.ll_female, 18);
        VIEW_IDS.put(R.id.iv_female, 19);
        VIEW_IDS.put(R.id.ll_male, 20);
        VIEW_IDS.put(R.id.iv_male, 21);
        VIEW_IDS.put(R.id.ll_all, 22);
        VIEW_IDS.put(R.id.iv_all, 23);
        VIEW_IDS.put(R.id.rl_al_score, 24);
        VIEW_IDS.put(R.id.tv_al_score, 25);
        VIEW_IDS.put(R.id.al_seek_bar, 26);
        VIEW_IDS.put(R.id.rl_matching_degree, 27);
        VIEW_IDS.put(R.id.tv_matching_degree, 28);
        VIEW_IDS.put(R.id.degree_seek_bar, 29);
        VIEW_IDS.put(R.id.rl_age, 30);
        VIEW_IDS.put(R.id.tv_age, 31);
        VIEW_IDS.put(R.id.age_seek_bar, 32);
        VIEW_IDS.put(R.id.toolbar, 33);
        VIEW_IDS.put(R.id.tv_complete, 34);
    }

    @NonNull
    private final ConstraintLayout root;
    /**
     * Set to -1 so the binding starts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public MatchingFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size: 34 mapped ids plus slot 0 for the root. A new id in VIEW_IDS needs
        // this raised by one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, INCLUDES, VIEW_IDS));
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
            // Any nonzero value counts, so the starting -1 and the 1 written by invalidateAll()
            // both read as pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Every id is reported as set and nothing is stored, so no variable reaches executeBindings().
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With an empty switch, this returns false for every local field.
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

    private MatchingFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in base parameter order, not slot order. The first three are slot 32
        // (age_seek_bar), slot 26 (al_seek_bar) and slot 16 (cl_gender), and slot 1 (iv_bg_top)
        // lands sixth as bgTopIcon.
        super(bindingComponent, root, 0, (RangeSeekBar) bindings[32], (RangeSeekBar) bindings[26], (ConstraintLayout) bindings[16]
            , (RangeSeekBar) bindings[29], (ImageView) bindings[23], (ImageView) bindings[1]
            , (RelativeLayout) bindings[13], (RelativeLayout) bindings[10], (ImageView) bindings[6], (RoundedImageView) bindings[5]
            , (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[4], (RoundedImageView) bindings[2]
            , (RelativeLayout) bindings[7], (LinearLayout) bindings[22], (LinearLayout) bindings[18], (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[30], (RelativeLayout) bindings[24], (RelativeLayout) bindings[27], (MyToolbar) bindings[33]
            , (TextView) bindings[31], (TextView) bindings[3], (TextView) bindings[25], (TextView) bindings[34]
            , (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[11], (TextView) bindings[12]
            , (TextView) bindings[17], (TextView) bindings[28], (TextView) bindings[8], (TextView) bindings[9]);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to locate the root, then setRootTag stores
        // this binding on that view.
        this.root.setTag(null);
        setRootTag(root);

        // Leaves the new binding pending and requests its first rebind.
        invalidateAll();
    }

}
