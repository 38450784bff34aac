/*
 * Base binding for the login screen. It keeps seventeen views as public final fields: two
 * EditTexts, four ImageViews, one SelectImageView, a LinearLayout, a toolbar, seven TextViews and
 * one plain View. A subclass calls the constructor once with the views it found, so screen code
 * reads them without lookups and the references never change afterwards.
 */
package com.ixvilix.meu.module_login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.SelectImageView;

/**
 * Holds the views with ids in the login layout. The Impl subclass finds them and passes them in.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhoneNum;
    @NonNull
    public final EditText etVerifyCode;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivQq;
    /**
     * Typed as SelectImageView from the common UI module, so the subclass must pass that type
     * here, not a plain ImageView.
     */
    @NonNull
    public final SelectImageView ivSelect;
    @NonNull
    public final ImageView ivVerifyCode;
    @NonNull
    public final ImageView ivWx;
    @NonNull
    public final LinearLayout llPhoneNum;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvAnd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvReadAgree;
    @NonNull
    public final TextView tvSendVerifyCode;
    @NonNull
    public final TextView tvThirdPartyLogin;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final View vVerifyCode;
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etPhoneNum, EditText etVerifyCode, ImageView ivLogo, ImageView ivQq,
        SelectImageView ivSelect, ImageView ivVerifyCode, ImageView ivWx, LinearLayout llPhoneNum,
        MyToolbar toolbar, TextView tvAnd, TextView tvLogin, TextView tvPrivacyPolicy,
        TextView tvReadAgree, TextView tvSendVerifyCode, TextView tvThirdPartyLogin,
        TextView tvUserAgreement, View vVerifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhoneNum = etPhoneNum;
        this.etVerifyCode = etVerifyCode;
        this.ivLogo = ivLogo;
        this.ivQq = ivQq;
        this.ivSelect = ivSelect;
        this.ivVerifyCode = ivVerifyCode;
        this.ivWx = ivWx;
        this.llPhoneNum = llPhoneNum;
        this.toolbar = toolbar;
        this.tvAnd = tvAnd;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvReadAgree = tvReadAgree;
        this.tvSendVerifyCode = tvSendVerifyCode;
        this.tvThirdPartyLogin = tvThirdPartyLogin;
        this.tvUserAgreement = tvUserAgreement;
        this.vVerifyCode = vVerifyCode;
    }
}
