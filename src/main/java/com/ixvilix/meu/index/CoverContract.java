/*
 * Callbacks for a cover change: data on success, a message on failure, and coded errors through
 * ErrorCallback's onError.
 */
package com.ixvilix.meu.index;

import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 设置预览图
 */
interface CoverContract {
    interface CoverView extends ErrorCallback {
        void onSuccess(DataNullBean.DataBean bean);

        void onFailure(String message);
    }
}
