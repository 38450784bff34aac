/*
 * Sends account/qq_login with four profile fields plus the caller's common params, and routes the
 * reply to one stored view callback. Code 1 goes to onQqLoginSuccess, any other code goes to
 * onError, and a transport failure goes to showQqLoginError. onDestroy clears that callback, so
 * replies that arrive later are dropped.
 */
package com.ixvilix.meu.module_login.qq_login;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class QqLoginModel extends BaseModel implements QqLoginContract {
    private QqLoginContract.QqLoginView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestQqLogin(String openId, String nickName, String avatarUrl, String gender, Map<String, Object> params, QqLoginContract.QqLoginView listener) {
        // Each call replaces the stored callback, so a reply to an earlier request still in flight
        // reaches the newest listener.
        this.listener = listener;

        Map<String, Object> map = new HashMap<>(5);
        map.put("open_id", openId);
        map.put("nickname", nickName);
        map.put("avatar_url", avatarUrl);
        map.put("gender", gender);
        // putAll runs last, so a params entry whose key matches one of the four profile keys
        // overwrites that value.
        map.putAll(params);
        HttpClient.getInstance().request("account/qq_login", map, new HttpCallback<LoginBean>() {

            @Override
            public void onSuccess(LoginBean bean) {
                if (QqLoginModel.this.listener == null) {
                    return;
                }

                if(bean.getCode() != 1) {
                    QqLoginModel.this.listener.onError(bean.getCode(), bean.getMessage());
                } else {
                    QqLoginModel.this.listener.onQqLoginSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if (QqLoginModel.this.listener != null) {
                    QqLoginModel.this.listener.showQqLoginError(error);
                }
            }
        });
    }
}
