/*
 * Declares the callback the search model uses to report a transport failure, a server error code,
 * or a page of rooms.
 */
package com.ixvilix.meu.module_game.search;

import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface SearchRoomContract {

    interface SearchCallback extends ErrorCallback {
        void onSearchError(String message);

        void onSearchSuccess(RoomListBean.DataBean data);
    }
}
