package com.ixvilix.meu.index;

import com.example.fansonlib.base.BasePresenter;

/**
 * 个人信息
 */
public class PersonInfoPresenter extends BasePresenter implements PersonInfoContract {

    /**
     * Adds nothing to BasePresenter's teardown; this presenter holds no view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
