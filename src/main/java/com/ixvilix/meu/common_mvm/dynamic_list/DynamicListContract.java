/*
 * Defines the callbacks through which DynamicListModel reports a list page or a failure to
 * DynamicListViewModel.
 */
package com.ixvilix.meu.common_mvm.dynamic_list;

import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * @describe 动态列表逻辑协议
 */
interface DynamicListContract {

    /**
     * Coded server errors come through the inherited ErrorCallback method, and onError(String) is
     * for failures without a code.
     */
    interface View2 extends ErrorCallback {
        /**
         * 请求成功回调
         *
         * @param data
         */
        void onSuccess(DynamicListBean.DataBean data);

        /**
         * 请求失败回调
         *
         * @param error
         */
        void onError(String error);
    }
}
