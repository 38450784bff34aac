/*
 * Fetches one page of rooms for a room type. The user id, room type id, page number and a fixed
 * page size of 10 are added to a copy of the common parameters and posted to "game/room_list".
 * Code 1 sends the data to onSuccess, other codes go to onError and transport failures go to
 * onFailure. The stored callback is cleared in onDestroy, so late replies are ignored.
 */
package com.ixvilix.meu.module_game.create_room.list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求某一类型的房间列表
 */
public class RoomListModel extends BaseModel {
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestRoomList(String userId, String roomTypeId, int pageNum, Map<String, Object> commonParams, Callback callback) {
        // Each call replaces the callback, so a reply to an older page still reaches the latest
        // one.
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_type_id", roomTypeId);
        params.put("page_num", pageNum);
        // Fixed at 10; callers cannot change it, and it replaces any "page_size" in the common
        // parameters.
        params.put("page_size", 10);
        HttpClient.getInstance().post("game/room_list", params, new HttpCallback<RoomListBean>() {
            @Override
            public void onSuccess(RoomListBean result) {
                if (RoomListModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    RoomListModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    RoomListModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (RoomListModel.this.callback != null) {
                    RoomListModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(RoomListBean.DataBean data);

        void onFailure(String message);
    }
}
