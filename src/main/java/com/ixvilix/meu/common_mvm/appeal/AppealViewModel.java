/*
 * Submits an appeal for the logged-in user through AppealModel and turns the reply into view-model
 * events. Code 1 calls postComplete and posts the data. Any other code goes to postError. A
 * transport failure calls postComplete and shows the message as a toast.
 */
package com.ixvilix.meu.common_mvm.appeal;

import android.app.Application;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * 申诉viewModel
 */
public class AppealViewModel extends MyBaseViewModel<AppealModel, DataNullBean.DataBean> {

    public AppealViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 提交申诉
     *
     * @param typeId  申诉类型ID
     * @param content 申诉理由
     */
    public void submitAppeal(String typeId, String content) {
        // The user id is read from UserInfoHelper on each call and is not stored in this view
        // model.
        getModel().submitAppeal(UserInfoHelper.getUserId(), typeId, content, getCommonParams(), new HttpCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                // Only code 1 counts as success. On any other code, postComplete is not called
                // here and no data is posted.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                } else {
                    postComplete();
                    liveData.post(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                postComplete();
                ToastUtils.getInstance().show(errorMsg);
            }
        });
    }

    @Override
    protected AppealModel createModel() {
        return new AppealModel();
    }
}
