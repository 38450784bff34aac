/*
 * Binds each room list entry to a room card: owner name, room number, title, type, popularity,
 * gender icon and age label, lock icon, and the avatar with an optional photo frame. The name
 * turns red for VIP owners, and gender picks both the icon and the age colour. After binding,
 * setRoomBackground colours the card by its position in the list.
 */
package com.ixvilix.app.module_game.index;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_server.bean.RoomListBean;
import com.ixvilix.meu.lib_common.utils.DateUtils;
import com.ixvilix.meu.module_game.R;

public class OnlineAdapter extends BaseQuickAdapter<RoomListBean.DataBean.ListBean, BaseViewHolder> {

    public OnlineAdapter() {
        super(R.layout.game_item_room_2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RoomListBean.DataBean.ListBean item) {

        // The room number is shown as "No." followed by the room id, so room 37 reads "No.37".
        helper.setText(R.id.tv_user_name, item.getUser_name())
                .setText(R.id.tv_room_num, "No." + item.getId())
                .setText(R.id.tv_name, item.getName())
                .setTextColor(R.id.tv_user_name, Color.parseColor(item.getIs_vip() == 1 ? "#F76565" : "#ffffff"))
                .setText(R.id.tv_room_type, item.getRoom_type_name())
                .setText(R.id.tv_popularity, String.valueOf(item.getPopularity()))
                .setImageResource(R.id.iv_gender, TextUtils.equals(item.getGender(), "male") ? R.mipmap.game_ic_male : R.mipmap.game_ic_female)
                .setTextColor(R.id.tv_age, Color.parseColor(TextUtils.equals(item.getGender(), "male") ? "#6cb5e9" : "#ff9cca"))
                .setText(R.id.tv_age, String.format(mContext.getResources().getString(R.string.s_after), DateUtils.getAge(item.getUser_birthday())));

        int is_lock = item.getIs_lock();
        View iv_lock = helper.getView(R.id.iv_lock);
        // A lock flag of 1 shows the lock icon; any other value removes it with GONE.
        iv_lock.setVisibility(is_lock == 1 ? View.VISIBLE : View.GONE);

        ImageView avatar = helper.getView(R.id.iv_avatar);
        ImageView hangerView = helper.getView(R.id.iv_hanger);
        ImageUtil.getInstance().loadImage(mContext, avatar, item.getUser_avatar_url());
        // The frame view is hidden when there is no frame URL, so a recycled row does not show a
        // previous item's frame.
        if (!TextUtils.isEmpty(item.getPhoto_frame())) {
            Glide.with(mContext)
                    .load(item.getPhoto_frame())
                    .into(hangerView);
            hangerView.setVisibility(View.VISIBLE);
        } else {
            hangerView.setVisibility(View.GONE);
        }

        setRoomBackground(helper);
    }

    private void setRoomBackground(BaseViewHolder helper) {

        int layoutPosition = helper.getLayoutPosition();
        // Card colours cycle every four rows by layout position: 0 green, 1 blue, 2 orange, 3
        // violet. Position 6 gives 6 % 4 = 2, orange; a negative position gives a negative
        // remainder, which falls to the green default.
        int mod = layoutPosition % 4;

        int roomBg = 0;
        int roomNumBg = 0;
        switch (mod) {

            case 0:
            default:
                roomBg = R.mipmap.game_room_green_bg;
                roomNumBg = R.mipmap.game_room_num_green_bg;
                break;
            case 1:
                roomBg = R.mipmap.game_room_blue_bg;
                roomNumBg = R.mipmap.game_room_num_blue_bg;
                break;
            case 2:
                roomBg = R.mipmap.game_room_orange_bg;
                roomNumBg = R.mipmap.game_room_num_orange_bg;
                break;
            case 3:
                roomBg = R.mipmap.game_room_violet_bg;
                roomNumBg = R.mipmap.game_room_num_violet_bg;
                break;

        }

        // The card background and the room number badge come from the same case, so their colours
        // match.
        helper.setImageResource(R.id.iv_bg, roomBg);
        helper.setBackgroundRes(R.id.tv_room_num, roomNumBg);
    }
}
