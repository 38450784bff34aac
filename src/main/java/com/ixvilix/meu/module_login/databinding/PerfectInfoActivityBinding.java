/*
 * Base binding for the profile completion screen. It holds seventeen views as public final fields:
 * four ConstraintLayout rows, an avatar ImageView, a toolbar, seven TextViews and four plain
 * Views. The subclass supplies them once through the constructor, and screen code such as
 * PerfectInfoActivity then reads them directly.
 */
package com.ixvilix.meu.module_login.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;

/**
 * Holds the views with ids in the profile layout. The Impl subclass finds them and passes them in.
 */
public abstract class PerfectInfoActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBirthday;
    @NonNull
    public final ConstraintLayout clGender;
    @NonNull
    public final ConstraintLayout clNickname;
    @NonNull
    public final ConstraintLayout clSignature;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView lBirthday;
    @NonNull
    public final TextView lSignature;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvBirthday;
    /**
     * tvFinish is the view PerfectInfoActivity wires to ProfileEditor.save, and toolbar is the one
     * whose left click closes that screen.
     */
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSignature;
    @NonNull
    public final View vBirthday;
    @NonNull
    public final View vGender;
    @NonNull
    public final View vNickname;
    @NonNull
    public final View vSignature;
    /**
     * The views are stored in declaration order after the three ViewDataBinding arguments. Many
     * parameters share the TextView and View types, so a reordered call in a subclass compiles but
     * misplaces views.
     */
    protected PerfectInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clBirthday, ConstraintLayout clGender, ConstraintLayout clNickname,
        ConstraintLayout clSignature, ImageView ivAvatar, TextView lBirthday, TextView lSignature,
        MyToolbar toolbar, TextView tvBirthday, TextView tvFinish, TextView tvGender,
        TextView tvNickname, TextView tvSignature, View vBirthday, View vGender, View vNickname,
        View vSignature) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBirthday = clBirthday;
        this.clGender = clGender;
        this.clNickname = clNickname;
        this.clSignature = clSignature;
        this.ivAvatar = ivAvatar;
        this.lBirthday = lBirthday;
        this.lSignature = lSignature;
        this.toolbar = toolbar;
        this.tvBirthday = tvBirthday;
        this.tvFinish = tvFinish;
        this.tvGender = tvGender;
        this.tvNickname = tvNickname;
        this.tvSignature = tvSignature;
        this.vBirthday = vBirthday;
        this.vGender = vGender;
        this.vNickname = vNickname;
        this.vSignature = vSignature;
    }
}
