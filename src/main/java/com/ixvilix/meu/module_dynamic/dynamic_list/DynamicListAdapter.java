/*
 * Renders post rows and tracks which rows have a like request in flight so their like button stays
 * disabled. Positions given to setLikeLoading, updateLikeState and restoreItem are data positions:
 * each adds the header count before notifying, and convert subtracts it to look up the flag.
 * DynamicChildClickListener calls setLikeLoading before a request and updateLikeState or
 * restoreItem when it ends, and reads PIC_IDS to turn a tapped grid cell into an image index.
 */
package com.ixvilix.meu.module_dynamic.dynamic_list;

import android.util.SparseBooleanArray;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.module_dynamic.R;

import java.util.List;

/**
 * 动态列表：头像、名字、内容、图片与点赞；位置参数均为数据位置（不含头部）
 */
public class DynamicListAdapter extends BaseQuickAdapter<DynamicListBean.DataBean.DynamicBean, BaseViewHolder> {

    /**
     * Order matters: index i is the grid cell for image i.
     */
    static final int[] PIC_IDS = {R.id.iv_pic_1, R.id.iv_pic_2, R.id.iv_pic_3, R.id.iv_pic_4,
            R.id.iv_pic_5, R.id.iv_pic_6, R.id.iv_pic_7, R.id.iv_pic_8, R.id.iv_pic_9};

    /**
     * 同一用户的动态列表：头像与名字不再打开该用户
     */
    private final boolean isUserList;
    /**
     * 点赞请求中的行
     */
    private final SparseBooleanArray likeLoading = new SparseBooleanArray();

    public DynamicListAdapter(List<DynamicListBean.DataBean.DynamicBean> data, boolean isUserList) {
        super(R.layout.dynamic_item_dynamic, data);
        this.isUserList = isUserList;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListBean.DataBean.DynamicBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_like, String.valueOf(item.getLike_num()))
                .addOnClickListener(R.id.tv_like);
        TextView like = helper.getView(R.id.tv_like);
        like.setCompoundDrawablesWithIntrinsicBounds(item.getIs_like() == 1 ? R.mipmap.dynamic_liked : R.mipmap.dynamic_like, 0, 0, 0);
        // Example: with one header, layout position 3 reads the flag for data position 2.
        like.setEnabled(!likeLoading.get(helper.getLayoutPosition() - getHeaderLayoutCount()));
        ImageUtil.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_avatar), item.getAvatar_url());
        if (!isUserList) {
            helper.addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.tv_name);
        }
        List<DynamicListBean.DataBean.Img> imgs = item.getOimgs();
        // A null image list counts as zero, hiding the single image and every grid cell.
        int count = imgs == null ? 0 : imgs.size();
        // 一张图用大图，多张图用九宫格
        helper.setVisible(R.id.iv_pic, count == 1);
        if (count == 1) {
            ImageUtil.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), imgs.get(0).getUrl());
            helper.addOnClickListener(R.id.iv_pic);
        }
        for (int i = 0; i < PIC_IDS.length; i++) {
            // Count 3 shows cells 0 to 2 and hides 3 to 8; count 1 hides the whole grid because
            // iv_pic is used; more than nine images show only the first nine.
            boolean shown = count > 1 && i < count;
            helper.setVisible(PIC_IDS[i], shown);
            if (shown) {
                ImageUtil.getInstance().loadImage(mContext, (ImageView) helper.getView(PIC_IDS[i]), imgs.get(i).getUrl());
                helper.addOnClickListener(PIC_IDS[i]);
            }
        }
    }

    /**
     * 点赞请求中：该行的点赞按钮不可点
     */
    public void setLikeLoading(int position) {
        likeLoading.put(position, true);
        notifyItemChanged(position + getHeaderLayoutCount());
    }

    /**
     * 点赞或取消点赞成功
     *
     * @param isLike 1 已点赞，0 未点赞
     */
    public void updateLikeState(int position, int isLike) {
        DynamicListBean.DataBean.DynamicBean item = getItem(position);
        // Only a real change touches the count: like_num 5 with is_like 0 and isLike 1 becomes 6,
        // while a repeated result leaves both unchanged.
        if (item != null && item.getIs_like() != isLike) {
            item.setIs_like(isLike);
            item.setLike_num(item.getLike_num() + (isLike == 1 ? 1 : -1));
        }
        restoreItem(position);
    }

    /**
     * 请求结束，恢复该行
     */
    public void restoreItem(int position) {
        likeLoading.delete(position);
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
