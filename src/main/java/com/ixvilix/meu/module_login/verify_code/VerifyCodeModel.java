/*
 * Requests a verification code from account/get_verify_code for one phone number plus the caller's
 * common params, and routes the reply to a stored view callback. Code 1 goes to onSendCodeSuccess,
 * any other code goes to onError, and a transport failure goes to onSendCodeFailed. onDestroy
 * nulls the callback, so replies after teardown are ignored.
 */
package com.ixvilix.meu.module_login.verify_code;

import com.example.fansonlib.base.BaseModel;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.HttpClient;
import com.ixvilix.meu.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodeModel extends BaseModel implements VerifyCodeContract {
    private VerifyCodeContract.VerifyCodeView listener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    public void requestVerifyCode(String phoneNum, Map<String, Object> params, VerifyCodeView listener) {
        // This is overwritten on every call, so a reply to an earlier request goes to whichever
        // listener was stored last.
        this.listener = listener;

        Map<String, Object> map = new HashMap<>(5);
        map.put("phone_num", phoneNum);
        // putAll runs after phone_num, so a params entry with that key replaces the phone number.
        map.putAll(params);
        HttpClient.getInstance().request("account/get_verify_code", map, new HttpCallback<DataNullBean>() {

            @Override
            public void onSuccess(DataNullBean bean) {
                if (VerifyCodeModel.this.listener == null) {
                    return;
                }

                if(bean.getCode() != 1) {
                    VerifyCodeModel.this.listener.onError(bean.getCode(), bean.getMessage());
                } else {
                    VerifyCodeModel.this.listener.onSendCodeSuccess(bean.getData());
                }
            }

            @Override
            public void onFailure(String error) {
                if(VerifyCodeModel.this.listener != null) {
                    VerifyCodeModel.this.listener.onSendCodeFailed(error);
                }
            }
        });
    }
}
