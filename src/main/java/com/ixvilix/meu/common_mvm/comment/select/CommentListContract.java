/*
 * Defines the callbacks through which CommentListModel hands the result of a comment-list request
 * back to CommentListViewModel.
 */
package com.ixvilix.meu.common_mvm.comment.select;

import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * @describe 评论列表逻辑协议
 */
interface CommentListContract {

    /**
     * Server failures that carry a code arrive through the inherited ErrorCallback method, and
     * onError(String) carries failures that have only a message.
     */
    interface View2 extends ErrorCallback {
        /**
         * 请求成功回调
         *
         * @param data
         */
        void onSuccess(CommentListBean.DataBean data);

        /**
         * 请求失败回调
         *
         * @param error
         */
        void onError(String error);
    }
}
