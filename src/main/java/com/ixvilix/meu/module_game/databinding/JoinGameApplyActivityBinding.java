/*
 * Abstract binding base for the join-application screen. It holds the toolbar and the refreshing
 * list as public fields, set once by a subclass constructor that passes in the views it has
 * mapped.
 */
package com.ixvilix.meu.module_game.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

/**
 * 加入申请页 game_activity_join_game_apply 的绑定
 */
public abstract class JoinGameApplyActivityBinding extends ViewDataBinding {
    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final RefreshRecyclerView refreshRecyclerView;

    /**
     * The local field count goes straight to ViewDataBinding.
     */
    protected JoinGameApplyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyToolbar toolbar
            , RefreshRecyclerView refreshRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.refreshRecyclerView = refreshRecyclerView;
    }
}
