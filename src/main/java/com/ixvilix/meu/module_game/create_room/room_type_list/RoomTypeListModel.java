/*
 * Requests a page of room types from "game/room_type_list", adding the user id and page number to
 * a copy of the common parameters; no page size is sent. The reply goes to the stored callback:
 * code 1 to onSuccess, other codes to onError with the server message, and transport failures to
 * onFailure. onDestroy clears the callback so replies arriving afterwards do nothing.
 */
package com.ixvilix.meu.module_game.create_room.room_type_list;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.RoomTypeListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求房间类型列表
 */
public class RoomTypeListModel extends BaseModel {
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestRoomTypes(String userId, int pageNum, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copied so the caller's map stays unchanged; "user_id" and "page_num" overwrite any
        // entries with the same key.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("page_num", pageNum);
        HttpClient.getInstance().post("game/room_type_list", params, new HttpCallback<RoomTypeListBean>() {
            @Override
            public void onSuccess(RoomTypeListBean result) {
                // Null after onDestroy, so a reply that arrives once the model is destroyed is
                // dropped.
                if (RoomTypeListModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    RoomTypeListModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    RoomTypeListModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (RoomTypeListModel.this.callback != null) {
                    RoomTypeListModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(RoomTypeListBean.DataBean data);

        void onFailure(String message);
    }
}
