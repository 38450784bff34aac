/*
 * Declares the callback the code-login model reports to: data on success, a message on failure,
 * plus inherited errors.
 */
package com.ixvilix.meu.module_login.login;

import com.ixvilix.meu.common_server.bean.LoginBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface LoginContract {

    interface LoginCallback extends ErrorCallback {

        void onLoginSuccess(LoginBean.DataBean data);

        void onLoginFailed(String msg);
    }
}
