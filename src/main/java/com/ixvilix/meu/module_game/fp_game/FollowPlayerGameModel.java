/*
 * Posts the user id and the shared common parameters to game/follow_player_game, then routes the
 * reply to a Callback. Response code 1 sends the data to onSuccess. Any other code goes to onError
 * with the server's code and message, and a transport failure goes to onFailure. The callback sits
 * in a field that onDestroy clears, so replies that arrive after destruction are dropped.
 */
package com.ixvilix.meu.module_game.fp_game;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.FollowPlayerGameBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求关注的玩家中正在游戏的
 */
public class FollowPlayerGameModel extends BaseModel {
    /**
     * Listener of the latest request; each new request replaces it, so only the last caller hears
     * the replies.
     */
    private Callback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestFollowPlayers(String userId, Map<String, Object> commonParams, Callback callback) {
        this.callback = callback;
        // Copies the common parameters so that adding user_id leaves the caller's map unchanged.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        HttpClient.getInstance().post("game/follow_player_game", params, new HttpCallback<FollowPlayerGameBean>() {
            @Override
            public void onSuccess(FollowPlayerGameBean result) {
                // The field is read when the reply arrives rather than captured when the request
                // is sent. Clearing it in onDestroy therefore silences replies still in flight.
                if (FollowPlayerGameModel.this.callback == null) {
                    return;
                }
                // Only code 1 counts as success; 0 or any other value is reported as a server
                // error.
                if (result.getCode() != 1) {
                    FollowPlayerGameModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    FollowPlayerGameModel.this.callback.onSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (FollowPlayerGameModel.this.callback != null) {
                    FollowPlayerGameModel.this.callback.onFailure(message);
                }
            }
        });
    }

    /**
     * onError(int, String) is inherited from ErrorCallback.
     */
    public interface Callback extends ErrorCallback {
        void onSuccess(FollowPlayerGameBean.DataBean data);

        void onFailure(String message);
    }
}
