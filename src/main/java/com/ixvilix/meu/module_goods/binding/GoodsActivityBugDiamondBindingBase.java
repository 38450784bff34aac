/*
 * Abstract ViewDataBinding base for the diamond-purchase screen. It exposes the toolbar, the
 * recycler view, the two TextViewDrawable options, their choice ImageViews and the
 * immediate-payment TextView as public final fields. The constructor's twelve view parameters are
 * in alphabetical order of name, and the subclass casts must follow that order.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class GoodsActivityBugDiamondBindingBase extends ViewDataBinding {
    /**
     * Callers reach the views through these public fields. Each is set once, in the constructor,
     * after the superclass constructor has run.
     */
    @NonNull
    public final ImageView ivChooseAli;
    @NonNull
    public final ImageView ivChooseWechat;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextViewDrawable tdAliPay;
    @NonNull
    public final TextViewDrawable tdWechatPay;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvImmediatePayment;


    protected GoodsActivityBugDiamondBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView ivChooseAli, final ImageView ivChooseWechat, final View line3
        , final View line4, final RecyclerView recyclerView, final TextViewDrawable tdAliPay
        , final TextViewDrawable tdWechatPay, final MyToolbar toolbar, final TextView tvImmediatePayment
        , final TextView tvPayWay, final View vLine1, final View vLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChooseAli = ivChooseAli;
        this.ivChooseWechat = ivChooseWechat;
        this.recyclerView = recyclerView;
        this.tdAliPay = tdAliPay;
        this.tdWechatPay = tdWechatPay;
        this.toolbar = toolbar;
        this.tvImmediatePayment = tvImmediatePayment;
    }
}
