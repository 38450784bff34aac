/*
 * Abstract binding for a layout with two sections, newest and hot, each with an icon, a text label
 * and a topic list; every view passed in is kept as a public field.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NewestFragmentBinding extends ViewDataBinding {
protected NewestFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHot
        , ImageView ivNewest
        , RecyclerView rvHotTopic
        , RecyclerView rvNewestTopic
        , TextView tvHot
        , TextView tvNewest
    ) {
        // The concrete subclass passes 0 as the local field count, so no observable fields are
        // tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHot = ivHot;
        this.ivNewest = ivNewest;
        this.rvHotTopic = rvHotTopic;
        this.rvNewestTopic = rvNewestTopic;
        this.tvHot = tvHot;
        this.tvNewest = tvNewest;
        }
@NonNull
public final ImageView ivHot;
@NonNull
public final ImageView ivNewest;
@NonNull
public final RecyclerView rvHotTopic;
@NonNull
public final RecyclerView rvNewestTopic;
@NonNull
public final TextView tvHot;
@NonNull
public final TextView tvNewest;
    }
