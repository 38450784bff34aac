/*
 * Abstract base for the matching message screen binding. It exposes the back icon, the tab strip,
 * the divider line and the view pager as public final fields. A subclass passes these together
 * with a status bar view after the ViewDataBinding arguments.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class MatchingActivityMessageBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final View lineView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The status bar view sits between lineView and viewPager in the parameter list, so subclasses
     * must keep that order when passing their mapped slots.
     */
    protected MatchingActivityMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , SlidingTabLayout tabLayout
        , View lineView
        , View statusBarView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.lineView = lineView;
        this.viewPager = viewPager;
    }

}
