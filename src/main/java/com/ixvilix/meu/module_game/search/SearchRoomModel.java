/*
 * Sends the room-search request to "game/search_room" and routes the reply to the callback passed
 * with the latest call. A reply with code 1 delivers the room data to onSearchSuccess, any other
 * code goes to onError with the server's message, and a transport failure goes to onSearchError.
 */
package com.ixvilix.meu.module_game.search;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.RoomListBean;

import java.util.HashMap;
import java.util.Map;

public class SearchRoomModel extends BaseModel implements SearchRoomContract {

    /**
     * Cleared in onDestroy, after which late replies are dropped by the null checks below.
     */
    private SearchCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void searchRooms(int page_num, String keyWords, String user_id, Map<String, Object> commonMap, SearchCallback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(5);
        params.put("user_id", user_id);
        params.put("page_size", 10);
        params.put("page_num", page_num);
        params.put("keyword", keyWords);
        // Common parameters are added last, so any of them with the same key replaces a value set
        // above.
        params.putAll(commonMap);
        HttpClient.getInstance().request("game/search_room", params, new HttpCallback<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean roomListBean) {
                if (SearchRoomModel.this.callback == null) return;
                if (roomListBean.getCode() != 1)
                    SearchRoomModel.this.callback.onError(roomListBean.getCode(), roomListBean.getMessage());
                else SearchRoomModel.this.callback.onSearchSuccess(roomListBean.getData());
            }

            @Override
            public void onFailure(String message) {
                if (SearchRoomModel.this.callback != null)
                    SearchRoomModel.this.callback.onSearchError(message);
            }
        });
    }
}
