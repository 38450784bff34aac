/*
 * Loads the appeal types through AppealTypeModel and reports the result the same way the appeal
 * submission does. Code 1 posts the DataBean after postComplete, other codes go to postError, and
 * a request failure calls postComplete and shows a toast.
 */
package com.ixvilix.meu.common_mvm.appeal_type;

import android.app.Application;

import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.AppealTypeBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * 申诉类型viewModel
 */
public class AppealTypeViewModel extends MyBaseViewModel<AppealTypeModel, AppealTypeBean.DataBean> {

    public AppealTypeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 加载申诉类型
     */
    public void loadAppealTypes() {
        getModel().loadAppealTypes(getCommonParams(), new HttpCallback<AppealTypeBean>() {
            @Override
            public void onSuccess(AppealTypeBean bean) {
                // A non-1 code reaches observers only through postError, and liveData is not
                // posted in that case.
                if (bean.getCode() != 1) {
                    postError(bean.getCode(), bean.getMessage());
                } else {
                    postComplete();
                    liveData.post(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // postComplete also runs on failure, so the request is closed off even though
                // nothing is posted to liveData.
                postComplete();
                ToastUtils.getInstance().show(errorMsg);
            }
        });
    }

    @Override
    protected AppealTypeModel createModel() {
        return new AppealTypeModel();
    }
}
