/*
 * Binds constellation items into the horizontal selection list, showing each item's icon, match
 * index and name, and marks selection with a blue or pink image. toggleSelection flips one item's
 * is_select between 1 and 0. It updates that row's image directly rather than rebinding the row.
 */
package com.ixvilix.meu.module_matching.setting;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.module_matching.R;

public class ConstellationSettingAdapter extends BaseQuickAdapter<ConstellationInfoBean.DataBean.ListBean, BaseViewHolder> {

    public ConstellationSettingAdapter() {
        super(R.layout.matching_item_constellation_setting);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConstellationInfoBean.DataBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.iv_constellation);
        ImageUtil.getInstance().loadImage(mContext, imageView, ConstellationIcons.getConstellationIcon(item.getId()));
        // An is_select of 1 shows the blue image, and any other value shows pink. tv_desc is
        // registered for child clicks so the activity can open the detail dialog.
        helper.setText(R.id.tv_score, String.valueOf(item.getMatch_index()))
                .setText(R.id.tv_constellation, item.getName())
                .addOnClickListener(R.id.tv_desc)
                .setImageResource(R.id.iv_select, item.getIs_select() == 1 ?
                        R.mipmap.matching_bg_icon_constellation_blue : R.mipmap.matching_bg_icon_constellation_pink);
    }

    /**
     * 切换选中状态
     *
     * @param v        RecyclerView
     * @param position 下标
     */
    public void toggleSelection(RecyclerView v, int position) {
        ImageView imageView = (ImageView) getViewByPosition(v, position, R.id.iv_select);
        // If no row view is found for the position, or no item exists there, the tap leaves the
        // selection unchanged.
        if (imageView == null || getItem(position) == null) {
            return;
        }
        // Any current value other than 1 becomes 1, so 1 toggles to 0 and 0 toggles to 1. The
        // image and the bean are updated together.
        int isSelect = 1;
        if (getItem(position).getIs_select() == 1) {
            isSelect = 0;
        }
        imageView.setImageResource(isSelect == 1 ? R.mipmap.matching_bg_icon_constellation_blue : R.mipmap.matching_bg_icon_constellation_pink);
        getItem(position).setIs_select(isSelect);
    }
}
