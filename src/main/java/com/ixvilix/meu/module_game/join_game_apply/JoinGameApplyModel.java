/*
 * Requests one page of join applications for a room. It posts the user id, room id, page size and
 * page number, together with the common parameters, to game/join_apply_list. Code 1 calls
 * onLoadSuccess with the data, any other code calls onError, and a transport failure calls
 * onLoadError. onDestroy clears the stored ViewCallback, after which replies are ignored.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.JoinGameApplyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求房间的加入申请列表（仅房主）
 */
public class JoinGameApplyModel extends BaseModel implements JoinGameApplyContract {
    /**
     * ViewCallback comes from JoinGameApplyContract; each request replaces the stored one.
     */
    private ViewCallback callback;

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    public void requestApplyList(String userId, String roomId, int pageSize, int pageIdx, Map<String, Object> commonParams, ViewCallback callback) {
        this.callback = callback;
        // Copies the common parameters so the page and room keys are not added to the caller's
        // map.
        Map<String, Object> params = new HashMap<>(commonParams);
        params.put("user_id", userId);
        params.put("room_id", roomId);
        params.put("page_size", pageSize);
        // The pageIdx argument is sent under the key page_num.
        params.put("page_num", pageIdx);
        HttpClient.getInstance().post("game/join_apply_list", params, new HttpCallback<JoinGameApplyBean>() {
            @Override
            public void onSuccess(JoinGameApplyBean result) {
                // The callback is read at reply time, so a reply after onDestroy stops here.
                if (JoinGameApplyModel.this.callback == null) {
                    return;
                }
                if (result.getCode() != 1) {
                    JoinGameApplyModel.this.callback.onError(result.getCode(), result.getMessage());
                } else {
                    JoinGameApplyModel.this.callback.onLoadSuccess(result.getData());
                }
            }

            @Override
            public void onFailure(String message) {
                if (JoinGameApplyModel.this.callback != null) {
                    JoinGameApplyModel.this.callback.onLoadError(message);
                }
            }
        });
    }
}
