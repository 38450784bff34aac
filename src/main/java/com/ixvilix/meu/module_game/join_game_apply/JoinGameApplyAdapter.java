/*
 * Binds each join applicant to a row: avatar, name, signature or a placeholder, age as a decade, a
 * gender icon and badge colour, and an approve button. The button's look follows the item's
 * isAdopt value, both at bind time and when updateAdoptStatus changes it for a row already on
 * screen. Backgrounds are built on first use and shared by all rows.
 */
package com.ixvilix.meu.module_game.join_game_apply;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.noober.background.drawable.DrawableCreator;
import com.ixvilix.meu.common_server.bean.JoinGameApplyBean;
import com.ixvilix.meu.lib_common.utils.DateUtils;
import com.ixvilix.meu.module_game.R;

public class JoinGameApplyAdapter extends BaseQuickAdapter<JoinGameApplyBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Outlined look for a button not yet approved.
     */
    private Drawable strokeBackground;
    /**
     * Filled gradient look for an approved button.
     */
    private Drawable gradientBackground;
    private Drawable maleBackground;
    private Drawable femaleBackground;

    public JoinGameApplyAdapter() {
        super(R.layout.game_item_join_game_apply);
    }

    /**
     * Built on the first request during a bind and then cached, so every row shares one drawable
     * instead of building one per bind.
     */
    private Drawable getStrokeBackground() {
        if (strokeBackground == null) {
            strokeBackground = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(mContext, 4.0F))
                    .setStrokeWidth(1)
                    .setStrokeColor(Color.parseColor("#33cccc"))
                    .build();
        }
        return strokeBackground;
    }

    private Drawable getMaleBackground() {
        if (maleBackground == null) {
            maleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(mContext, 7.0F))
                    .setSolidColor(Color.parseColor("#7ED0FF"))
                    .build();
        }
        return maleBackground;
    }

    private Drawable getFemaleBackground() {
        if (femaleBackground == null) {
            femaleBackground = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(mContext, 7.0F))
                    .setSolidColor(Color.parseColor("#FF99CC"))
                    .build();
        }
        return femaleBackground;
    }

    private Drawable getGradientBackground() {
        if (gradientBackground == null) {
            gradientBackground = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtils.dp2px(mContext, 2.0F))
                    .setCornersRadius(ScreenUtils.dp2px(mContext, 4.0F))
                    .setGradientAngle(0)
                    .setGradientColor(Color.parseColor("#1bcdd5"), Color.parseColor("#0ee1b1"))
                    .build();
        }
        return gradientBackground;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JoinGameApplyBean.DataBean.ListBean item) {
        ImageUtil.getInstance().loadImage(mContext, helper.getView(R.id.iv_avatar), item.getUser_avatar_url());
        // An empty or null signature shows the placeholder text, and the birthday's decade is
        // formatted into the s_after string. Only the exact gender "male" gets the male icon; any
        // other value, null included, gets the female one. The approve button's taps go to the
        // activity's onItemChildClick.
        helper.setText(R.id.tv_name, item.getUser_name())
                .setText(R.id.tv_signature, TextUtils.isEmpty(item.getSignature()) ? mContext.getResources().getString(R.string.game_no_signature) : item.getSignature())
                .setText(R.id.tv_age, String.format(mContext.getResources().getString(R.string.s_after), DateUtils.getDecade(item.getBirthday())))
                .setImageResource(R.id.iv_gender, TextUtils.equals("male", item.getUser_gender()) ? R.mipmap.ic_male : R.mipmap.ic_female)
                .addOnClickListener(R.id.tv_adopt);
        // The button is restyled on every bind because a recycled view keeps the previous row's
        // look.
        styleAdoptButton(helper.getView(R.id.tv_adopt), item.getIsAdopt());
        // Same gender rule as the icon: anything but "male" gets the pink badge.
        helper.getView(R.id.v_gender_age_bg)
                .setBackground(TextUtils.equals(item.getUser_gender(), "male") ? getMaleBackground() : getFemaleBackground());
    }

    /**
     * 更新条目状态
     */
    public void updateAdoptStatus(int position, int status) {
        // position indexes getData() directly, so it must be a loaded row. The item is changed
        // first so that a later bind shows the new status.
        JoinGameApplyBean.DataBean.ListBean item = getData().get(position);
        item.setIsAdopt(status);
        // A row not laid out now is styled from the item when it is bound.
        TextViewDrawable button = (TextViewDrawable) getViewByPosition(position, R.id.tv_adopt);
        if (button == null) {
            return;
        }
        styleAdoptButton(button, status);
    }

    /**
     * 0 means not approved, and any other value shows as approved. Example: status 1 from an
     * approval gives the gradient background and white text and icon.
     */
    private void styleAdoptButton(TextViewDrawable button, int status) {
        if (status == 0) {
            button.setBackground(getStrokeBackground());
            button.setText(mContext.getString(R.string.game_adopt));
            button.setIconColor(ContextCompat.getColor(mContext, R.color.app_theme));
            button.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme));
        } else {
            button.setBackground(getGradientBackground());
            button.setText(mContext.getString(R.string.game_adopted));
            button.setIconColor(ContextCompat.getColor(mContext, R.color.white));
            button.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }
}
