/*
 * Defines the callbacks for the request to wear a photo frame: result data on success and a
 * message on failure. Server error codes come through the inherited onError.
 */
package com.ixvilix.meu.module_goods.wear;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

interface WearContract {

    interface WearView extends ErrorCallback {
        /**
         * 穿戴结果
         */
        void showResult(DataNullBean.DataBean data);

        void showError(String msg);

    }
}
