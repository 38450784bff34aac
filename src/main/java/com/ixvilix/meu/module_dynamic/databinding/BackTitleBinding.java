/*
 * Abstract binding for a layout with a back button, title text, state view, title background and
 * recycler view; the concrete subclass finds the views and passes them in through the constructor.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

public abstract class BackTitleBinding extends ViewDataBinding {
protected BackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack
        , ImageView ivBackBg
        , MyRecyclerView recyclerView
        , RelativeLayout rlTitle
        , TextView tvTitle
        , View vState
        , View vTitleBg
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track; the
        // only subclass shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.vState = vState;
        this.vTitleBg = vTitleBg;
        }
@NonNull
public final ImageView ivBack;
@NonNull
public final TextView tvTitle;
@NonNull
public final View vState;
@NonNull
public final View vTitleBg;
    }
