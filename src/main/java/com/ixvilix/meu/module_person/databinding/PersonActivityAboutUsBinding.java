package com.ixvilix.meu.module_person.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.MyToolbar;

/**
 * Base type for the about-us layout; AboutUsBinding passes the views in this parameter order.
 */
public abstract class PersonActivityAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView qqGroupButton;
    @NonNull
    public final TextView qqGroupTwoButton;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView versionText;

    protected PersonActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView phoneText
        , TextView qqGroupButton
        , TextView qqGroupTwoButton
        , MyToolbar toolbar
        , TextView versionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneText = phoneText;
        this.qqGroupButton = qqGroupButton;
        this.qqGroupTwoButton = qqGroupTwoButton;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }

}
