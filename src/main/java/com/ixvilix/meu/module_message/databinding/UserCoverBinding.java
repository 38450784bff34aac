package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base type for the user cover layout; UserProfileBinding passes the views in this parameter order.
 */
public abstract class UserCoverBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final LinearLayout llMatchingDegree;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvMatchingDegree;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View userInfoLayout;

    protected UserCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFollow
        , RoundedImageView ivCover
        , LinearLayout llMatchingDegree
        , MyToolbar toolbar
        , TextView tvInfo
        , TextView tvMatchingDegree
        , TextView tvName
        , TextView tvScore
        , View userInfoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFollow = ivFollow;
        this.ivCover = ivCover;
        this.llMatchingDegree = llMatchingDegree;
        this.toolbar = toolbar;
        this.tvInfo = tvInfo;
        this.tvMatchingDegree = tvMatchingDegree;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.userInfoLayout = userInfoLayout;
    }

}
