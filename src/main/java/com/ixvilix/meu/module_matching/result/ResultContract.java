/*
 * Callbacks that ResultModel reports a matching-list page through: the data when the server code
 * is 1, onError otherwise, and onRequestFailed on transport failure.
 */
package com.ixvilix.meu.module_matching.result;

import com.ixvilix.meu.common_server.bean.MatchingResultBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 匹配结果
 */
interface ResultContract {

    interface ResultView extends ErrorCallback {

        // 匹配结果加载成功
        void onMatchingResultLoaded(MatchingResultBean.DataBean matchingInfo);
        // 请求失败
        void onRequestFailed(String msg);
    }

}
