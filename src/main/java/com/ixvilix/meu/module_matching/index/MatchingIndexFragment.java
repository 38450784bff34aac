/*
 * Hosts the matching home screen: a star view of recommended users, an online count and four match
 * buttons (al, sincerely, fate, constellation). Matching info from MatchingInfoViewModel becomes a
 * MatchingFlags snapshot in matchingProgress. Each button first sends logged-out users to login,
 * then opens either MatchingActivity for that mode or SubjectActivity with the steps still
 * missing. RxBus events, registered in initData and dropped in onDestroy, mark steps complete and
 * rerun a start, reload the info or overwrite the flags. The recommend list is cached as JSON, so
 * a stored copy shows before the fresh fetch arrives.
 */
package com.ixvilix.meu.module_matching.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.google.gson.Gson;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_server.bean.RecommendFriendBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingIndexBinding;
import com.ixvilix.meu.module_matching.recommend_friend.RecommendFriendViewModel;
import com.ixvilix.meu.module_matching.setting.MatchingInfoViewModel;
import com.ixvilix.meu.module_matching.setting.SettingActivity;
import com.ixvilix.meu.module_matching.subject.SubjectActivity;
import com.ixvilix.meu.module_matching.view.starview.StarUserItem;
import com.ixvilix.meu.module_matching.view.starview.StarView;

import java.util.ArrayList;
import java.util.List;

public class MatchingIndexFragment extends ToolbarVmFragment<RecommendFriendViewModel, MatchingIndexBinding> {

    /**
     * Created lazily by the first loadMatchingInfo call, which also attaches its single observer.
     */
    private MatchingInfoViewModel infoViewModel;

    /**
     * Stays null until the first non-null matching info arrives; while it is null, every start
     * method returns silently after its login check.
     */
    private MatchingFlags matchingProgress;

    /**
     * Login is checked before the flags, so a logged-out user reaches the login route even when no
     * matching info has loaded.
     */
    private void startFateMatch() {
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (matchingProgress == null) return;
        // Fate needs birthday/gender and fate password, plus either picture or al picture. For
        // example, all but the picture complete still opens the match.
        if (matchingProgress.isBirthdayGenderComplete() && matchingProgress.isFatePasswordComplete() && (matchingProgress.isPictureComplete() || matchingProgress.isAlPictureComplete())) {
            MatchingActivity.startFate(activity);
        } else {
            // Each boolean passed is true for a step that is still missing. The third is true only
            // when neither picture nor al picture is complete.
            SubjectActivity.startSubject(activity, !matchingProgress.isBirthdayGenderComplete(), false, (!matchingProgress.isPictureComplete() && !matchingProgress.isAlPictureComplete()),
                    !matchingProgress.isFatePasswordComplete(), false, false,
                    "fate");
        }
    }

    private void startSincerelyMatch() {
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (matchingProgress == null) return;
        // Same shape as fate, with the subject in place of the fate password.
        if (matchingProgress.isBirthdayGenderComplete() && matchingProgress.isSubjectComplete() && (matchingProgress.isPictureComplete() || matchingProgress.isAlPictureComplete())) {
            MatchingActivity.startSincerely(activity);
        } else {
            // The six flags keep one order across all four starts: birthday/gender, subject,
            // picture, fate password, al picture, constellation. Sincerely fills the subject slot
            // and leaves fate password, al picture and constellation false.
            SubjectActivity.startSubject(activity, !matchingProgress.isBirthdayGenderComplete(), !matchingProgress.isSubjectComplete(), (!matchingProgress.isPictureComplete() && !matchingProgress.isAlPictureComplete()), false,
                    false, false, "sincerely");
        }
    }

    private void startAlMatch() {
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (matchingProgress == null) return;

        // Al ignores picture, fate password and subject; only birthday/gender and al picture count.
        if (matchingProgress.isBirthdayGenderComplete() && matchingProgress.isAlPictureComplete()) {
            MatchingActivity.startAl(activity);
        } else {
            // For example, birthday/gender complete but al picture missing sends true only in the
            // al picture slot, with mode "al".
            SubjectActivity.startSubject(activity, !matchingProgress.isBirthdayGenderComplete(), false, false, false,
                    !matchingProgress.isAlPictureComplete(), false, "al");
        }
    }

    private void startConstellationMatch() {
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }
        if (matchingProgress == null) return;

