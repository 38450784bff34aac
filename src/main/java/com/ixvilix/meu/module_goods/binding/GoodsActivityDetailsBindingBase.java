/*
 * Base binding for the goods details screen. It keeps seventeen view references as public final
 * fields: five ImageViews, nine TextViews and three plain Views. A subclass finds the views in the
 * layout and calls the constructor once. After that the references cannot change, so screen code
 * reads them directly without lookups.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of goods_activity_details, in the order the subclass passes them.
 */
public abstract class GoodsActivityDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ImageView ivPriceBean;
    @NonNull
    public final ImageView ivPriceType;
    @NonNull
    public final TextView tvBean;
    @NonNull
    public final TextView tvBeanNum;
    @NonNull
    public final TextView tvExchange;
    @NonNull
    public final TextView tvExchangeTerm;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvOnTrial;
    @NonNull
    public final TextView tvPriceBeanNum;
    @NonNull
    public final TextView tvProductInfo;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vInfoBg;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vPriceBg;


    /**
     * _localFieldCount is the number of observable fields the subclass watches, and it is passed
     * straight to ViewDataBinding. The view arguments are copied in declaration order. Nine of
     * them share the TextView type, so swapping two in a subclass compiles and silently shows text
     * in the wrong view.
     */
    protected GoodsActivityDetailsBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView ivBack
        , final ImageView ivMessage
        , final ImageView ivPic
        , final ImageView ivPriceBean
        , final ImageView ivPriceType
        , final TextView tvBean
        , final TextView tvBeanNum
        , final TextView tvExchange
        , final TextView tvExchangeTerm
        , final TextView tvInfo
        , final TextView tvOnTrial
        , final TextView tvPriceBeanNum
        , final TextView tvProductInfo
        , final TextView tvTitle
        , final View vInfoBg
        , final View vLine
        , final View vPriceBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMessage = ivMessage;
        this.ivPic = ivPic;
        this.ivPriceBean = ivPriceBean;
        this.ivPriceType = ivPriceType;
        this.tvBean = tvBean;
        this.tvBeanNum = tvBeanNum;
        this.tvExchange = tvExchange;
        this.tvExchangeTerm = tvExchangeTerm;
        this.tvInfo = tvInfo;
        this.tvOnTrial = tvOnTrial;
        this.tvPriceBeanNum = tvPriceBeanNum;
        this.tvProductInfo = tvProductInfo;
        this.tvTitle = tvTitle;
        this.vInfoBg = vInfoBg;
        this.vLine = vLine;
        this.vPriceBg = vPriceBg;
    }
}
