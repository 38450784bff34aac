/*
 * Asks the server to let the user leave a game room and forwards the reply to a Callback kept in a
 * field. requestQuit stores the callback and posts the user id and room id, added to a copy of the
 * common parameters, to game/quit_room. When the reply arrives, the HTTP callback reads the field:
 * code 1 goes to onSuccess, other codes to onError, and transport errors to onFailure. After
 * onDestroy the field is null and replies are dropped.
 */
package com.ixvilix.meu.common_mvm.quit_room;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求退出房间
 */
public class QuitRoomModel extends BaseModel {
    /**
     * Each requestQuit call overwrites this callback, so if two quits overlap, both replies reach
     * the later callback.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestQuit(String userId, String roomId, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        HttpClient.getInstance().post("game/quit_room", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                if (QuitRoomModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    QuitRoomModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    QuitRoomModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (QuitRoomModel.this.callback != null) {
                    QuitRoomModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String message);
    }
}
