/*
 * Abstract binding for a layout with a back image, a sliding tab strip, two plain views and a
 * ViewPager; its constructor forwards only component, root and field count.
 */
package com.ixvilix.meu.module_person.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    protected TabPagerBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView ivBack, com.flyco.tablayout.SlidingTabLayout tabLayout, android.view.View vLine, android.view.View vStatusBar
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
    }

}
