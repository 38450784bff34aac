/*
 * Declares the view callbacks for an account cancellation request: success with data, failure with
 * a message, plus inherited error reporting.
 */
package com.ixvilix.meu.setting;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface CancellationContract {

    interface View2 extends ErrorCallback {
        // 注销账号成功
        void onCancelSuccess(DataNullBean.DataBean dataBean);
        // 注销账号失败
        void onCancelFailed(String msg);
    }
}
