/*
 * Client for three sign-in requests (whether the user signed in today, the sign-in info, and the
 * sign-in itself), each a POST with user_id added to the common params. All three share one stored
 * callback and the same reply handling: deliver passes code 1 data to onSuccess and other codes to
 * onError, and fail passes transport errors to onFailure. Each request call replaces the stored
 * callback, and onDestroy clears it so later replies are dropped.
 */
package com.ixvilix.meu.module_dynamic.sign_in;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.IsSignInBean;
import com.ixvilix.meu.common_server.bean.SignInBean;
import com.ixvilix.meu.common_server.bean.SignInInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe 签到model：是否已签到、签到信息、签到
 */
public class SignInModel extends BaseModel {

    /**
     * Wildcard type because the three requests store callbacks of different data types; deliver
     * casts it back.
     */
    private Callback<?> listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestIsSignIn(String userId, Map<String, Object> params, Callback<IsSignInBean.DataBean> listener) {
        this.listener = listener;
        // Replies are routed through the field, not this argument, so if another request starts
        // before this reply arrives, the reply goes to the newer callback.
        HttpClient.getInstance().post("user/is_sign_in", params(userId, params), new HttpCallback<IsSignInBean>() {
            @Override
            public void onSuccess(IsSignInBean result) {
                deliver(result.getCode(), result.getMessage(), result.getData());
            }

            @Override
            public void onFailure(String error) {
                fail(error);
            }
        });
    }

    public void requestSignInInfo(String userId, Map<String, Object> params, Callback<SignInInfoBean.DataBean> listener) {
        this.listener = listener;
        HttpClient.getInstance().post("user/sign_in_info", params(userId, params), new HttpCallback<SignInInfoBean>() {
            @Override
            public void onSuccess(SignInInfoBean result) {
                deliver(result.getCode(), result.getMessage(), result.getData());
            }

            @Override
            public void onFailure(String error) {
                fail(error);
            }
        });
    }

    /**
     * 签到
     *
     * @param continuity 签到信息中的连续签到天数
     */
    public void requestSignIn(String userId, String continuity, Map<String, Object> params, Callback<SignInBean.DataBean> listener) {
        this.listener = listener;
        Map<String, Object> maps = params(userId, params);
        // Added to the copy that params returns, after user_id, so a continuity key in the common
        // params is overwritten.
        maps.put("continuity", continuity);
        HttpClient.getInstance().post("user/sign_in", maps, new HttpCallback<SignInBean>() {
            @Override
            public void onSuccess(SignInBean result) {
                deliver(result.getCode(), result.getMessage(), result.getData());
            }

            @Override
            public void onFailure(String error) {
                fail(error);
            }
        });
    }

    private Map<String, Object> params(String userId, Map<String, Object> params) {
        // A copy, so the caller's common params stay unchanged; user_id replaces any entry with
        // the same name.
        Map<String, Object> maps = new HashMap<>(params);
        maps.put("user_id", userId);
        return maps;
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(int code, String message, T data) {
        // The cast is unchecked; T is the data type of the bean that arrived, for example
        // IsSignInBean data for user/is_sign_in.
        Callback<T> callback = (Callback<T>) listener;
        // Null after onDestroy, so late replies are dropped.
        if (callback == null)
            return;
        // Only code 1 counts as success; a reply with code 0 and a message reaches onError(0,
        // message).
        if (code != 1)
            callback.onError(code, message);
        else
            callback.onSuccess(data);
    }

    private void fail(String error) {
        if (listener != null)
            listener.onFailure(error);
    }

    public interface Callback<T> extends ErrorCallback {
        void onSuccess(T data);

        void onFailure(String error);
    }
}
