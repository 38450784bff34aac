/*
 * Abstract binding for a layout with an edit text, three image and background-view pairs, a
 * RecyclerView, a toolbar and a submit text view, exposing those ten views as public final fields.
 * A subclass must pass the views in exactly this parameter order, since each argument is cast from
 * a fixed slot of the mapped view array. The field count is forwarded unchanged to
 * ViewDataBinding.
 */
package com.ixvilix.meu.module_person.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class FeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivBug;
    @NonNull
    public final ImageView ivFunProposal;
    @NonNull
    public final ImageView ivOther;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final View vBug;
    @NonNull
    public final View vFunProposal;
    @NonNull
    public final View vOther;
    protected FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContent, ImageView ivBug, ImageView ivFunProposal, ImageView ivOther
        , RecyclerView recyclerView, MyToolbar toolbar, TextView tvBug, TextView tvFunProposal
        , TextView tvOther, TextView tvSubmit, TextView tvTip, View vBug
        , View vFunProposal, View vLine1, View vLine2, View vLine3
        , View vLine4, View vOther) {
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set only here, so they keep the views found when the binding
        // was built for as long as it lives.
        this.etContent = etContent;
        this.ivBug = ivBug;
        this.ivFunProposal = ivFunProposal;
        this.ivOther = ivOther;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvSubmit = tvSubmit;
        this.vBug = vBug;
        this.vFunProposal = vFunProposal;
        this.vOther = vOther;
    }

}
