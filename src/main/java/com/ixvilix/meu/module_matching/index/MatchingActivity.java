/*
 * Runs one matching screen whose mode is the type string (al, sincerely, constellation or fate)
 * passed in the launching intent. A ResultViewModel request fetches a page of candidate cards
 * while a wave animation plays around the user's avatar. The reply is kept in matchingList and
 * handed to a swipeable card stack once the wave stops; if there are no cards, the empty page is
 * shown instead. Each swipe first asks handlePageSlide whether sliding is allowed, then asks
 * PageSlideViewModel for the next permission, so a daily limit can block the following swipe.
 * Follow, unfollow and detail taps from the cards are answered through further view models.
 */
package com.ixvilix.meu.module_matching.index;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppContextHolder;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogCancelListener;
import com.example.fansonlib.widget.dialogfragment.base.DialogConfirmListener;
import com.ixvilix.meu.common_mvm.follow.add.FollowViewModel;
import com.ixvilix.meu.common_mvm.follow.cancel.CancelFollowViewModel;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.common_server.bean.FollowInfoBean;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_server.bean.MatchingResultBean;
import com.ixvilix.meu.common_server.bean.PageSlideBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.utils.AppMarketUtils;
import com.example.fansonlib.utils.StatusBarUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingActivityBinding;
import com.ixvilix.meu.module_matching.degrees.DegreesActivity;
import com.ixvilix.meu.module_matching.each_follow.EachFollowActivity;
import com.ixvilix.meu.module_matching.fate_password.FatePassword2Activity;
import com.ixvilix.meu.module_matching.fate_password.MatchingEmptyFragment;
import com.ixvilix.meu.module_matching.result.ResultViewModel;
import com.ixvilix.meu.module_matching.setting.ConstellationProposalDialog;
import com.ixvilix.meu.module_matching.setting.MatchingInfoViewModel;
import com.ixvilix.meu.module_matching.view.WaveAvatarView;
import com.ixvilix.meu.module_matching.view.draw_password.DrawPasswordView;
import com.ixvilix.meu.module_matching.view.tinderstackview.TinderStackLayout;

import java.util.List;

public class MatchingActivity extends MyBaseVmActivity<ResultViewModel, MatchingActivityBinding> implements DrawPasswordView.OnDrawPasswordListener, MatchingCardAdapter.CardActionListener {

    /**
     * Key for the mode string in both the launching intent and the saved instance state; initData
     * reads the intent, and onCreate restores the value from the saved bundle.
     */
    public static final String EXTRA_TYPE = "type";
    /**
     * Preference flag set to true once the user confirms the limit dialog. It is sent with each
     * slide request, and it makes a blocked slide open the VIP popup instead of the limit dialog.
     */
    public static final String MATCHING_LIMIT_KEY = "has_matching_score";

    private FollowViewModel followViewModel;
    private CancelFollowViewModel cancelFollowViewModel;
    private PageSlideViewModel pageSlideViewModel;
    private MatchingInfoViewModel matchingInfoViewModel;

    private String type;
    private FateMatchingFragment fateFragment;
    private MatchingEmptyFragment emptyFragment;
    private VipPopup matchingHelper;
    private MatchingCardAdapter cardAdapter;
    private TinderStackLayout<MatchingResultBean.DataBean.ListBean> cardLayout;
    /**
     * Latest reply, held while the wave animation is still running; showMatchingList clears it
     * after use.
     */
    private List<MatchingResultBean.DataBean.ListBean> matchingList;
    /**
     * Whether the next swipe may go through. It starts true and is replaced by each slide reply,
     * so the check in handlePageSlide uses the answer to the previous swipe.
     */
    private boolean pageSlideEnabled = true;
    private ConfirmDialog limitDialog;
    /**
     * Number of non-null matching replies so far, sent with every page request; it starts at 0, so
     * the first request sends 0 and the next sends 1.
     */
    private int matchingCount = 0;
    /**
     * Card last passed to onFollowClick. The follow observer reads it to fill the mutual-follow
     * screen, so a second click before the reply arrives changes which card is used.
     */
    private MatchingResultBean.DataBean.ListBean followBean;
    /**
     * Message from the latest onError, shown on the fate password page when handleState reports a
     * failed matching request; it is null until an error arrives.
     */
    private String lastError;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_al;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The start helpers below always put this extra, so a screen opened through them has a
        // mode here.
        if (getIntent() != null && getIntent().hasExtra(EXTRA_TYPE)) {
            type = getIntent().getStringExtra(EXTRA_TYPE);
        }

