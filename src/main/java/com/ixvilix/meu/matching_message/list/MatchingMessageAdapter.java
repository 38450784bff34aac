/*
 * Fills one row of a follower list with the person's avatar and name.
 */
package com.ixvilix.meu.matching_message.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.MatchingMessageBean;
import com.ixvilix.meu.module_message.R;

/**
 * 匹配消息：关注我的人
 */
public class MatchingMessageAdapter extends BaseQuickAdapter<MatchingMessageBean.DataBean.ListBean, BaseViewHolder> {
    public MatchingMessageAdapter() {
        super(R.layout.message_item_matching);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchingMessageBean.DataBean.ListBean item) {
        // The image is loaded through the shared image utility, with the adapter's context.
        ImageUtil.getInstance().loadImage(mContext, helper.getView(R.id.iv_avatar), item.getAvatar_url());
        helper.setText(R.id.tv_name, item.getName());
    }
}
