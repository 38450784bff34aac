package com.ixvilix.meu.appeal;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvilix.meu.common_server.bean.AppealTypeBean;
import com.ixvilix.meu.module_message.R;

/**
 * 申诉类型Adapter
 */
public class AppealAdapter extends BaseQuickAdapter<AppealTypeBean.DataBean.ListBean, BaseViewHolder> {

    public AppealAdapter() {
        super(R.layout.message_item_appeal_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AppealTypeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_type, item.getContent());
    }

    /**
     * Item设置选中
     */
    public void setItemSelected(RecyclerView recyclerView, int position) {
        ImageView imageView = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);

        if (imageView != null) {
            imageView.setImageResource(R.mipmap.message_ic_select);
        }
    }

    /**
     * Item设置非选中
     */
    public void setItemUnselected(RecyclerView recyclerView, int position) {
        ImageView imageView = (ImageView) getViewByPosition(recyclerView, position, R.id.iv_select);

        if (imageView != null) {
            imageView.setImageResource(R.mipmap.message_ic_no_select);
        }
    }

}
