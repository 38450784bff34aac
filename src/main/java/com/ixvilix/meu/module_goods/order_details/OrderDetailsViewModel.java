/*
 * Connects the order-details presenter to the activity. requestOrderDetails adds the current user
 * id and common parameters, then passes itself to the presenter as the view. On success the
 * ViewModel calls postComplete and then posts the DataBean to liveData. A transport failure calls
 * postComplete and shows the message as a toast. A server error code goes to postError instead.
 */
package com.ixvilix.meu.module_goods.order_details;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.OrderDetailsBean;
import com.ixvilix.meu.lib_common.base.MyBaseViewModel;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;

import io.reactivex.annotations.NonNull;

public class OrderDetailsViewModel extends MyBaseViewModel<OrderDetailsPresenter, OrderDetailsBean.DataBean> implements OrderDetailsContract.OrderDetailsView {
    
    public OrderDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void showDetails(OrderDetailsBean.DataBean bean) {
        postComplete();
        liveData.post(bean);
    }

    public void requestOrderDetails(String exchange_id) {
        // The user id is read when the request is made, not cached when the view model is built.
        getPresenter().loadDetails(UserInfoHelper.getUserId(), exchange_id, getCommonParams(), this);
    }

    @Override
    public void showError(String msg) {
        postComplete();
        // Failure messages are shown only as a toast; nothing is posted to liveData, so the
        // activity keeps its current content.
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    protected OrderDetailsPresenter createPresenter() {
        return new OrderDetailsPresenter();
    }

    @Override
    public void onError(int code, String msg) {
        postError(code, msg);
    }
}
