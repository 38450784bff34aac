/*
 * Shows one exchange order's details. initData(Bundle) reads the "order_id" intent extra and asks
 * the view model to fetch that order. The no-argument initData subscribes to the view model's
 * data, and each posted DataBean is passed to showDetails. showDetails fills the views, picks a
 * diamond or bean layout from the order type, and stores the order id. The head-hanger button uses
 * that stored id, so its click does nothing until a load has succeeded.
 */
package com.ixvilix.meu.module_goods.order_details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.OrderDetailsBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_goods.R;
import com.ixvilix.meu.module_goods.binding.GoodsActivityOrderDetailsBinding;
import com.ixvilix.qq.QqUtils;

@Route(path = "/goods/order_details")
public class OrderDetailsActivity extends MyBaseVmActivity<OrderDetailsViewModel, GoodsActivityOrderDetailsBinding> {

    /**
     * Taken from the loaded DataBean, not from the intent extra. It stays null until showDetails
     * gets non-null data, so it tells the head-hanger click whether details have arrived.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_order_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no intent, or an empty or missing "order_id" extra, no request is sent and no
        // loading indicator is shown.
        if (getIntent() == null) {
            return;
        }
        String id = getIntent().getStringExtra("order_id");
        if (!TextUtils.isEmpty(id)) {
            // Loading is shown only when a request will actually be sent.
            showLoading();
            requireViewModel().requestOrderDetails(id);
        }
    }

    @Override
    protected void bindListeners() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onClick(View v) {
                QqUtils.getInstance().openQqChat(OrderDetailsActivity.this, "1000000000");
            }
        });

        binding.btnHeadHanger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only once details have loaded; the order tells the screen which frame to wear.
                if (!TextUtils.isEmpty(orderId)) {
                    // The order id is forwarded under the same "order_id" key this screen itself
                    // reads.
                    ARouter.getInstance().build("/goods/head_hanger").withString("order_id", orderId).navigation(OrderDetailsActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Every DataBean the view model posts, including null, reaches showDetails, which returns
        // early on null.
        requireViewModel().getLiveData().observe(this, new Observer<OrderDetailsBean.DataBean>() {
            @Override
            public void onChanged(@Nullable OrderDetailsBean.DataBean data) {
                showDetails(data);
            }
        });
    }

    @Override
    protected OrderDetailsViewModel createViewModel() {
        return getViewModel(OrderDetailsViewModel.class);
    }

    private void showDetails(OrderDetailsBean.DataBean data) {
        // A null payload leaves the screen and orderId unchanged, so the head-hanger click stays
        // inactive if nothing has loaded.
        if (data == null) {
            return;
        }
        orderId = data.getId();
        ImageUtil.getInstance().loadImage(this, binding.ivGoods, data.getImg_url());
        binding.tvGoodsName.setText(data.getName());
        // getNum() is substituted into the goods_number_ format string, and the same pattern fills
        // the order-number and exchange-time fields below.
        binding.tvGoodsNumber.setText(String.format(getString(R.string.goods_number_), data.getNum()));
        binding.tvPrice.setText(String.valueOf(data.getBean()));

        // Only the exact string "diamond" selects this branch. Any other type, including null, is
        // shown as a bean order. Neither branch hides the other branch's views; they keep whatever
        // visibility the layout gives them.
        if ("diamond".equals(data.getType())) {
            binding.ivPriceType.setImageResource(R.mipmap.ic_diamond);
            //兑换信息，只有兑换钻石后有
            binding.diamondReceiverGroup.setVisibility(View.VISIBLE);
            binding.diamondOrderGroup.setVisibility(View.VISIBLE);
            binding.diamondSectionTop.setVisibility(View.VISIBLE);
            binding.diamondSectionBottom.setVisibility(View.VISIBLE);

            binding.tvReceiverName.setText(data.getUser_name());
            binding.tvReceiverPhone.setText(data.getPhone());
            binding.tvReceiverAddress.setText(data.getAddress());
            binding.tvDiamondOrderNum.setText(String.format(getString(R.string.goods_order_num_), data.getOrder_num()));
            binding.tvDiamondOrderTime.setText("订单时间：" + data.getTime());
        } else {
            binding.ivPriceType.setImageResource(R.mipmap.ic_bean);
            // The head-hanger button is made visible only for bean orders, so diamond orders
            // cannot reach the wear screen from here.
            binding.btnHeadHanger.setVisibility(View.VISIBLE);
            binding.beanExtraGroup.setVisibility(View.VISIBLE);

            binding.tvBeanOrderNum.setText(String.format(getString(R.string.goods_order_num_), data.getOrder_num()));
            binding.tvExchangeTime.setText(String.format(getString(R.string.goods_exchange_time_), data.getTime()));
        }
    }
}
