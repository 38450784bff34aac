/*
 * Binding for the order details layout: nineteen views under a ConstraintLayout root, three of
 * them Group views, and no data variables. The public constructor asks mapBindings for a twenty
 * slot array guided by the static id table, and the private constructor casts each slot into its
 * field. The object then only tracks whether a rebind is pending. Since nothing is bound, every
 * executeBindings pass just clears the dirty flag that the constructor and invalidateAll set.
 */
package com.ixvilix.meu.module_goods.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_goods.R;

/**
 * Binding for goods_activity_order_details; every view with an id is a field.
 */
public class GoodsActivityOrderDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled by the static block at class load, before any constructor can use it. Each field
     * below reads the slot that this table gives its view's id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The three Group fields hold ConstraintLayout groups. Setting a group's visibility shows or
     * hides all the views it references as one.
     */
    @NonNull
    public final Group beanExtraGroup;
    @NonNull
    public final TextView btnHeadHanger;
    @NonNull
    public final Group diamondOrderGroup;
    @NonNull
    public final Group diamondReceiverGroup;
    @NonNull
    public final View diamondSectionBottom;
    @NonNull
    public final View diamondSectionTop;
    @NonNull
    public final ImageView ivGoods;
    @NonNull
    public final ImageView ivPriceType;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvBeanOrderNum;
    @NonNull
    public final TextView tvDiamondOrderNum;
    @NonNull
    public final TextView tvDiamondOrderTime;
    @NonNull
    public final TextView tvExchangeTime;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsNumber;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvReceiverAddress;
    @NonNull
    public final TextView tvReceiverName;
    @NonNull
    public final TextView tvReceiverPhone;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags;

    public GoodsActivityOrderDetailsBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Twenty slots: index 0 for the root plus the nineteen ids in sViewsWithIds, numbered 1 to
        // 19.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }
    private GoodsActivityOrderDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange has no
        // cases.
        super(bindingComponent, view, 0);
        // Each cast index must equal the number the static block gives that view's id; for
        // example, toolbar is 1 and btnHeadHanger is 19. A mismatch would cast the wrong view and
        // fail at runtime, or put a same-typed view in the wrong field.
        this.toolbar = (MyToolbar) bindings[1];
        this.ivGoods = (ImageView) bindings[2];
        this.tvGoodsName = (TextView) bindings[3];
        this.tvGoodsNumber = (TextView) bindings[4];
        this.ivPriceType = (ImageView) bindings[5];
        this.tvPrice = (TextView) bindings[6];
        this.diamondSectionTop = (View) bindings[7];
        this.tvReceiverName = (TextView) bindings[8];
        this.tvReceiverPhone = (TextView) bindings[9];
        this.tvReceiverAddress = (TextView) bindings[10];
        this.diamondReceiverGroup = (Group) bindings[11];
        this.diamondSectionBottom = (View) bindings[12];
        this.tvDiamondOrderNum = (TextView) bindings[13];
        this.tvDiamondOrderTime = (TextView) bindings[14];
        this.diamondOrderGroup = (Group) bindings[15];
        this.tvBeanOrderNum = (TextView) bindings[16];
        this.tvExchangeTime = (TextView) bindings[17];
        this.beanExtraGroup = (Group) bindings[18];
        this.btnHeadHanger = (TextView) bindings[19];
        // Set to all ones, then invalidateAll overwrites it with 1. Either value is nonzero, so a
        // pending binding is reported from construction on.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root once mapping is done, then setRootTag records this binding on
        // the view passed in.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No variables to bind, so a pass only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use to write the flag,
        // so a check from another thread never sees a half-done update.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock; it only schedules the pass that will later call
        // executeBindings.
        this.requestRebind();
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

    static {
        // Slots run from 1 in this listing order. Changing a number here means changing the
        // matching cast in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_goods, 2);
        sViewsWithIds.put(R.id.tv_goods_name, 3);
        sViewsWithIds.put(R.id.tv_goods_number, 4);
        sViewsWithIds.put(R.id.iv_price_type, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.diamond_section_top, 7);
        sViewsWithIds.put(R.id.tv_receiver_name, 8);
        sViewsWithIds.put(R.id.tv_receiver_phone, 9);
        sViewsWithIds.put(R.id.tv_receiver_address, 10);
        sViewsWithIds.put(R.id.diamond_receiver_group, 11);
        sViewsWithIds.put(R.id.diamond_section_bottom, 12);
        sViewsWithIds.put(R.id.tv_diamond_order_num, 13);
        sViewsWithIds.put(R.id.tv_diamond_order_time, 14);
        sViewsWithIds.put(R.id.diamond_order_group, 15);
        sViewsWithIds.put(R.id.tv_bean_order_num, 16);
        sViewsWithIds.put(R.id.tv_exchange_time, 17);
        sViewsWithIds.put(R.id.bean_extra_group, 18);
        sViewsWithIds.put(R.id.btn_head_hanger, 19);
    }
}
