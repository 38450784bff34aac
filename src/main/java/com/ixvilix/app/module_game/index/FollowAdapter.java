/*
 * Binds each followed-player entry to one row of the follow list. The avatar widget gets the
 * user's avatar URL and photo frame, and the name text gets the user name. The base quick adapter
 * inflates the row layout given in the constructor and calls convert once for each item it shows.
 */
package com.ixvilix.app.module_game.index;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvilix.meu.common_server.bean.FollowPlayerGameBean;
import com.ixvilix.meu.common_ui.HeadHangerView;
import com.ixvilix.meu.module_game.R;

public class FollowAdapter extends BaseQuickAdapter<FollowPlayerGameBean.DataBean.ListBean, BaseViewHolder> {

    public FollowAdapter() {
        super(R.layout.game_item_index_follow);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowPlayerGameBean.DataBean.ListBean item) {

        HeadHangerView iv_avatar = helper.getView(R.id.iv_avatar);
        iv_avatar.setHead(item.getUser_avatar_url());
        iv_avatar.setHeadHanger(item.getPhoto_frame());
        helper.setText(R.id.tv_name, item.getUser_name());
    }
}
