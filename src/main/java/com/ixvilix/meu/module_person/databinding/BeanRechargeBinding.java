/*
 * Abstract binding for a layout with a refreshable list, three text views and a bottom view; the
 * constructor passes just the component, root and field count to ViewDataBinding.
 */
package com.ixvilix.meu.module_person.databinding;

public abstract class BeanRechargeBinding extends androidx.databinding.ViewDataBinding {

    protected BeanRechargeBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView refreshRecyclerView
        , android.widget.TextView tvBeanNum, android.widget.TextView tvDetermineGive
        , com.example.fansonlib.widget.textview.TextViewDrawable tvNum, android.view.View vBottom
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
