/*
 * Abstract base for the comment-reply screen binding. It exposes the back icon, the tab strip and
 * the view pager as public final fields. The constructor also takes a divider and a status bar
 * view between the tabs and the pager.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class MyCommentReplyBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Subclasses must pass the back icon, tabs, divider, status bar and pager in this order; the
     * divider and status bar are not stored in fields here.
     */
    protected MyCommentReplyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , SlidingTabLayout tabLayout
        , View lineView
        , View statusBarView
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
