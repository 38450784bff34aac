/*
 * Posts the phone number, code and shared parameters to account/verify_login and reports to the
 * latest listener. Code 1 gives onLoginSuccess with the data, any other code gives onError with
 * the code and message, and a transport failure gives onLoginFailed.
 */
package com.ixvilix.meu.module_login.login;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

public class VerifyLoginModel extends BaseModel implements LoginContract {

    /**
     * Only the last caller is kept, so a reply to an earlier request still in flight also goes to
     * it.
     */
    private LoginCallback listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Replies arriving after this are dropped by the null checks in the callbacks.
        listener = null;
    }

    public void login(String phoneNum, String verifyCode, Map<String, Object> commonParams,
                      LoginCallback listener) {
        this.listener = listener;
        Map<String, Object> params = new HashMap<>(5);
        params.put("phone_num", phoneNum);
        params.put("verify_code", verifyCode);
        // Added last, so a shared key named phone_num or verify_code would replace the values put
        // above.
        params.putAll(commonParams);
        HttpClient.getInstance().request("account/verify_login", params, new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean data) {
                if (VerifyLoginModel.this.listener == null) { return; }
                if (data.getCode() != 1) {
                    VerifyLoginModel.this.listener.onError(data.getCode(), data.getMessage());
                } else {
                    VerifyLoginModel.this.listener.onLoginSuccess(data.getData());
                }
            }

            @Override
            public void onFailure(String errorInfo) {
                if (VerifyLoginModel.this.listener != null) {
                    VerifyLoginModel.this.listener.onLoginFailed(errorInfo);
                }
            }
        });
    }
}
