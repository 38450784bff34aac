/*
 * Shows the current user's avatar with a head hanger taken from an order, and lets the user wear
 * it. initData asks OrderDetailsViewModel for the order named by the order_id extra, and its
 * result fills goodsId, the hanger image and the name. The wear button then sends goodsId to
 * WearViewModel.usePhotoFrame, and any result from that model raises a success toast. Until the
 * order details arrive, goodsId is null and taps on the button do nothing.
 */
package com.ixvilix.meu.module_goods.head_hanger;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.OrderDetailsBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_goods.R;
import com.ixvilix.meu.module_goods.binding.GoodsActivityHeadHangerBinding;
import com.ixvilix.meu.module_goods.order_details.OrderDetailsViewModel;
import com.ixvilix.meu.module_goods.wear.WearViewModel;

/**
 * 头像挂件：在当前用户头像上显示订单（extra "order_id"）兑换的挂件，"立即佩戴"后使用该挂件
 */
@Route(path = "/goods/head_hanger")
public class HeadHangerActivity extends MyBaseVmActivity<WearViewModel, GoodsActivityHeadHangerBinding> {

    /**
     * Set only by the order details observer. It stays null when the extra is missing or empty,
     * because no request is made then.
     */
    private String goodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_head_hanger;
    }

    @Override
    protected WearViewModel createViewModel() {
        return getViewModel(WearViewModel.class);
    }

    @Override
    protected void initView() {
        binding.ivHead.setHead(UserInfoHelper.getAvatarUrl());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        OrderDetailsViewModel orderViewModel = getViewModel(OrderDetailsViewModel.class);
        orderViewModel.getLiveData().observe(this, new Observer<OrderDetailsBean.DataBean>() {
            @Override
            public void onChanged(OrderDetailsBean.DataBean data) {
                // A null emission leaves the previous goods id, hanger image and name in place.
                if (data == null) {
                    return;
                }
                goodsId = data.getGoods_id();
                binding.ivHead.setHeadHanger(data.getImg_url());
                binding.ivName.setText(data.getName());
            }
        });
        String orderId = getIntent().getStringExtra("order_id");
        if (!TextUtils.isEmpty(orderId)) {
            orderViewModel.requestOrderDetails(orderId);
        }
        // The toast fires on every emission, whatever the data holds, so any value posted by
        // WearViewModel is shown as success.
        requireViewModel().getLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean data) {
                ToastUtils.getInstance().showToast(getString(R.string.goods_wear_success));
            }
        });
    }

    @Override
    protected void bindListeners() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvWearImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(goodsId)) {
                    requireViewModel().usePhotoFrame(goodsId);
                }
            }
        });
    }
}
