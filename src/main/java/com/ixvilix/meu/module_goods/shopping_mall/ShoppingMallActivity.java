/*
 * A screen with no behaviour beyond its layout: it supplies goods_activity_shopping_mall to
 * BaseActivity, which is typed on the root-only GoodsActivityShoppingMallBinding.
 */
package com.ixvilix.meu.module_goods.shopping_mall;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.base.BaseActivity;
import com.ixvilix.meu.module_goods.R;
import com.ixvilix.meu.module_goods.binding.GoodsActivityShoppingMallBinding;

/**
 * 商城（游戏页打开，附带 shopping_mall_type）
 */
@Route(path = "/goods/shopping_mall")
public class ShoppingMallActivity extends BaseActivity<GoodsActivityShoppingMallBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.goods_activity_shopping_mall;
    }
}
