/*
 * Declares the view callbacks the login model in this package reports to: success, transport
 * failure and inherited errors.
 */
package com.ixvilix.meu.module_login.qq_login;

import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface QqLoginContract {

    interface QqLoginView extends ErrorCallback {
        void onQqLoginSuccess(LoginBean.DataBean data);

        void showQqLoginError(String msg);
    }
}
