/*
 * Shows comment rows for DynamicDetailActivity: convert binds each CommentBean into one
 * dynamic_item_comment row.
 */
package com.ixvilix.meu.module_dynamic.dynamic_detail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvilix.meu.common_server.bean.CommentListBean;
import com.ixvilix.meu.module_dynamic.R;

import java.util.List;

/**
 * 评论列表：名字与内容
 */
public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean.CommentBean, BaseViewHolder> {

    public CommentAdapter(List<CommentListBean.DataBean.CommentBean> data) {
        super(R.layout.dynamic_item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean.CommentBean item) {
        // Name and content go into tv_name and tv_content of the reused row; setText returns the
        // helper, so the calls chain.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent());
    }
}
