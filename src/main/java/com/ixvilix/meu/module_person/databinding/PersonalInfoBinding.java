package com.ixvilix.meu.module_person.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.SwitchButton;

/**
 * Base type for the edit info layout; PersonalInfoBindingImpl passes the views in this parameter order.
 */
public abstract class PersonalInfoBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clAvatar;
    @NonNull
    public final ConstraintLayout clBirthday;
    @NonNull
    public final ConstraintLayout clGender;
    @NonNull
    public final ConstraintLayout clNickname;
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final ConstraintLayout clSignature;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView lBirthday;
    @NonNull
    public final TextView lSignature;
    @NonNull
    public final SwitchButton switchQq;
    @NonNull
    public final SwitchButton switchWx;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvBasicInfo;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvCancellation;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSignature;

    protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAvatar
        , ConstraintLayout clBirthday
        , ConstraintLayout clGender
        , ConstraintLayout clNickname
        , ConstraintLayout clPhone
        , ConstraintLayout clSignature
        , ImageView ivAvatar
        , TextView lBirthday
        , TextView lSignature
        , SwitchButton switchQq
        , SwitchButton switchWx
        , MyToolbar toolbar
        , TextView tvBasicInfo
        , TextView tvBirthday
        , TextView tvCancellation
        , TextView tvGender
        , TextView tvNickname
        , TextView tvPhone
        , TextView tvSignature
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAvatar = clAvatar;
        this.clBirthday = clBirthday;
        this.clGender = clGender;
        this.clNickname = clNickname;
        this.clPhone = clPhone;
        this.clSignature = clSignature;
        this.ivAvatar = ivAvatar;
        this.lBirthday = lBirthday;
        this.lSignature = lSignature;
        this.switchQq = switchQq;
        this.switchWx = switchWx;
        this.toolbar = toolbar;
        this.tvBasicInfo = tvBasicInfo;
        this.tvBirthday = tvBirthday;
        this.tvCancellation = tvCancellation;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvSignature = tvSignature;
    }

}
