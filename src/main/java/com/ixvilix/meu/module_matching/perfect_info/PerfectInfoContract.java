/*
 * Callbacks that PerfectInfoModel reports through: the data part when the server code is 1,
 * onError for any other code, and onRequestFailed when the request itself fails.
 */
package com.ixvilix.meu.module_matching.perfect_info;

import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 完善信息契约
 */
interface PerfectInfoContract {

    interface PerfectInfoView extends ErrorCallback {

        void onMatchingInfoLoaded(MatchingInfoBean.DataBean matchingInfo);

        void onRequestFailed(String msg);
    }

}
