/*
 * Declares the four views of the fate password screen as public final references that a concrete
 * binding fills once at construction. Callers then reach the pattern view, toolbar and both text
 * views without lookups; no binding logic is added beyond ViewDataBinding.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.view.draw_password.FatePasswordView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 缘分密码页（matching_activity_fate_password）的视图
 */
public abstract class FatePasswordBaseBinding extends ViewDataBinding {

    @NonNull
    public final FatePasswordView fatePasswordView;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvDesc;

    /**
     * Subclasses pass views already located in _root; they are stored as given, with no null
     * check.
     */
    protected FatePasswordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FatePasswordView fatePasswordView, MyToolbar toolbar, TextView tvComplete, TextView tvDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fatePasswordView = fatePasswordView;
        this.toolbar = toolbar;
        this.tvComplete = tvComplete;
        this.tvDesc = tvDesc;
    }
}
