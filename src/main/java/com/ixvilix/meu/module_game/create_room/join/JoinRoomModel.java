/*
 * Sends a join-room request to "game/join_room", adding the user id, room id and password to a
 * copy of the common parameters, and relays the reply to the stored Callback. Code 1 goes to
 * onSuccess, other codes go to onError with the server message, and transport failures go to
 * onFailure. The room id is passed through as given, including empty or null.
 */
package com.ixvilix.meu.module_game.create_room.join;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.JoinRoomBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求加入房间（房间 id 为空即快速加入）
 */
public class JoinRoomModel extends BaseModel {
    /**
     * Replaced by each requestJoin and cleared in onDestroy; the null checks below drop replies
     * that arrive after that.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestJoin(String userId, String roomId, String password, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // A copy, so the caller's map is not modified; these puts override common keys with the
        // same name.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("password", password);
        HttpClient.getInstance().post("game/join_room", params, new HttpCallback<JoinRoomBean>() {
            @Override
            public void onSuccess(JoinRoomBean result) {
                if (JoinRoomModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    JoinRoomModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    JoinRoomModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (JoinRoomModel.this.callback != null) {
                    JoinRoomModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(JoinRoomBean.DataBean data);

        void onFailure(String message);
    }
}
