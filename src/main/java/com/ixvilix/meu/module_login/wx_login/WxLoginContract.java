/*
 * Declares the view callbacks the login model in this package reports to: success, transport
 * failure and inherited errors.
 */
package com.ixvilix.meu.module_login.wx_login;

import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface WxLoginContract {

    interface WxLoginView extends ErrorCallback {
        void onWxLoginSuccess(LoginBean.DataBean data);

        void showWxLoginError(String msg);
    }
}
