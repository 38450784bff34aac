/*
 * Base binding that holds the views of the appearance score page: the add icon, the rounded
 * picture, the scan overlay, their container, four text views and a bottom background view. A
 * concrete subclass finds the views and hands them to the protected constructor, which stores them
 * in final fields.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 颜值测试页（matching_fragment_appearance_level_score）的视图
 */
public abstract class TipScanBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final RoundedImageView ivPicture;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final RelativeLayout llPicture;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvLowScoreTip;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View vBgBottom;

    /**
     * Arguments are matched by position, so swapping two views of the same type (such as tvDesc
     * and tvTip) compiles but binds the wrong views.
     */
    protected TipScanBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAdd, RoundedImageView ivPicture, ImageView ivScan, RelativeLayout llPicture, TextView tvDesc, TextView tvLowScoreTip, TextView tvScore, TextView tvTip, View vBgBottom) {
        // The local field count is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivPicture = ivPicture;
        this.ivScan = ivScan;
        this.llPicture = llPicture;
        this.tvDesc = tvDesc;
        this.tvLowScoreTip = tvLowScoreTip;
        this.tvScore = tvScore;
        this.tvTip = tvTip;
        this.vBgBottom = vBgBottom;
    }
}
