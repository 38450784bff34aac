/*
 * Requests a room's details by posting user id and room id, with the common parameters, to
 * game/room_info. Code 1 sends the data to onSuccess, other codes go to onError with the server's
 * code and message, and a transport failure goes to onFailure. The callback field is cleared in
 * onDestroy, which makes later replies no-ops.
 */
package com.ixvilix.meu.module_game.online.room;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.RoomInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求房间信息
 */
public class RoomInfoModel extends BaseModel {
    /**
     * Only the latest request's listener is kept.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestRoomInfo(String userId, String roomId, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copies the common parameters so the caller's shared map is not modified.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        HttpClient.getInstance().post("game/room_info", params, new HttpCallback<RoomInfoBean>() {
            @Override
            public void onSuccess(RoomInfoBean result) {
                // Read when the reply arrives, so destroying the model drops pending results.
                if (RoomInfoModel.this.callback == null) {
                    return;
                }
                // Any code other than 1, including 0, is treated as a server error.
                if (result.getCode() != 1) {
                    RoomInfoModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    RoomInfoModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (RoomInfoModel.this.callback != null) {
                    RoomInfoModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(RoomInfoBean.DataBean data);

        void onFailure(String message);
    }
}
