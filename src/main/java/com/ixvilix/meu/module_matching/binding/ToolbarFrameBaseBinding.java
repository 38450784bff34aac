/*
 * Abstract ViewDataBinding base for the toolbar-and-frame layout. ToolbarFrameBinding passes it
 * four views, and it exposes the toolbar and the complete text as public final fields.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class ToolbarFrameBaseBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView completeText;

    /**
     * Filled from slots 4, 1, 2 and 3 in this order.
     */
    protected ToolbarFrameBaseBinding(Object o, View root, int localFieldCount
        , FrameLayout fragmentLayout, MyToolbar toolbar, TextView completeText, View vToolbarLine) {
        super(o, root, localFieldCount);
        this.toolbar = toolbar;
        this.completeText = completeText;
    }

}
