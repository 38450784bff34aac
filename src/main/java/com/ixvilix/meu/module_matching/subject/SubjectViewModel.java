/*
 * Loads the current user's questions through SubjectRepository and handles the three outcomes. A
 * loaded result is saved to SubjectCache and completion is posted. A failure posts completion and
 * shows its message as a toast, and a server error code is passed on through postError.
 */
package com.ixvilix.meu.module_matching.subject;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

/**
 * Desc: 问题
 */
public class SubjectViewModel extends MyBaseViewModel<SubjectRepository, MatchingSubjectBean.DataBean> implements SubjectContract.SubjectCallback {

    public SubjectViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected SubjectRepository createRepository() {
        return new SubjectRepository();
    }

    public void loadData() {

        // This view model is itself the callback, so the repository's result comes back through
        // the three methods below.
        getRepository().loadSubject(UserInfoHelper.getUserId(), getCommonParams(), this);
    }


    @Override
    public void onSubjectFailed(String errorMsg) {
        postComplete();
        ToastUtils.getInstance().showToast(errorMsg);
    }

    @Override
    public void onSubjectError(int errorCode, String message) {
        postError(errorCode, message);
    }

    @Override
    public void onSubjectLoaded(MatchingSubjectBean.DataBean dataBean) {
        postComplete();
        // The data goes to SubjectCache rather than being posted as this view model's result.
        SubjectCache.save(dataBean);
    }
}
