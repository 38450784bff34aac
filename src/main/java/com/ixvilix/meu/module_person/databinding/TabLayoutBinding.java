/*
 * Abstract binding for a layout with a sliding tab strip, a toolbar and a ViewPager; it keeps the
 * tab strip and toolbar as public final fields and forwards component, root and field count to
 * ViewDataBinding.
 */
package com.ixvilix.meu.module_person.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class TabLayoutBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @androidx.annotation.NonNull
    public final com.ixvilix.meu.common_ui.MyToolbar toolbar;
    protected TabLayoutBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.flyco.tablayout.SlidingTabLayout tabLayout, com.ixvilix.meu.common_ui.MyToolbar toolbar, androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

}
