/*
 * Abstract ViewDataBinding base for the pager guide layout. It exposes the description, last and
 * next text views and the ViewPager2 as public final fields, which PagerGuideBinding fills.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerGuideBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView lastText;

    @NonNull
    public final TextView nextText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * PagerGuideBinding supplies slots 1, 3, 4 and 2 in this parameter order.
     */
    protected PagerGuideBaseBinding(Object o, View root, int localFieldCount, TextView descText, TextView lastText, TextView nextText, ViewPager2 viewPager) {
        super(o, root, localFieldCount);
        this.descText = descText;
        this.lastText = lastText;
        this.nextText = nextText;
        this.viewPager = viewPager;
    }

}
