/*
 * Connects the topic detail repository to the activity. requestTopicDetail passes the stored user
 * id, the topic id and the common parameters. This object also acts as the repository's callback
 * and turns each reply into completion, data, toast or error signals.
 */
package com.ixvilix.meu.module_dynamic.topic.detail;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.TopicDetailBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * Loads a topic's detail for the current user and publishes it through liveData.
 */
public class TopicDetailViewModel extends MyBaseViewModel<TopicDetailRepository, TopicDetailBean.DataBean> implements TopicDetailContract.Callback {

    public TopicDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestTopicDetail(String topicId) {
        this.getRepository().fetchTopicDetail(UserInfoHelper.getUserId(), topicId, this.getCommonParams(), this);
    }

    @Override
    public void onTopicLoaded(TopicDetailBean.DataBean data) {
        // Completion is posted before the data, so the loading state ends in both the loaded case
        // and the failed case.
        this.postComplete();
        liveData.post(data);
    }

    @Override
    public void onLoadFailed(String msg) {
        // A transport failure only completes and shows a toast. liveData gets nothing, so the
        // header keeps its previous values.
        this.postComplete();
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    public void onError(int code, String msg){
        this.postError(code, msg);
    }

    @Override
    protected TopicDetailRepository createRepository() {
        return new TopicDetailRepository();
    }
}
