/*
 * Abstract binding base for the room list page, exposing its RefreshRecyclerView as a final field
 * that the subclass constructor supplies after mapping the layout.
 */
package com.ixvilix.meu.module_game.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

/**
 * 房间列表页 game_fragment_item_game_vp 的绑定
 */
public abstract class RoomListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RefreshRecyclerView refreshRecyclerView;

    /**
     * The first three arguments pass through to ViewDataBinding unchanged.
     */
    protected RoomListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RefreshRecyclerView refreshRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshRecyclerView = refreshRecyclerView;
    }
}
