/*
 * Defines the callbacks DynamicLikeModel uses to report a like request to DynamicLikeViewModel,
 * carrying the list position on both success and failure.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.add;

import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * @describe 动态点赞逻辑协议
 */
interface DynamicLikeContract {

    /**
     * onError2 attaches the row position to failures, and coded server errors also reach the
     * inherited ErrorCallback method.
     */
    interface View2 extends ErrorCallback {

        /**
         * 请求成功回调
         *
         * @param bean
         */
        void onSuccess(PositionBean.DataBean bean);

        /**
         * 请求失败回调
         *
         * @param position
         * @param error
         */
        void onError2(int position, String error);
    }
}
