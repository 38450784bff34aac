/*
 * Abstract binding base for the room search screen, holding its back icon and main frame as final
 * fields that a subclass passes in.
 */
package com.ixvilix.meu.module_game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 搜索房间页 game_activity_search_room 的绑定
 */
public abstract class SearchRoomActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final FrameLayout flMain;

    /**
     * ivBack comes before flMain, and a subclass must keep that order.
     */
    protected SearchRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack
            , FrameLayout flMain
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.flMain = flMain;
    }
}
