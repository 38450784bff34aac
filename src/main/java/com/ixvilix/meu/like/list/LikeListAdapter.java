/*
 * Binds each like row: who liked, the liked text, its time and the dynamic text, plus an optional
 * block for the liked comment with its like button. The activity calls disableLikeButton before a
 * like request, and updateLikeState after success, which writes the new count and state back into
 * the item. enableLikeButton restores the button when the request ends. Rows that are off screen
 * are refreshed with notifyItemChanged, and convert then redraws them from the stored item.
 */
package com.ixvilix.meu.like.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.TimeUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.ixvilix.meu.common_server.bean.LikeListBean;
import com.ixvilix.meu.common_ui.HeadHangerView;
import com.ixvilix.meu.common_ui.comment_view.ga_view.GenderAgeView;
import com.ixvilix.meu.lib_common.utils.DateUtils;
import com.ixvilix.meu.module_message.R;

/**
 * 赞列表
 */
public class LikeListAdapter extends BaseQuickAdapter<LikeListBean.DataBean.ListBean,BaseViewHolder> {
    public LikeListAdapter() {
        super(R.layout.message_item_like);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LikeListBean.DataBean.ListBean item) {
        LikeListBean.DataBean.ListBean.LikeUserBean likeUser = item.getLike_user();
        // With no liker data, the avatar, name and gender/age views keep whatever a recycled row
        // last showed.
        if (likeUser != null) {
            HeadHangerView headView = helper.getView(R.id.iv_avatar);
            headView.setHeadHanger(likeUser.getPhoto_frame());
            headView.setHead(likeUser.getAvatar_url());
            helper.setText(R.id.tv_name, likeUser.getName());
            GenderAgeView genderAgeView = helper.getView(R.id.gender_age_view);
            genderAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), DateUtils.getAge(likeUser.getBirthday())));
            genderAgeView.setGender(likeUser.getGender());
        }
        // ctime is read as seconds and multiplied by 1000 to get milliseconds for formatTime. The
        // three click targets are registered again on each bind, so the activity's child click
        // listener receives them.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtils.formatTime(Long.parseLong(item.getCtime()) * 1000))
                .setText(R.id.tv_dynamic_content, item.getDynamic_content())
                .addOnClickListener(R.id.tv_comment_like)
                .addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.tv_dynamic_content);
        // 评论
        if (item.getComment() != null) {
            LikeListBean.DataBean.ListBean.CommentBean comment = item.getComment();
            GenderAgeView genderAgeView = helper.getView(R.id.comment_gender_age_view);
            genderAgeView.setAge(String.format(mContext.getResources().getString(R.string.s_after), DateUtils.getAge(comment.getUser_birthday())));
            genderAgeView.setGender(comment.getUser_gender());
            // 评论是否被删除
            helper.getView(R.id.cl_comment).setVisibility(TextUtils.isEmpty(comment.getId()) ? View.GONE : View.VISIBLE);
            helper.setText(R.id.tv_comment_name, comment.getUser_name())
                    .setText(R.id.tv_comment_content,comment.getContent())
                    .setText(R.id.tv_comment_like,String.valueOf(comment.getLike_num()));
            // 是否已点赞
            TextViewDrawable likeTv = helper.getView(R.id.tv_comment_like);
            // A recycled row may carry a button disabled during an earlier like.
            likeTv.setEnabled(true);
            // is_like 1 shows the filled red icon. Any other value shows the plain icon in the
            // normal font colour.
            if (comment.getIs_like() == 1) {

                likeTv.setVectorDrawableLeft(R.mipmap.dynamic_liked);
                likeTv.setTextColor(mContext.getResources().getColor(R.color.dynamic_red_like));
            } else {
                likeTv.setVectorDrawableLeft(R.mipmap.dynamic_like);
                likeTv.setTextColor(mContext.getResources().getColor(R.color.font_2));
            }
        } else {
            // Without a comment object the whole comment block is hidden, and toggleLike refuses
            // to act on such rows.
            helper.getView(R.id.cl_comment).setVisibility(View.GONE);
        }

    }

    /**
     * 点赞期间禁止点赞
     */
    public void disableLikeButton(int position) {
        // A null view means the row is not on screen, and then nothing is disabled.
        TextView likeButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (likeButton != null) {
            likeButton.setEnabled(false);
        }
    }

    /**
     * 点赞处理
     */
    public void updateLikeState(int position, int state) {
        // The row view is null when the row is off screen: the stored count and is_like are still
        // written, and the row is rebound so it shows them when it comes back.
        TextViewDrawable likeButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (likeButton != null) {
            likeButton.setEnabled(true);
        }
        // A position past the data size or an empty slot stops here, with the button already
        // enabled again. getComment() is assumed non-null, which toggleLike checks before any
        // request.
        if (position >= getData().size() || getData().get(position) == null) {
            return;
        }
        int likeNum = getData().get(position).getComment().getLike_num();
        // 设置点赞/取消点赞数量
        int num = (state == 1 ? likeNum + 1 : likeNum - 1);
        getData().get(position).getComment().setLike_num(num);
        getData().get(position).getComment().setIs_like(state);
        if (likeButton == null) {
            notifyItemChanged(position);
            return;
        }
        likeButton.setText(String.valueOf(num));
        // 设置点赞状态
        likeButton.setVectorDrawableLeft(state == 1 ? R.mipmap.dynamic_liked: R.mipmap.dynamic_like);
        likeButton.setTextColor(mContext.getResources()
                .getColor(state == 1 ? R.color.dynamic_red_like : R.color.font_2));
    }


    /**
     * 点赞成功
     */
    public void enableLikeButton(int position) {
        // Only enables the button again; the count and icon are left as they are. A row off screen
        // is rebound, which enables its button.
        TextViewDrawable likeButton = (TextViewDrawable) getViewByPosition(position, R.id.tv_comment_like);
        if (likeButton != null) {
            likeButton.setEnabled(true);
        } else {
            notifyItemChanged(position);
        }
    }
}
