/*
 * Sends a follow request and routes the reply to a FollowView listener kept in a field. follow
 * stores the listener and posts the user id, other user id and match type to follow/add. The HTTP
 * callback reads the field when the reply arrives: code 1 goes to onFollowed, other codes to
 * onError, and transport errors to onFailure. onDestroy clears the field, so replies that arrive
 * afterwards are dropped.
 */
package com.ixvilix.meu.common_mvm.follow.add;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注用户model
 */
public class FollowModel extends BaseModel {

    /**
     * Each follow call replaces this listener. If a second call is made before the first reply,
     * both replies go to the newer listener.
     */
    private FollowView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 关注
     *
     * @param userId      登录用户ID
     * @param otherUserId 被关注的用户ID
     * @param type        从哪种匹配关注（al/sincerely/fate/constellation）
     */
    public void follow(String userId, String otherUserId, String type, Map<String, Object> params, FollowView listener) {
        this.listener = listener;
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("other_user_id", otherUserId);
        maps.put("type", type);
        HttpClient.getInstance().post("follow/add", maps, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean result) {
                // The listener is null after onDestroy, and the reply is then ignored.
                if (FollowModel.this.listener == null) {
                    return;
                }
                if (result.getCode() == 1) {
                    FollowModel.this.listener.onFollowed(result.getData());
                } else {
                    FollowModel.this.listener.onError(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (FollowModel.this.listener != null) {
                    FollowModel.this.listener.onFailure(error);
                }
            }
        });
    }

    interface FollowView extends ErrorCallback {
        void onFollowed(FollowBean.DataBean bean);

        void onFailure(String error);
    }
}