        // Only the four known mode strings get a title; any other value leaves the toolbar title
        // unchanged.
        switch (type) {
            case "al":
                binding.toolbar.setTitle("颜值匹配");
                break;
            case "sincerely":
                binding.toolbar.setTitle("真心匹配");
                break;
            case "fate":
                binding.toolbar.setTitle("缘分匹配");
                break;
            case "constellation":
                binding.toolbar.setTitle("星座匹配");
                break;
            default:
                break;
        }

        // Builds the score label as the user's score followed by a unit character drawn at half
        // size; a score of 85 shows 85 with a smaller suffix.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(UserInfoHelper.getScore() + "");
        builder.append("分");
        builder.setProportion(0.5f);
        binding.tvScore.setText(builder.create());

        // Falls back to the photo URL when no avatar URL is stored.
        if (!TextUtils.isEmpty(UserInfoHelper.getAvatarUrl())) {
            binding.waveAvatarView.setAvatarIv(UserInfoHelper.getAvatarUrl());
        } else {
            binding.waveAvatarView.setAvatarIv(UserInfoHelper.getPhotoUrl());
        }

        // Both fragments start hidden; showView later reveals at most one of them.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(getFateFragment());
        ft.hide(getEmptyFragment());
        ft.commit();

        // The adapter check in refreshMatching passes when the adapter is null or empty, so this
        // first request also starts the wave animation.
        refreshMatching();

