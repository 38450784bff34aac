/*
 * Defines the callbacks DynamicCancelLikeModel uses to report an unlike request to
 * DynamicCancelLikeViewModel, carrying the list position on both success and failure.
 */
package com.ixvilix.meu.common_mvm.dynamic_like.delete;

import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * @describe 取消点赞逻辑协议
 */
interface DynamicCancelLikeContract {

    /**
     * DynamicCancelLikeModel routes both rejected requests and failures without a code through
     * onError(String, int).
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
         * @param error
         * @param position
         */
        void onError(String error, int position);
    }
}
