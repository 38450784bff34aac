/*
 * Callback contract through which LikeListModel reports a loaded page or a failed like-list
 * request.
 */
package com.ixvilix.meu.like.list;

import com.ixvilix.meu.common_server.bean.LikeListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 赞列表
 */
interface LikeListContract {


    interface ResultCallback extends ErrorCallback{
        /**
         * 请求赞列表成功
         */
        void onDataLoaded(LikeListBean.DataBean data);
        /**
         *  请求赞列表失败
         */
        void onError(String message);

    }
}
