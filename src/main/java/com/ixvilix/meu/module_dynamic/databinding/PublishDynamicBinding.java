/*
 * Abstract binding for the publish screen layout: content input, attachment list, category list,
 * topic row and flow layout, toolbar and publish button. The constructor receives eleven views,
 * including a category label and three divider views, but stores only seven of them as public
 * fields for callers.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class PublishDynamicBinding extends ViewDataBinding {
protected PublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContent
        , FlowLayout flTopic
        , RecyclerView recyclerView
        , RelativeLayout rlTopic
        , RecyclerView rvCategory
        , MyToolbar toolbar
        , TextView tvPublish
        , TextView tvSelectCategory
        , View vLine
        , View vLine1
        , View vLine2
    ) {
        // The concrete subclass passes 0 as the local field count, since the layout has no
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.flTopic = flTopic;
        this.recyclerView = recyclerView;
        this.rlTopic = rlTopic;
        this.rvCategory = rvCategory;
        this.toolbar = toolbar;
        this.tvPublish = tvPublish;
        }
@NonNull
public final EditText etContent;
@NonNull
public final FlowLayout flTopic;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final RelativeLayout rlTopic;
@NonNull
public final RecyclerView rvCategory;
@NonNull
public final MyToolbar toolbar;
@NonNull
public final TextView tvPublish;
    }
