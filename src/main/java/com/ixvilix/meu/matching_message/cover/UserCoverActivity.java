/*
 * Shows another user's cover page. It reads a user id and a type from the launching intent, asks
 * DetailViewModel for the matching detail, and fills in the photo, name, score, age, gender,
 * constellation and follow state when that data arrives. The follow button sends either a follow
 * or an unfollow request, each through its own ViewModel made on first use. isFollowing, set by
 * bindData and by both success observers, decides which request a tap sends. A successful follow
 * also opens the /matching/each_follow route with data merged from the follow reply and the last
 * bound detail.
 */
package com.ixvilix.meu.matching_message.cover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.ixvilix.meu.common_mvm.follow.add.FollowViewModel;
import com.ixvilix.meu.common_mvm.follow.cancel.CancelFollowViewModel;
import com.ixvilix.meu.common_mvm.matching_detail.DetailViewModel;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.common_server.bean.FollowInfoBean;
import com.ixvilix.meu.common_server.bean.MatchingDetailBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.example.fansonlib.utils.StatusBarUtils;
import com.ixvilix.meu.module_message.R;
import com.ixvilix.meu.module_message.databinding.UserCoverBinding;

public class UserCoverActivity extends MyBaseVmActivity<DetailViewModel, UserCoverBinding> {
    /**
     * Last detail that bindData accepted. It stays null until a detail with a non-null other user
     * arrives, and until then the follow observer skips navigation.
     */
    private MatchingDetailBean.DataBean matchingDetail;
    /**
     * Id from the intent; when it is empty or null, follow, unfollow and opening the profile all
     * do nothing.
     */
    private String otherUserId;
    /**
     * Decides the next request from the follow button: true sends an unfollow, false sends a
     * follow.
     */
    private boolean isFollowing;
    /**
     * These two ViewModels are created on the first follow or unfollow tap, so each observer is
     * registered once however often the button is tapped.
     */
    private FollowViewModel followViewModel;
    private CancelFollowViewModel cancelFollowViewModel;
    /**
     * Passed unchanged with the follow request; null when the launching intent has no "type"
     * extra.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.message_activity_user_cover;
    }

    @Override
    protected void initIntent() {
        if (getIntent() == null) {
            return;
        }
        // Without this extra no detail is requested and the page stays unbound; "type" is read
        // either way.
        if (getIntent().hasExtra("other_user_id")) {
            otherUserId = getIntent().getStringExtra("other_user_id");
            // If the reply comes before initData attaches its observer, LiveData still delivers
            // the latest value to that observer once it is active.
            requireViewModel().request(otherUserId);
        }
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the translucent status bar is set before the base class
        // does its own onCreate work.
        StatusBarUtils.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void bindListeners() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays disabled until a follow or unfollow request ends (handleState), so a second
                // tap can't send a second request. An empty id sends nothing and leaves it enabled.
                binding.ivFollow.setEnabled(TextUtils.isEmpty(otherUserId));
                if (isFollowing) {
                    cancelFollow();
                } else {
                    follow();
                }
            }
        });
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfo(otherUserId);
            }
        });
    }

    @Override
    protected void initData() {
        // Each new detail value rebinds the whole page through bindData, follow state included.
        requireViewModel().getDataLiveData().observe(this, new Observer<MatchingDetailBean.DataBean>() {
            @Override
            public void onChanged(MatchingDetailBean.DataBean dataBean) {
                bindData(dataBean);
            }
        });
    }

    /**
     * 取消关注请求
     */
    private void cancelFollow() {
        if (TextUtils.isEmpty(otherUserId)) {
            return;
        }
        // Built once and then reused, so one reply updates the button once rather than once per
        // earlier tap.
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);
            cancelFollowViewModel.getDataLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    // Success re-enables the button and flips the state so the next tap sends a
                    // follow.
                    binding.ivFollow.setEnabled(true);
                    isFollowing = false;
                    binding.ivFollow.setImageResource(R.mipmap.matching_ic_no_follow);
                }
            });
        }
        cancelFollowViewModel.request(otherUserId);
    }

    /**
     * 请求关注
     */
    private void follow() {
        if (TextUtils.isEmpty(otherUserId)) {
            return;
        }
        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getDataLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean dataBean) {
                    // Success re-enables the button and flips the state so the next tap sends an
                    // unfollow.
                    binding.ivFollow.setEnabled(true);
                    isFollowing = true;
                    binding.ivFollow.setImageResource(R.mipmap.matching_ic_follow);
                    // The route below needs the bound detail; without it the follow still counts
                    // and the icon changes, but no screen opens.
                    if (matchingDetail == null) {
                        return;
                    }
                    MatchingDetailBean.DataBean.OtherUserBean otherUser = matchingDetail.getOther_user();
                    if (otherUser == null) {
                        return;
                    }
                    // Merges two sources: my picture comes from the follow reply; the other user's
                    // id, name and picture come from the bound detail; the degree comes from the
                    // detail's top level, not from the other user.
                    FollowInfoBean followInfoBean = new FollowInfoBean();
                    followInfoBean.setMyPicture(dataBean.getAvatar_url());
                    followInfoBean.setOtherUserId(otherUser.getId());
                    followInfoBean.setOtherUserName(otherUser.getName());
                    followInfoBean.setDegrees(matchingDetail.getMatching_degree());
                    followInfoBean.setOtherPicture(otherUser.getPicture_url());

                    ARouter.getInstance()
                            .build("/matching/each_follow")
                            .withSerializable("info", followInfoBean)
                            .navigation();
                }
            });
        }
        // The type from the intent goes with the request, and the reply reaches the observer
        // above.
        followViewModel.follow(otherUserId, type);
    }

    private void openUserInfo(String otherUserId) {
        if (!TextUtils.isEmpty(otherUserId)) {
            // Started for a result with request code 10001.
            ARouter.getInstance().build("/person/user_info")
                    .withString("user_id", otherUserId)
                    .navigation(this, 10001);
        }
    }

    /**
     * A "complete" or "error" state re-enables the follow button after the base handling. Any
     * other state, or null, leaves the button as it is.
     */
    @Override
    protected void handleState(StateResult state) {
        super.handleState(state);
        // 请求结束（成功、失败或出错）后关注按钮可再次点击
        if (state != null && ("complete".equals(state.getState()) || "error".equals(state.getState()))) {
            binding.ivFollow.setEnabled(true);
        }
    }

    @Override
    protected DetailViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DetailViewModel.class);
    }

    /**
     * Launches this screen; the extra keys here must match the ones initIntent reads.
     */
    public static void start(Activity activity, String otherUserId, String type) {
        Intent intent = new Intent(activity, UserCoverActivity.class);
        intent.putExtra("other_user_id", otherUserId);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    private void bindData(MatchingDetailBean.DataBean dataBean) {
        // Null data or a null other user leaves both the page and matchingDetail unchanged.
        if (dataBean == null) {
            return;
        }
        MatchingDetailBean.DataBean.OtherUserBean otherUser = dataBean.getOther_user();
        if (otherUser == null) {
            return;
        }
        // Stored only after both null checks pass, so the follow observer never sees a detail
        // missing the other user object.
        matchingDetail = dataBean;
        ImageUtil.getInstance().loadImage(this, binding.ivCover,
                otherUser.getPicture_url());
        // This degree comes from the other user; for example, 87 shows "匹配度 87".
        binding.tvMatchingDegree.setText(String.format("匹配度 %d", otherUser.getMatching_degree()));
        binding.tvName.setText(otherUser.getName());

        // The score becomes text with 分 appended before the builder's 0.5 proportion is set; for
        // example, 92 gives "92分".
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(otherUser.getAl_score() + "");
        builder.append("分");
        builder.setProportion(0.5f);
        binding.tvScore.setText(builder.create());

        // Only the exact value "male" gives 男; any other value, null included, gives 女. Age 24,
        // male and constellation X make "24岁/男/X".
        String gender = TextUtils.equals(otherUser.getGender(), "male") ? "男" : "女";
        String description = String.format("%d岁", otherUser.getAge())
                + "/" + gender + "/" + otherUser.getConstellation();
        binding.tvInfo.setText(description);

        // Both "follow" and "each_follow" count as following. Any other status, null included,
        // shows the unfollowed icon and makes the next tap a follow.
        isFollowing = TextUtils.equals(otherUser.getFollow_status(), "each_follow") || TextUtils.equals(otherUser.getFollow_status(), "follow");
        binding.ivFollow.setImageResource(isFollowing ? R.mipmap.matching_ic_follow : R.mipmap.matching_ic_no_follow);
    }
}