        // Opens the match only when constellation and either picture or al picture are complete.
        // Every other combination goes to SubjectActivity. Birthday/gender is passed along but never
        // checked here.
        if (!matchingProgress.isPictureComplete() && !matchingProgress.isAlPictureComplete() || (!matchingProgress.isConstellationComplete())) {
            // && binds tighter than ||, so the test above reads as (neither picture) or (no
            // constellation). For example, picture done and constellation missing lands here with
            // only the constellation slot true, plus the birthday/gender slot if that is also
            // missing.
            SubjectActivity.startSubject(activity, !matchingProgress.isBirthdayGenderComplete(), false, (!matchingProgress.isPictureComplete() && !matchingProgress.isAlPictureComplete()), false,
                    false, !matchingProgress.isConstellationComplete(), "constellation");
        } else {
            MatchingActivity.startConstellation(activity);
        }
    }


    public static MatchingIndexFragment newInstance() {
        return new MatchingIndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matching_fragment_index_2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("=====f", "onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("=====f", "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("=====f", "onResume");
        // Resumed here and paused in onPause, so the star view follows the fragment's foreground
        // state; onDestroy cancels it outright.
        binding.starView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.starView.pause();

        Log.e("=====f", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("=====f", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("=====f", "onDestroy");
        binding.starView.cancel();
        // Pairs with the register call in initData.
        MyRxbus2.getInstance().unRegister(this);
    }


    /**
     * Completion events set the flags locally and re-run the start, so the user lands in the match
     * without waiting for a reload. If picture and al picture are both still incomplete, fate goes
     * back to SubjectActivity.
     */
    @Subscribe(eventTag = 1017)
    public void receiveCompleteFateSetting() {
        if (matchingProgress != null) {
            matchingProgress.markFateComplete();
        }
        startFateMatch();
    }

    @Subscribe(eventTag = 1018)
    public void receiveCompleteSincerelySetting() {
        // Works like the fate and al handlers: if no flags have loaded yet, the mark is skipped
        // and the start returns after the login check without opening anything.
        if (matchingProgress != null) {
            matchingProgress.markSincerelyComplete();
        }
        startSincerelyMatch();
    }

    @Subscribe(eventTag = 1016)
    public void receiveCompleteAlSetting() {
        if (matchingProgress != null) {
            matchingProgress.markAlComplete();
        }
        startAlMatch();
    }

    /**
     * Sets constellation and picture complete. The constellation condition also accepts al
     * picture in place of picture.
     */
    @Subscribe(eventTag = 1024)
    public void receiveCompleteConstellationSetting() {
        if (matchingProgress != null) {
            matchingProgress.markConstellationComplete();
        }
        startConstellationMatch();
    }

    @Subscribe(eventTag = 1019)
    public void receiveUpdateAl(MatchingInfoBean.DataBean data) {
        // Unlike loadMatchingInfo, this writes into the existing flags object and opens nothing.
        // An update that arrives before the first load is dropped entirely, including the
        // UserInfoHelper values.
        if (data != null && matchingProgress != null) {
            matchingProgress.setBirthdayGenderComplete(data.getIs_complete_birthday_gender());
            matchingProgress.setSubjectComplete(data.getIs_complete_subject());
            matchingProgress.setPictureComplete(data.getIs_complete_picture());
            matchingProgress.setAlPictureComplete(data.getIs_complete_al_picture());
            matchingProgress.setFatePasswordComplete(data.getIs_complete_fate_password());
            matchingProgress.setConstellationComplete(data.getIs_complete_constellation());
            UserInfoHelper.setAlScore(data.getAl_score());
            UserInfoHelper.setAlPictureUrl(data.getAl_picture_url());
            UserInfoHelper.setPictureUrl(data.getPicture_url());

            // The settings icon shows only once birthday/gender is complete.
            binding.toolbar.getRightImg().setVisibility(matchingProgress.isBirthdayGenderComplete() ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        // Both login and gender/age events re-request matching info, and the result replaces
        // matchingProgress with a fresh object once it arrives.
        loadMatchingInfo();
    }

    @Subscribe(eventTag = 1022)
    public void receiveSetGenderAge() {
        loadMatchingInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered before anything loads, so completion and update events are caught from the
        // start.
        MyRxbus2.getInstance().register(this);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.starView.getLayoutParams();
        // The star view's height is set to the screen width in pixels.
        params.height = ScreenUtils.getScreenWidth(activity);
        binding.starView.setLayoutParams(params);

        loadMatchingInfo();
        // A cached recommend list is shown at once; the list is fetched either way, and its result
        // replaces the cached one.
        String json = SpUtils.getInstance().getString("s_recommend_friend");
        if (!TextUtils.isEmpty(json)) {
            showRecommendFriends(new Gson().fromJson(json, RecommendFriendBean.DataBean.class));
        }
        requireViewModel().loadData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.toolbar.getTitleTextView().getPaint().setFakeBoldText(true);
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, SettingActivity.class));
            }
        });
        binding.btnAl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlMatch();
            }
        });
        binding.btnSincerely.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSincerelyMatch();
            }
        });
        binding.btnFate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startFateMatch();
            }
        });
        binding.btnConstellation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startConstellationMatch();
            }
        });
        // Avatar taps use the same profile route and request code 10001 as the card adapter.
        binding.starView.setOnClickAvatarListener(new StarView.OnAvatarClickListener() {
            @Override
            public void onAvatarClick(String userId) {
                openUserInfo(userId);
            }
        });
    }

    public void loadMatchingInfo() {
        // The view model and its observer are set up only once, so later calls from the login and
        // gender/age events just trigger another load instead of stacking observers.
        if (infoViewModel == null) {
            infoViewModel = ViewModelProviders.of(this).get(MatchingInfoViewModel.class);

            // Observing with this fragment as lifecycle owner stops updates once it is destroyed.
            infoViewModel.getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean data) {
                    if (data != null) {
                        // A fresh instance is made per result, so all six flags, including
                        // constellation, come from the server.
                        matchingProgress = new MatchingFlags();
                        matchingProgress.setBirthdayGenderComplete(data.getIs_complete_birthday_gender());
                        matchingProgress.setSubjectComplete(data.getIs_complete_subject());
                        matchingProgress.setPictureComplete(data.getIs_complete_picture());
                        matchingProgress.setAlPictureComplete(data.getIs_complete_al_picture());
                        matchingProgress.setFatePasswordComplete(data.getIs_complete_fate_password());
                        matchingProgress.setConstellationComplete(data.getIs_complete_constellation());

                        // Each load also pushes the al score and both picture URLs into
                        // UserInfoHelper, overwriting earlier values.
                        UserInfoHelper.setAlScore(data.getAl_score());
                        UserInfoHelper.setAlPictureUrl(data.getAl_picture_url());
                        UserInfoHelper.setPictureUrl(data.getPicture_url());

                        binding.toolbar.getRightImg().setVisibility(matchingProgress.isBirthdayGenderComplete() ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
        infoViewModel.loadData();
    }


    @Override
    protected void initObserve() {
        requireViewModel().getLiveData().observe(this, new Observer<RecommendFriendBean.DataBean>() {
            @Override
            public void onChanged(RecommendFriendBean.DataBean data) {
                if (data != null) {
                    // The result is stored before it is shown, so the next initData can display it
                    // straight from the cache.
                    SpUtils.getInstance().putString("s_recommend_friend", new Gson().toJson(data));
                    showRecommendFriends(data);
                }
            }
        });
    }

    private void showRecommendFriends(RecommendFriendBean.DataBean data) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("共有");
        // The online count sits between two fixed text parts and gets its own foreground colour;
        // for example, 120 shows as the prefix, a coloured "120", then the suffix.
        builder.append(data.getCurr_online_num() + "").setForegroundColor(Color.parseColor("#ffff00"));
        builder.append("人参与匹配");
        SpannableStringBuilder info = builder.create();

        binding.tvOnlineNum.setText(info);

        // A null list leaves the star view's previous users in place; start() is called either
        // way.
        if (data.getList() != null) {
            List<StarUserItem> users = new ArrayList<>();
            for (RecommendFriendBean.DataBean.ListBean listBean : data.getList()) {
                // Only id and avatar URL are carried over, and the id is what a later avatar click
                // hands to openUserInfo.
                users.add(new StarUserItem(listBean.getId(), listBean.getAvatar_url()));
            }
            binding.starView.setUserList(users);
        }
        binding.starView.start();
    }

    @Override
    @NonNull
    protected RecommendFriendViewModel createViewModel() {
        // Scoped to this fragment, so the same RecommendFriendViewModel instance is returned for
        // the fragment's lifetime.
        return ViewModelProviders.of(this).get(RecommendFriendViewModel.class);
    }

    /**
     * Null or empty ids open nothing.
     */
    private void openUserInfo(String to_id) {
        if (!TextUtils.isEmpty(to_id)) {
            ARouter.getInstance().build("/person/user_info")
                    .withString("user_id", to_id)
                    .navigation(activity, 10001);
        }
    }
}
