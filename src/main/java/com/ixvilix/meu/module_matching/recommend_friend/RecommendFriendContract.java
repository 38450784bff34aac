/*
 * Callbacks that RecommendFriendModel reports through: the data when the server code is 1, onError
 * for any other code, and onRequestFailed on transport failure.
 */
package com.ixvilix.meu.module_matching.recommend_friend;

import com.ixvilix.meu.common_server.bean.RecommendFriendBean;
import com.ixvilix.meu.lib_common.callback.ErrorCallback;

/**
 * 为你推荐好友契约
 */
interface RecommendFriendContract {

    interface RecommendFriendView extends ErrorCallback {

        void onRecommendFriendLoaded(RecommendFriendBean.DataBean dataBean);

        void onRequestFailed(String msg);
    }

}
