package com.ixvilix.meu.index;

import android.app.Application;

import com.ixvilix.meu.common_server.bean.PersonInfoBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

/**
 * 个人信息
 */
public class PersonInfoViewModel extends MyBaseViewModel<PersonInfoPresenter, PersonInfoBean.DataBean>
        implements PersonInfoContract.PersonInfoView {
    public PersonInfoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new presenter on every call; the view contract adds nothing beyond onError.
     */
    @Override
    protected PersonInfoPresenter createModel() {
        return new PersonInfoPresenter();
    }
}
