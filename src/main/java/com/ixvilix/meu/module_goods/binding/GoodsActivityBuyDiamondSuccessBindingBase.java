/*
 * Base binding for the diamond purchase success screen. It keeps a toolbar and four text views as
 * public final fields, which a subclass looks up and hands to the constructor.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;

/**
 * Views of goods_activity_buy_diamond_success, in the order the subclass passes them.
 */
public abstract class GoodsActivityBuyDiamondSuccessBindingBase extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvBuyNum;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvCurrentBalance;
    @NonNull
    public final TextView tvRechargeAccount;


    /**
     * The first three arguments go to ViewDataBinding, and the rest are stored one for one in
     * declaration order. A subclass that passes two TextViews in swapped order still compiles, but
     * each field then holds the wrong view.
     */
    protected GoodsActivityBuyDiamondSuccessBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final MyToolbar toolbar
        , final TextView tvBuyNum
        , final TextView tvComplete
        , final TextView tvCurrentBalance
        , final TextView tvRechargeAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvBuyNum = tvBuyNum;
        this.tvComplete = tvComplete;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvRechargeAccount = tvRechargeAccount;
    }
}
