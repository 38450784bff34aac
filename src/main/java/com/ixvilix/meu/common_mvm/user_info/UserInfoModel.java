/*
 * Posts a user info request and sends the reply to a single Callback. requestUserInfo stores the
 * listener in a field, merges the two user ids with the caller's params, and posts them to
 * user/info. The anonymous HttpCallback reads that field when the reply arrives, so onDestroy
 * clearing it silences any reply that comes in later. A reply with any code other than 1 goes to
 * onError with its code and message, code 1 passes its data to onSuccess, and a transport failure
 * goes to onFailure.
 */
package com.ixvilix.meu.common_mvm.user_info;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.UserInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 用户信息model
 */
public class UserInfoModel extends BaseModel {

    /**
     * Shared by requestUserInfo and the HTTP callbacks. A later request replaces it, so an earlier
     * request still in flight reports to the newest listener.
     */
    private Callback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 获取用户信息
     *
     * @param userId      登录用户ID
     * @param otherUserId 查询用户ID，为空时查询自己
     */
    public void requestUserInfo(String userId, String otherUserId, Map<String, Object> params, Callback listener) {
        this.listener = listener;
        Map<String, Object> maps = new HashMap<>(4);
        maps.put("user_id", userId);
        maps.put("other_user_id", otherUserId);
        // params is applied last, so a user_id or other_user_id key in it overrides the ids set
        // above. params must not be null, because putAll on null throws.
        maps.putAll(params);
        HttpClient.getInstance().post("user/info", maps, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                if (UserInfoModel.this.listener == null)
                    return;
                if (result.getCode() != 1)
                    UserInfoModel.this.listener.onError(result.getCode(), result.getMessage());
                else
                    UserInfoModel.this.listener.onSuccess(result.getData());
            }

            @Override
            public void onFailure(String error) {
                if (UserInfoModel.this.listener != null)
                    UserInfoModel.this.listener.onFailure(error);
            }
        });
    }

    public interface Callback extends ErrorCallback {
        void onSuccess(UserInfoBean.DataBean data);

        void onFailure(String error);
    }
}
