/*
 * Posts a single named value for a room to a caller-chosen endpoint path, along with user id, room
 * id and the common parameters. Code 1 in the DataNullBean reply calls onSuccess, other codes call
 * onError, and transport failures call onFailure. onDestroy clears the stored callback so that
 * late replies are discarded.
 */
package com.ixvilix.meu.module_game.online.sm_vote;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 房间内提交投票或选择：造句投票、关闭房间投票、惩罚的选择与评价
 */
public class SmVoteModel extends BaseModel {
    /**
     * Each request replaces the stored listener.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    /**
     * name and value become one extra parameter. For example, name "vote" with value 1 adds vote=1
     * alongside user_id and room_id.
     */
    public void request(String path, String userId, String roomId, String name, Object value, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copies the common parameters before adding keys, so the caller's map is unchanged.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        // If name is user_id or room_id, the value given here overwrites the one set above.
        params.put(name, value);
        HttpClient.getInstance().post(path, params, new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean result) {
                if (SmVoteModel.this.callback == null) {
                    return;
                }
                // Only code 1 means success.
                if (result.getCode() != 1) {
                    SmVoteModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    SmVoteModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (SmVoteModel.this.callback != null) {
                    SmVoteModel.this.callback.onFailure(message);
                }
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean data);

        void onFailure(String message);
    }
}
