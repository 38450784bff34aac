/*
 * Supplies list pages to the UI through DynamicListModel. loadList queries by user, type and type
 * ID, and loadTopicList queries by topic, both with a page size of 10. Successful pages are posted
 * to liveData after loading is ended, and coded errors go to postError. Failures without a code
 * are shown as a toast and posted as a StateResult tagged "error".
 */
package com.ixvilix.meu.common_mvm.dynamic_list;

import android.app.Application;
import android.text.TextUtils;

import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * @describe 动态列表viewModel
 */
public class DynamicListViewModel extends MyBaseViewModel<DynamicListModel, DynamicListBean.DataBean> implements DynamicListContract.View2 {

    public DynamicListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求成功回调
     *
     * @param data
     */
    @Override
    public void onSuccess(DynamicListBean.DataBean data) {
        postComplete();
        liveData.post(data);
    }

    /**
     * 请求失败回调
     *
     * @param error
     */
    @Override
    public void onError(String error) {
        // This path calls no postComplete, and observers learn of the failure through the posted
        // StateResult.
        ToastUtils.getInstance().show(error);
        postState(new StateResult("error", error));
    }

    /**
     * 请求失败回调
     *
     * @param error
     */
    @Override
    public void onError(int code, String error) {
        postError(code, error);
    }

    /**
     * 动态list
     *
     * @param otherUserId 查询用户ID
     * @param type        类型
     * @param pageNum     页码
     */
    public void loadList(String userId, String otherUserId, String type, int pageNum, int typeId) {
        // A null or empty userId is sent as "". loadList takes pageNum before typeId, while
        // requestList takes typeId first. For example, loadList(null, "42", "1", 3, 7) sends
        // user_id "", type_id 7, page_num 3 and topic_id "".
        getModel().requestList(TextUtils.isEmpty(userId) ? "" : userId, otherUserId, type, typeId, 10, pageNum, "", getCommonParams(), this);
    }

    /**
     * topic动态list
     *
     * @param topicId 话题id
     * @param pageNum 页码
     */
    public void loadTopicList(String topicId, int pageNum) {
        // A topic query sends an empty other_user_id and type with type_id 0, and reads the user
        // ID from UserInfoHelper.
        getModel().requestList(UserInfoHelper.getUserId(), "", "", 0, 10, pageNum, topicId, getCommonParams(), this);
    }

    @Override
    protected DynamicListModel createModel() {
        return new DynamicListModel();
    }
}
