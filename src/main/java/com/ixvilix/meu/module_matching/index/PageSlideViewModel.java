/*
 * Asks the server whether the matching screen may keep sliding and publishes the answer through
 * liveData. requestPageSlide adds the current user's id and sends the limit flag as 1 for true or
 * 0 for false. The repository reports back through the callbacks below.
 */
package com.ixvilix.meu.module_matching.index;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.PageSlideBean;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class PageSlideViewModel extends MyBaseViewModel<PageSlidePresenter, PageSlideBean.DataBean> implements PageSlideContract.PageSlideView {

    public PageSlideViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onDataLoaded(PageSlideBean.DataBean item) {
        postComplete();
        liveData.postValue(item);
    }

    public void requestPageSlide(String type, String id, boolean hasLimit) {
        String userId = UserInfoHelper.getUserId();
        getRepository().loadPageSlide(userId, type, id, hasLimit ? 1 : 0, getCommonParams(), this);
    }

    @Override
    public void onError(int code, String errorMsg) {
        postError(code, errorMsg);
    }

    /**
     * showError ends the loading state and shows a toast, while onError forwards the code and
     * message without a toast.
     */
    @Override
    public void showError(String errorMsg) {
        postComplete();
        ToastUtils.getInstance().showToast(errorMsg);
    }

    @Override
    protected PageSlidePresenter createRepository() {
        return new PageSlidePresenter();
    }
}
