/*
 * Abstract binding for a layout built from an AppBarLayout, a CollapsingToolbarLayout, a
 * NestedScrollView and many image, text and count views. Its constructor takes 45 views plus the
 * component, root and field count. It keeps 33 of them as public final fields and passes the rest
 * of its work to ViewDataBinding. A subclass must hand the views over in exactly this parameter
 * order, because each argument is cast from a fixed slot of the mapped view array. Once set, the
 * fields never change, so callers can read them at any time after construction.
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvilix.meu.common_ui.HeadHangerView;

public abstract class ProfileHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Typed as HeadHangerView, so code using this field works with that class directly rather than
     * a plain View.
     */
    @NonNull
    public final HeadHangerView headHangerView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final LinearLayout llChat;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout llMatchingDegree;
    /**
     * tdFollow, tdBeanNum, tdDiamondNum and tvShoppingMall are all TextViewDrawable, while the
     * other text fields are plain TextView; code that reads them must use the declared type.
     */
    @NonNull
    public final TextViewDrawable tdFollow;
    /**
     * This is the AppCompat Toolbar, not the MyToolbar used by the other bindings in this package,
     * so code written for those toolbars does not apply here.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextViewDrawable tdBeanNum;
    @NonNull
    public final TextViewDrawable tdDiamondNum;
    @NonNull
    public final TextView tvDoc;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final TextView tvFollowNum;
    @NonNull
    public final TextView tvFriendNum;
    @NonNull
    public final TextView tvGetLikeNum;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMatchingDegree;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextViewDrawable tvShoppingMall;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final View vFans;
    @NonNull
    public final View vFollow;
    @NonNull
    public final View vFriend;
    @NonNull
    public final View vGenderAgeBg;
    @NonNull
    public final View vGetLike;
    @NonNull
    public final View vVip;
    /**
     * The parameter list fixes the order the subclass uses when casting slots. Adding, removing or
     * reordering a parameter means changing that argument list to match, or views land in the
     * wrong fields.
     */
    protected ProfileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, ConstraintLayout clTop
        , CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout flMain, HeadHangerView headHangerView
        , ImageView ivBack, ImageView ivCover, ImageView ivGender, ImageView ivGift, ImageView ivQrCode
        , ImageView ivScan, ImageView ivSetting, ImageView ivVip, LinearLayout llChat
        , LinearLayout llFollow, LinearLayout llMatchingDegree, NestedScrollView nestedScrollView
        , TextViewDrawable tdChat, TextViewDrawable tdFollow, Toolbar toolbar, TextView tvAge
        , TextViewDrawable tdBeanNum, TextViewDrawable tdDiamondNum, TextView tvDoc, TextView tvFans
        , TextView tvFansNum, TextView tvFollow, TextView tvFollowNum, TextView tvFriend
        , TextView tvFriendNum, TextView tvGetLike, TextView tvGetLikeNum, TextView tvLevel
        , TextView tvMatchingDegree, TextView tvName, TextViewDrawable tvShoppingMall, TextView tvSignature
        , TextView tvVip, View vFans, View vFollow, View vFriend
        , View vGenderAgeBg, View vGetLike, View vNumBg, View vVip) {
        // The view arguments are not handed to the base class; only component, root and field
        // count go up.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one argument into its same-named field. These fields are the only
        // way this binding exposes views to callers.
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.headHangerView = headHangerView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivGender = ivGender;
        this.ivSetting = ivSetting;
        this.ivVip = ivVip;
        this.llChat = llChat;
        this.llFollow = llFollow;
        this.llMatchingDegree = llMatchingDegree;
        this.tdFollow = tdFollow;
        this.toolbar = toolbar;
        this.tvAge = tvAge;
        this.tdBeanNum = tdBeanNum;
        this.tdDiamondNum = tdDiamondNum;
        this.tvDoc = tvDoc;
        this.tvFansNum = tvFansNum;
        this.tvFollowNum = tvFollowNum;
        this.tvFriendNum = tvFriendNum;
        this.tvGetLikeNum = tvGetLikeNum;
        this.tvLevel = tvLevel;
        this.tvMatchingDegree = tvMatchingDegree;
        this.tvName = tvName;
        this.tvShoppingMall = tvShoppingMall;
        this.tvSignature = tvSignature;
        this.tvVip = tvVip;
        this.vFans = vFans;
        this.vFollow = vFollow;
        this.vFriend = vFriend;
        this.vGenderAgeBg = vGenderAgeBg;
        this.vGetLike = vGetLike;
        this.vVip = vVip;
    }

}
