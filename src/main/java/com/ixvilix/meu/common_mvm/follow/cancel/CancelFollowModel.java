/*
 * Sends an unfollow request and routes the reply to a CancelFollowView listener kept in a field.
 * cancel stores the listener and posts the user id and other user id to follow/cancel. The HTTP
 * callback reads the field when the reply arrives: code 1 goes to onCancelled, other codes to
 * onError, and transport errors to onFailure. onDestroy sets the field to null, so later replies
 * are dropped.
 */
package com.ixvilix.meu.common_mvm.follow.cancel;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消关注model
 */
public class CancelFollowModel extends BaseModel {

    /**
     * Every cancel call replaces this listener, so overlapping requests all report to the most
     * recent one.
     */
    private CancelFollowView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 取消关注
     *
     * @param userId      登录用户ID
     * @param otherUserId 取消关注的用户ID
     */
    public void cancel(String userId, String otherUserId, Map<String, Object> params, CancelFollowView listener) {
        this.listener = listener;
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        maps.put("other_user_id", otherUserId);
        HttpClient.getInstance().post("follow/cancel", maps, new HttpCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean result) {
                // This check also covers replies that arrive after onDestroy.
                if (CancelFollowModel.this.listener == null) {
                    return;
                }
                if (result.getCode() == 1) {
                    CancelFollowModel.this.listener.onCancelled(result.getData());
                } else {
                    CancelFollowModel.this.listener.onError(result.getCode(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                if (CancelFollowModel.this.listener != null) {
                    CancelFollowModel.this.listener.onFailure(error);
                }
            }
        });
    }

    interface CancelFollowView extends ErrorCallback {
        void onCancelled(FollowBean.DataBean bean);

        void onFailure(String error);
    }
}
