/*
 * Supplies comment pages to the UI by delegating requests to CommentListModel and turning its
 * callbacks into liveData posts, toasts or base-class error posts. One loadComments overload
 * fetches top-level comments for an item. The other fetches the replies under one main comment.
 * Both use a page size of 10 and pass this view model as the listener.
 */
package com.ixvilix.meu.common_mvm.comment.select;

import android.app.Application;
import android.text.TextUtils;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.annotations.NonNull;

/**
 * @describe 评论列表viewModel
 */
public class CommentListViewModel extends MyBaseViewModel<CommentListModel, CommentListBean.DataBean> implements CommentListContract.View2 {

    // 登录用户ID
    private String userId;

    public CommentListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 请求成功回调
     *
     * @param data
     */
    @Override
    public void onSuccess(CommentListBean.DataBean data) {
        // Loading is ended before the page is published to the result LiveData.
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
        // A failure without a code ends loading and shows the message as a toast, and nothing is
        // posted to liveData.
        postComplete();
        ToastUtils.getInstance().show(error);
    }

    /**
     * 请求失败回调
     *
     * @param error
     */
    @Override
    public void onError(int code, String error) {
        // Server error codes are handed unchanged to the base class's postError.
        postError(code, error);
    }

    /**
     * 评论列表
     *
     * @param dynamicId 动态ID
     * @param pageNum   页码
     */
    public void loadComments(String dynamicId, int pageNum) {
        // The user ID is read from UserInfoHelper only while the cached value is null or empty,
        // and once set it is reused on later calls.
        if (TextUtils.isEmpty(userId))
            userId = UserInfoHelper.getUserId();

        getModel().requestComments(userId, dynamicId, 10, pageNum, getCommonParams(), this);
    }

    /**
     * 一条主评论及其回复
     *
     * @param dynamicId     动态ID
     * @param mainCommentId 主评论ID
     * @param pageNum       页码
     */
    public void loadComments(String dynamicId, String mainCommentId, int pageNum) {
        // The common parameters are copied into a new map, so adding main_comment_id leaves the
        // map returned by getCommonParams unchanged.
        Map<String, Object> params = new HashMap<>(getCommonParams());
        params.put("main_comment_id", mainCommentId);
        // Unlike the other overload, this one reads the user ID from UserInfoHelper on every call
        // and leaves the cached field untouched.
        getModel().requestComments(UserInfoHelper.getUserId(), dynamicId, 10, pageNum, params, this);
    }

    @Override
    protected CommentListModel createModel() {
        // Creates the model that the loading methods reach through getModel().
        return new CommentListModel();
    }


}
