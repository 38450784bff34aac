/*
 * Sends one barrage message by posting user id, room id and content, with the common parameters,
 * to game/send_barrage. The reply is parsed as DataNullBean. Code 1 calls onSuccess with its data,
 * other codes call onError with the server's code and message, and a transport failure calls
 * onFailure. onDestroy clears the stored callback, and replies after that are dropped.
 */
package com.ixvilix.meu.module_game.online.barrage;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求发送弹幕
 */
public class SendBarrageModel extends BaseModel {
    /**
     * Holds the latest caller's listener; a second send before the first reply redirects both
     * replies to the newer listener.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestSendBarrage(String userId, String roomId, String content, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copies the common parameters so the caller's map does not gain room or content keys.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("content", content);
        HttpClient.getInstance().post("game/send_barrage", params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                if (SendBarrageModel.this.callback == null) {
                    return;
                }
                // Only code 1 is success; every other code goes to onError.
                if (result.getCode() != 1) {
                    SendBarrageModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    SendBarrageModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (SendBarrageModel.this.callback != null) {
                    SendBarrageModel.this.callback.onFailure(message);
                }
            }
        });
    }

    /**
     * onError(int, String) comes from ErrorCallback.
     */
    public interface Callback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String message);
    }
}
