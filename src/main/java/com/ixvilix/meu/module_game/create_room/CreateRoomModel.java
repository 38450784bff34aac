/*
 * Builds the create-room request and relays its outcome to a stored Callback. The user id, room
 * type id, name and password are added to a copy of the common parameters and posted to
 * "game/create_room". A reply with code 1 goes to onSuccess, any other code goes to onError, and a
 * transport failure goes to onFailure with its message. onDestroy clears the callback so later
 * replies are dropped.
 */
package com.ixvilix.meu.module_game.create_room;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求创建房间
 */
public class CreateRoomModel extends BaseModel {
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestCreate(String userId, String roomTypeId, String name, String password, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copying leaves the caller's map unchanged, and the puts below replace any common
        // parameter with the same key, for example a "user_id" already in commonParams.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_type_id", roomTypeId);
        params.put("name", name);
        params.put("password", password);
        HttpClient.getInstance().post("game/create_room", params, new HttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean result) {
                if (CreateRoomModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    CreateRoomModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    CreateRoomModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (CreateRoomModel.this.callback != null) {
                    CreateRoomModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(JoinRoomBean.DataBean data);

        void onFailure(String message);
    }
}
