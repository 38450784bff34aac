/*
 * Declares the view callbacks the verify-code model reports to: code sent, request failed, and
 * inherited errors.
 */
package com.ixvilix.meu.module_login.verify_code;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface VerifyCodeContract {

    interface VerifyCodeView extends ErrorCallback {

        void onSendCodeSuccess(DataNullBean.DataBean data);

        void onSendCodeFailed(String msg);
    }
}
