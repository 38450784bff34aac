/*
 * Supplies banner pages for the dynamic screen, one image per BannerBean list entry, loaded
 * through ImageUtil into the holder's ImageView.
 */
package com.ixvilix.meu.module_dynamic.dynamic_list;

import android.content.Context;

import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 动态页 Banner：每页一张图
 */
public class DynamicBannerAdapter extends BannerImageAdapter<BannerBean.DataBean.ListBean> {

    private final Context context;

    public DynamicBannerAdapter(Context context, List<BannerBean.DataBean.ListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean.DataBean.ListBean data, int position, int size) {
        // Uses the context given at construction; position and size go unused because each page
        // shows only its own image url.
        ImageUtil.getInstance().loadImage(context, holder.imageView, data.getImg_url());
    }
}
