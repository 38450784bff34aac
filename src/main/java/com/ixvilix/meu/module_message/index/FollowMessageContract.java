package com.ixvilix.meu.module_message.index;

import com.ixvilix.meu.bean.FollowMessageBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 未读消息数
 */
interface FollowMessageContract {

    interface ResultCallback extends ErrorCallback {
        /**
         * 请求未读消息数成功
         */
        void onDataLoaded(FollowMessageBean.DataBean data);

        /**
         * 请求未读消息数失败
         */
        void onError(String message);
    }
}