        // In fate mode the empty page's button leads to editing the fate password, which matches
        // the listener attached in getEmptyFragment.
        if (TextUtils.equals(type, "fate")) {
            getEmptyFragment().setButtonText("修改缘分密码");
        }
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When the wave finishes, shows the reply stored by the result observer, or the empty page
        // if no reply arrived or it was empty.
        binding.waveAvatarView.setOnAnimationListener(new WaveAvatarView.OnAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (matchingList != null && !matchingList.isEmpty()) {
                    MatchingActivity.this.showMatchingList(matchingList);
                } else {
                    showView(getEmptyFragment());
                }
            }
        });

        initCardStack();
    }

    /**
     * Called after each swipe to ask the server whether more swipes are allowed. It sends the id
     * of the card at index 0 of the adapter (an empty string when there are none) and the stored
     * rating flag. The observer is attached only on the first call and only updates
     * pageSlideEnabled.
     */
    private void requestMatching() {
        if (pageSlideViewModel == null) {
            pageSlideViewModel = getViewModel(PageSlideViewModel.class);
            pageSlideViewModel.getLiveData().observe(this, new Observer<PageSlideBean.DataBean>() {
                @Override
                public void onChanged(PageSlideBean.DataBean data) {
                    pageSlideEnabled = data.getEnable_page_slide();
                }
            });
        }
        boolean hasLimit;

        String currentUserId = "";
        if (cardAdapter.getData() != null && !cardAdapter.getData().isEmpty()) {
            currentUserId = ((MatchingResultBean.DataBean.ListBean) cardAdapter.getData().get(0)).getId();
        }
        hasLimit = SpUtils.getInstance().getBoolean(MATCHING_LIMIT_KEY, false);
        pageSlideViewModel.requestPageSlide(type, currentUserId, hasLimit);
    }

    /**
     * Builds a new dialog on each call from two per-mode numbers: the daily limit without a
     * rating, and the limit after rating. al, constellation and sincerely use 10 and 30, fate uses
     * 3 and 10, and any other mode shows 0 for both.
     */
    private void showLimitDialog() {
        int matchingLimit = 0;
        int limit = 0;
        switch (type) {
            case "al":
                matchingLimit = 30;
                limit = 10;
                break;
            case "constellation":
                matchingLimit = 30;
                limit = 10;
                break;
            case "sincerely":
                matchingLimit = 30;
                limit = 10;
                break;
            case "fate":
                matchingLimit = 10;
                limit = 3;
                break;
            default:
                break;
        }

        limitDialog = ConfirmDialog.newInstance("每天匹配限制" + limit + "次");
        limitDialog.setCancelText("vip不限次数");
        limitDialog.setConfirmText("5星好评每天" + matchingLimit + "次");
        limitDialog.setContentTextSize(15);
        limitDialog.setButtonTextSize(15);
        // The cancel button opens the VIP page through its router path and closes the dialog.
        limitDialog.setOnCancelListener(new DialogCancelListener() {
            @Override
            public void onCancel() {
                ARouter.getInstance()
                    .build("/person/open_vip")
                    .navigation();

                limitDialog.dismiss();
            }
        });

        // Confirming re-enables sliding at once and stores the rating flag so later blocks open
        // the VIP popup. It also opens this app's detail page in the app market.
        limitDialog.setOnConfirmListener(new DialogConfirmListener() {
            @Override
            public void onConfirm() {
                pageSlideEnabled = true;
                SpUtils.getInstance().putBoolean(MATCHING_LIMIT_KEY, true);
                AppMarketUtils.launchAppDetail(AppContextHolder.getContext().getPackageName(), "");
                limitDialog.dismiss();
            }
        });

        limitDialog.show(getSupportFragmentManager());
    }

    /**
     * Requests the next page for the current mode, sending matchingCount. The wave (plus the score
     * for al) appears only when no cards are present, so loading more behind visible cards keeps
     * them on screen. Unknown modes send nothing.
     */
    private void refreshMatching() {

        switch (type) {
            case "al":
                if (cardAdapter == null || cardAdapter.getData().isEmpty()) {
                    showView(null, binding.waveAvatarView, binding.tvScore);
                }
                requireViewModel().requestMatchingPageDefault(type, matchingCount);
                break;
            case "constellation":
            case "sincerely":
            case "fate":
                if (cardAdapter == null || cardAdapter.getData().isEmpty()) {
                    showView(null, binding.waveAvatarView);
                }
                requireViewModel().requestMatchingPageDefault(type, matchingCount);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the popup once and reuses it for later blocks.
     */
    private void showScoreHelper() {
        if (matchingHelper == null) {
            matchingHelper = new VipPopup(this);
        }
        matchingHelper.showPopupWindow();
    }

    /**
     * Looks the fragment up in the layout on first use and attaches its button action then, chosen
     * by the mode at that moment: fate opens the password editor, other modes request a new page.
     * If the lookup returns null, nothing is cached and the next call tries again.
     */
    private MatchingEmptyFragment getEmptyFragment() {
        if (emptyFragment == null) {
            emptyFragment = (MatchingEmptyFragment) getSupportFragmentManager().findFragmentById(R.id.empty_fragment);
            if (emptyFragment != null) {
                if (TextUtils.equals(type, "fate")) {
                    emptyFragment.setOnButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openFatePassword();
                        }
                    });
                } else {
                    emptyFragment.setOnButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshMatching();
                        }
                    });
                }
            }
        }
        return emptyFragment;
    }

    /**
     * Looks up the password fragment once; entering a code requests a page with that code, which
     * is how fate mode sends its password.
     */
    private FateMatchingFragment getFateFragment() {
        if (fateFragment == null) {
            fateFragment = (FateMatchingFragment) getSupportFragmentManager().findFragmentById(R.id.fate_matching_fragment);
            if (fateFragment != null) {
                fateFragment.setOnPasswordInputListener(new FateMatchingFragment.OnPasswordInputListener() {
                    @Override
                    public void onPasswordInput(String code) {
                        requireViewModel().requestMatchingPage(type, matchingCount, code);
                    }
                });
            }
        }
        return fateFragment;
    }

    /**
     * Loads the user's matching settings, then opens the password editor with the current fate
     * password and closes this screen. The observer is attached only on the first call, while
     * every call reloads.
     */
    private void openFatePassword() {
        if (matchingInfoViewModel == null) {
            matchingInfoViewModel = getViewModel(MatchingInfoViewModel.class);
            matchingInfoViewModel.getLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean data) {
                    if (data != null) {
                        FatePassword2Activity.start(MatchingActivity.this, true, data.getFate_password());
                        finish();
                    }
                }
            });
        }
        matchingInfoViewModel.loadData();
    }

    /**
     * Wires the card stack: load-more requests a new page, each slide triggers a permission
     * request, an emptied stack changes the view, and the slide handler can veto a swipe.
     */
    private void initCardStack() {

        cardAdapter = new MatchingCardAdapter(this, type);
        cardAdapter.setListener(this);
        cardLayout = findView(R.id.card_view);
        cardLayout.setAdapter(cardAdapter);
        cardLayout.setOnPageSlideListener(new TinderStackLayout.OnPageSlideListener() {
            @Override
            public void onLoadMore() {
                refreshMatching();
            }

            @Override
            public void onPageSlide() {
                requestMatching();
            }
        });
        cardLayout.setOnPageEmptyListener(new TinderStackLayout.OnPageEmptyListener() {
            @Override
            public void onPageEmpty() {

                // An emptied stack shows the wave without a request for constellation, sincerely
                // and al. Fate mode requests straight away, and refreshMatching then also shows
                // the wave if the adapter holds no data.
                switch (type) {
                    case "constellation":
                    case "sincerely":
                        showView(null, binding.waveAvatarView);
                        break;
                    case "al":
                        showView(null, binding.waveAvatarView, binding.tvScore);
                        break;
                    case "fate":
                        refreshMatching();
                        break;
                    default:
                        break;
                }
            }
        });

        // Returning false cancels the swipe. When it is blocked, a user who already confirmed the
        // rating offer sees the VIP popup, and others see the limit dialog.
        cardLayout.setOnPageSlideHandleListener(new TinderStackLayout.OnPageSlideHandleListener() {
            @Override
            public boolean handlePageSlide() {
                if (!pageSlideEnabled) {
                    if (SpUtils.getInstance().getBoolean(MATCHING_LIMIT_KEY, false)) {
                        showScoreHelper();
                    } else {
                        showLimitDialog();
                    }
                }

                return pageSlideEnabled;
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setTranslucent(this);
        super.onCreate(savedInstanceState);
        // After recreation the saved mode replaces the one read from the intent. Registering on
        // the event bus lets receiveSetFatePassword run, and onDestroy unregisters.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_TYPE)) {
            type = savedInstanceState.getString(EXTRA_TYPE);
        }
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TYPE, type);
    }

    /**
     * 设置缘分密码后刷新匹配
     */
    @Subscribe(eventTag = 1023)
    public void receiveSetFatePassword() {
        refreshMatching();
    }

    @Override
    protected void initData() {
        // Each non-null reply bumps matchingCount and is kept in matchingList. If the wave is not
        // running the cards are shown at once; otherwise the wave is stopped and the
        // onAnimationEnd listener from initListener shows the kept list. A null reply changes
        // nothing.
        requireViewModel().getLiveData().observe(this, new Observer<MatchingResultBean.DataBean>() {
            @Override
            public void onChanged(MatchingResultBean.DataBean data) {

                if (data != null) {
                    matchingCount++;
                    matchingList = data.getList();
                    if (!binding.waveAvatarView.isRunning()) {
                        MatchingActivity.this.showMatchingList(data.getList());
                    } else {
                        binding.waveAvatarView.stop();
                    }
                }
            }
        });
    }

    @Override
    protected ResultViewModel createViewModel() {
        return ViewModelProviders.of(this).get(ResultViewModel.class);
    }

    /**
     * Each start helper launches the screen with one of the four mode strings that the switches in
     * this class recognise.
     */
    public static void startAl(Activity activity) {
        start(activity, "al");
    }

    public static void startSincerely(Activity activity) {
        start(activity, "sincerely");
    }

    public static void startConstellation(Activity activity) {
        start(activity, "constellation");
    }

    public static void startFate(Activity activity) {
        start(activity, "fate");
    }

    private static void start(Activity activity, String type) {
        Intent intent = new Intent(activity, MatchingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Shows the empty page only when both the new list and the adapter are empty; otherwise both
     * fragments and the wave are hidden. The list is then handed to the adapter either way.
     */
    private void showMatchingList(List<MatchingResultBean.DataBean.ListBean> list) {
        // Shown once: a wave that ends before the next reply shows the empty page, not these cards again.
        matchingList = null;
        showView((list == null || list.isEmpty()) && cardAdapter.getData().isEmpty() ? getEmptyFragment() : null, cardLayout);
        cardAdapter.setData(list);
    }

    /**
     * Resets the screen: the wave is stopped and hidden, the score and extra views are hidden, and
     * any visible fragment is hidden. The given fragment is then shown if it is one of the two, so
     * a null fragment leaves both hidden. Of the given views only the wave, score and extra view
     * are handled, and the wave restarts when listed.
     */
    private void showView(Fragment fragment, View... views) {

        binding.waveAvatarView.setVisibility(View.GONE);
        binding.waveAvatarView.forceStop();

        binding.tvScore.setVisibility(View.GONE);
        binding.extraView.setVisibility(View.GONE);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        if (getFateFragment().isVisible()) {
            ft.hide(getFateFragment());
        }
        if (getEmptyFragment().isVisible()) {
            ft.hide(getEmptyFragment());
        }

        if (fragment == getFateFragment()) {
            ft.show(getFateFragment());
        }
        if (fragment == getEmptyFragment()) {
            ft.show(getEmptyFragment());
        }

        ft.commit();

        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view == binding.waveAvatarView) {
                binding.waveAvatarView.setVisibility(View.VISIBLE);
                binding.waveAvatarView.start();
            }
            if (view == binding.tvScore) {
                binding.tvScore.setVisibility(View.VISIBLE);
            }
            if (view == binding.extraView) {
                binding.extraView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 匹配列表请求失败：496 时提示开通会员；缘分匹配时在密码页显示原因
     */
    @Override
    protected void handleState(StateResult stateResult) {
        super.handleState(stateResult);
        if (stateResult == null) {
            return;
        }
        if (TextUtils.equals(stateResult.getState(), "openVip")) {
            showScoreHelper();
        } else if (TextUtils.equals(stateResult.getState(), "ResultViewModel") && TextUtils.equals(type, "fate")) {
            // lastError is filled by onError, so the text shown is whichever error message arrived
            // most recently.
            showFateResult(lastError);
        }
    }

    @Override
    protected void onError(String errorStr) {
        super.onError(errorStr);
        lastError = errorStr;
    }

    /**
     * Replaces the wave and empty page with the password fragment and shows the given message
     * there.
     */
    @Override
    public void showFateResult(String errMsg) {
        showView(getFateFragment());
        getFateFragment().setMessage(errMsg);
    }

    @Override
    public void onDegreeClick(String userId) {
        DegreesActivity.start(this, userId, true);
    }

    /**
     * Cards without an id are ignored. The reply observer, attached on the first click, marks the
     * card as followed; when the reply state is each_follow it opens the mutual-follow screen,
     * filled from followBean and the avatar in the reply.
     */
    @Override
    public void onFollowClick(MatchingResultBean.DataBean.ListBean listBean) {

        if (TextUtils.isEmpty(listBean.getId())) {
            return;
        }

        if (followViewModel == null) {
            followViewModel = getViewModel(FollowViewModel.class);
            followViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean data) {
                    cardAdapter.updateFollowIcon(cardLayout, true);
                    if (TextUtils.equals(data.getState(), "each_follow")) {
                        FollowInfoBean followInfoBean = new FollowInfoBean();

                        followInfoBean.setMyPicture(data.getAvatar_url());
                        followInfoBean.setOtherUserId(followBean.getId());
                        followInfoBean.setOtherUserName(followBean.getName());
                        followInfoBean.setDegrees(followBean.getMatching_degree());
                        followInfoBean.setOtherPicture(followBean.getPhoto_url());

                        EachFollowActivity.start(MatchingActivity.this, followInfoBean);
                    }
                }
            });
        }
        // Set before the request so that the observer reads the card that was clicked.
        followBean = listBean;
        followViewModel.follow(listBean.getId(), type);
    }

    /**
     * Ignores empty ids; the observer attached on first use marks the card as no longer followed
     * whenever a reply arrives.
     */
    @Override
    public void onUnfollowClick(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        if (cancelFollowViewModel == null) {
            cancelFollowViewModel = getViewModel(CancelFollowViewModel.class);

            cancelFollowViewModel.getLiveData().observe(this, new Observer<FollowBean.DataBean>() {
                @Override
                public void onChanged(FollowBean.DataBean data) {
                    cardAdapter.updateFollowIcon(cardLayout, false);
                }
            });
        }

        cancelFollowViewModel.request(userId);
    }

    @Override
    public void onResultReviewClick(ConstellationInfoBean.DataBean.ListBean focusBean) {
        ConstellationProposalDialog dialog = new ConstellationProposalDialog(focusBean);
        dialog.show(getSupportFragmentManager());
    }
}
