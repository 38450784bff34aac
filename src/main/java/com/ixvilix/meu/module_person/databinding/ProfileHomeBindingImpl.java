/*
 * Binds a layout whose root is a CoordinatorLayout with forty-five id-tagged views, with no
 * variables or expressions. The public constructor has mapBindings walk the root and fill a
 * 46-slot array. The private constructor casts each slot into ProfileHomeBinding's parameter
 * order, resets the root's tag, ties the binding to the root and marks it dirty. Pending state
 * lives in one long, mDirtyFlags, which markDirty, executeBindings and hasPendingBindings each
 * touch only inside synchronized(this). Since executeBindings has nothing to evaluate, a rebind
 * only clears that flag.
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvilix.meu.module_person.R;

public class ProfileHomeBindingImpl extends ProfileHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run in put order from app_bar_layout at 1 to td_chat at 45; slot 0 is the root, so
        // the largest slot is 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        // The view with id collapsing fills slot 2 and becomes the collapsingToolbarLayout
        // argument.
        sViewsWithIds.put(R.id.collapsing, 2);
        sViewsWithIds.put(R.id.cl_top, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_bean_num, 5);
        sViewsWithIds.put(R.id.tv_diamond_num, 6);
        sViewsWithIds.put(R.id.tv_shopping_mall, 7);
        sViewsWithIds.put(R.id.ll_matching_degree, 8);
        sViewsWithIds.put(R.id.tv_matching_degree, 9);
        sViewsWithIds.put(R.id.head_hanger_view, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_scan, 12);
        sViewsWithIds.put(R.id.iv_setting, 13);
        sViewsWithIds.put(R.id.iv_qr_code, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.v_gender_age_bg, 16);
        sViewsWithIds.put(R.id.iv_gender, 17);
        sViewsWithIds.put(R.id.tv_age, 18);
        sViewsWithIds.put(R.id.tv_signature, 19);
        sViewsWithIds.put(R.id.tv_level, 20);
        sViewsWithIds.put(R.id.v_vip, 21);
        sViewsWithIds.put(R.id.iv_vip, 22);
        sViewsWithIds.put(R.id.tv_vip, 23);
        sViewsWithIds.put(R.id.iv_gift, 24);
        sViewsWithIds.put(R.id.v_num_bg, 25);
        sViewsWithIds.put(R.id.tv_follow, 26);
        sViewsWithIds.put(R.id.tv_fans, 27);
        sViewsWithIds.put(R.id.tv_friend, 28);
        sViewsWithIds.put(R.id.tv_get_like, 29);
        sViewsWithIds.put(R.id.tv_follow_num, 30);
        sViewsWithIds.put(R.id.tv_fans_num, 31);
        sViewsWithIds.put(R.id.tv_doc, 32);
        sViewsWithIds.put(R.id.tv_friend_num, 33);
        sViewsWithIds.put(R.id.tv_get_like_num, 34);
        sViewsWithIds.put(R.id.v_follow, 35);
        sViewsWithIds.put(R.id.v_fans, 36);
        sViewsWithIds.put(R.id.v_friend, 37);
        sViewsWithIds.put(R.id.v_get_like, 38);
        sViewsWithIds.put(R.id.toolbar, 39);
        sViewsWithIds.put(R.id.nestedScrollView, 40);
        sViewsWithIds.put(R.id.fl_main, 41);
        sViewsWithIds.put(R.id.ll_follow, 42);
        sViewsWithIds.put(R.id.td_follow, 43);
        sViewsWithIds.put(R.id.ll_chat, 44);
        sViewsWithIds.put(R.id.td_chat, 45);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ProfileHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the forty-five mapped ids plus the root slot; a new id needs this count raised
        // along with its put.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private ProfileHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileHomeBinding's parameter order, so slot numbers jump around. For
        // example, tv_bean_num is put at 5, bindings[5] is the fifth TextViewDrawable-typed
        // argument and lands in tdBeanNum. Likewise fl_main at 41 is the fourth argument. A
        // mismatch either gives the wrong view or throws on the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[41]
            , (com.ixvilix.meu.common_ui.HeadHangerView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[45]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[43]
            , (androidx.appcompat.widget.Toolbar) bindings[39]
            , (android.widget.TextView) bindings[18]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[5]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            );
        // The root has to be a CoordinatorLayout; any other root type makes this cast throw.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's plain tag is reset to null before setRootTag links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so a rebind that follows sees a fully built
        // binding.
        markDirty();
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Both -1 and 1 count as pending. Only executeBindings() sets the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind(), so anything requestRebind() leads to sees hasPendingBindings() return true.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No bound expressions exist, so resetting the flag is all this pass does; afterwards
        // hasPendingBindings returns false until the next markDirty.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // There is one flag for everything, so invalidating all collapses to markDirty.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no id matches and the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

}
