/*
 * Hosts three swipeable pages (the follow list, the topic index and the newest page), scales the
 * tab titles as the pager scrolls, and drives a sign-in flow. At start it checks whether the user
 * has signed in, to show or hide a reminder. Tapping the sign-in button or the reminder fetches
 * sign-in info, shows a SignInDialog, submits the chosen continuity value and then shows a reward
 * dialog. Each sign-in step uses a ViewModel made on first use with a single observer, and event
 * 1002 from MyRxbus2 rechecks the sign-in status. Publishing, signing in and the reminder all
 * route to the login screen when no user id is stored.
 */
package com.ixvilix.meu.module_dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.bean.StateResult;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.sp.SpUtils;
import com.ixvilix.meu.common_mvm.user_info.UserInfoViewModel;
import com.ixvilix.meu.common_server.bean.IsSignInBean;
import com.ixvilix.meu.common_server.bean.SignInBean;
import com.ixvilix.meu.common_server.bean.SignInInfoBean;
import com.ixvilix.meu.common_ui.dialog.SignInRewardDialog;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_dynamic.databinding.FragmentDynamicIndexBinding;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListFragment;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListPagerAdapter;
import com.ixvilix.meu.module_dynamic.publish.PublishDynamicActivity;
import com.ixvilix.meu.module_dynamic.sign_in.IsSignInViewModel;
import com.ixvilix.meu.module_dynamic.sign_in.SignInDialog;
import com.ixvilix.meu.module_dynamic.sign_in.SignInInfoViewModel;
import com.ixvilix.meu.module_dynamic.sign_in.SignInTipPopup;
import com.ixvilix.meu.module_dynamic.sign_in.SignInViewModel;
import com.ixvilix.meu.module_dynamic.topic.index.TopicIndexFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicIndexFragment extends ToolbarVmFragment<UserInfoViewModel, FragmentDynamicIndexBinding> {
    private List<Fragment> fragments;
    /**
     * Page state for updateTabScale: currentPage is the page it last saw and previousPage the one
     * before. With the start values 0 and 1, a first call for settled page 2 stores previous 0 and
     * current 2, scaling tab 2 up to 1.3 and tab 0 down to 1.0.
     */
    private int currentPage = 0;
    private int previousPage = 1;
    private List<TextView> tabTitles;
    private SignInViewModel signInViewModel;
    private IsSignInViewModel isSignInViewModel;
    private SignInInfoViewModel signInInfoViewModel;
    private SignInDialog signInDialog;
    private SignInTipPopup signInTipPopup;
    /**
     * The newest page, kept so onActivityResult can refresh it; it is set when getFragments first
     * builds the list.
     */
    private DynamicNewestFragment topicFragment;

    public static DynamicIndexFragment newInstance() {
        Bundle args = new Bundle();
        DynamicIndexFragment fragment = new DynamicIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built once. The page order here must match createTabTitles, since both lists go to the
     * adapter side by side.
     */
    private List<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(DynamicListFragment.newInstance("follow", ""));
            fragments.add(TopicIndexFragment.newInstance());
            topicFragment = DynamicNewestFragment.newInstance();
            fragments.add(topicFragment);
        }
        return fragments;
    }

    private void setupViewPager() {
        ViewPager viewPager = findView(R.id.view_pager);
        DynamicListPagerAdapter dynamicListPagerAdapter = new DynamicListPagerAdapter(
                getChildFragmentManager(), getFragments(), createTabTitles());
        viewPager.setAdapter(dynamicListPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                updateTabScale(i, v);
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        binding.tabLayout.setViewPager(viewPager);
        // A limit of 2 with three pages keeps every page alive whichever page is shown.
        viewPager.setOffscreenPageLimit(2);
        // Opens on the third page, the newest tab.
        viewPager.setCurrentItem(2);
    }

    private List<String> createTabTitles() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.dynamic_follow));
        tabTitles.add(getString(R.string.dynamic_topic));
        tabTitles.add(getString(R.string.dynamic_newest));
        return tabTitles;
    }

    private void checkSignInStatus() {
        if (isSignInViewModel == null) {
            isSignInViewModel = getViewModel(IsSignInViewModel.class);
            isSignInViewModel.getDataLiveData().observe(this, new Observer<IsSignInBean.DataBean>() {
                @Override
                public void onChanged(IsSignInBean.DataBean dataBean) {
                    if (dataBean == null) {
                        return;
                    }
                    // An is_sign_in value of 1 hides the reminder; any other value shows it.
                    binding.signInReminder.setVisibility(dataBean.getIs_sign_in() == 1 ? View.GONE : View.VISIBLE);
                }
            });
        }
        // 检查当前用户签到状态
        isSignInViewModel.request();
    }

    private void showSignInTip() {
        // A stored true means the tip was already shown. The flag is written right after the first
        // show, so later calls return early.
        boolean hideSignTip = SpUtils.getInstance().getBoolean("b_show_sign_in_tip", false);
        if (hideSignTip) {
            return;
        }
        if (signInTipPopup == null) {
            signInTipPopup = new SignInTipPopup(context);
        }
        signInTipPopup.show(ScreenUtils.dp2px(context, 8.0f), ScreenUtils.dp2px(context, 60.0f));
        SpUtils.getInstance().put("b_show_sign_in_tip", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_index;
    }

    @Override
    protected void loadData() {
        super.loadData();
        requireViewModel().request("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 104 with result code 105 is handled. A missing category_id reads as -1
        // and is ignored.
        if (requestCode == 104 && resultCode == 105) {
            int categoryId = data.getIntExtra("category_id", -1);
            if (categoryId != -1) {
                if (topicFragment != null) {
                    // topicFragment is null only if getFragments has never run.
                    topicFragment.refreshTopic(categoryId);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindListeners, so the bus no longer calls receiveLogin
        // after destruction.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void initData() {
        super.initData();
        setupViewPager();
        checkSignInStatus();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Registered here for receiveLogin's event; onDestroy undoes it.
        MyRxbus2.getInstance().register(this);
        showSignInTip();

        binding.publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPublish();
            }
        });
        // 请求获取签到资料，然后弹出签到的dialog
        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = UserInfoHelper.getUserId();
                if (TextUtils.isEmpty(user_id)) {
                    ARouter.getInstance().build("/login/index").navigation();
                } else {
                    // The reminder, not this button, is disabled. The info observer or
                    // onStateChanged enables it again.
                    binding.signInReminder.setEnabled(false);
                    requestSignInInfo();
                }
            }
        });
        binding.signInReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = UserInfoHelper.getUserId();
                if (TextUtils.isEmpty(user_id)) {
                    ARouter.getInstance().build("/login/index").navigation();
                } else {
                    // Unlike the sign-in button, this path doesn't disable the reminder first.
                    requestSignInInfo();
                }
            }
        });
    }

    /**
     * Event 1002 rechecks sign-in status, reusing the existing ViewModel and observer.
     */
    @Subscribe(eventTag = 1002)
    public void receiveLogin() {
        checkSignInStatus();
    }

    @Override
    protected UserInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(UserInfoViewModel.class);
    }

    /**
     * 跳转到发表动态
     */
    public void openPublish() {
        String user_id = UserInfoHelper.getUserId();
        if (TextUtils.isEmpty(user_id)) {
            ARouter.getInstance().build("/login/index").navigation();
        } else {
            PublishDynamicActivity.start(this);
        }
    }

    /**
     * The selected tab is scaled to 1.3 and the others to 1.0, moving linearly with percent during
     * a swipe. Swiping from page 2 to page 1, the first call (1, 0.95) records previous 2 and
     * current 1 and forces percent to 1, giving tab 1 at 1.0 and tab 2 at 1.3. At (1, 0.5) both
     * tabs are 1.15, and at (1, 0) tab 1 is set to 1.3 and the method returns.
     */
    public void updateTabScale(int currentPage, float percent) {
        // Settled on the page already recorded: only the current tab is set to 1.3.
        if (currentPage == this.currentPage && percent == 0) {
            getTabTitle(this.currentPage).setScaleX(1.3f);
            getTabTitle(this.currentPage).setScaleY(1.3f);
            return;
        }

        // A new position moves the old current page into previousPage, and percent is forced to 1
        // for this call.
        if (this.currentPage != currentPage) {
            previousPage = this.currentPage;
            this.currentPage = currentPage;
            percent = 1;
        }

        // The direction of the move, left when current is below previous, decides which tab
        // shrinks and which grows.
        if (this.currentPage < previousPage) {
            getTabTitle(this.currentPage).setScaleX(1.3f - 0.3f * percent);
            getTabTitle(this.currentPage).setScaleY(1.3f - 0.3f * percent);
            getTabTitle(previousPage).setScaleX(1 + 0.3f * percent);
            getTabTitle(previousPage).setScaleY(1 + 0.3f * percent);
        } else {
            getTabTitle(this.currentPage).setScaleX(1 + 0.3f * percent);
            getTabTitle(this.currentPage).setScaleY(1 + 0.3f * percent);
            getTabTitle(previousPage).setScaleX(1.3f - 0.3f * percent);
            getTabTitle(previousPage).setScaleY(1.3f - 0.3f * percent);
        }

    }

    /**
     * Caches the three title views on first use; index must be 0, 1 or 2.
     */
    private TextView getTabTitle(int index) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
            tabTitles.add(binding.tabLayout.getTitleView(0));
            tabTitles.add(binding.tabLayout.getTitleView(1));
            tabTitles.add(binding.tabLayout.getTitleView(2));
        }
        return tabTitles.get(index);
    }

    private void submitSignIn(String continuity) {
        if (signInViewModel == null) {
            // submitSignIn is reached only through the dialog's submit listener, so signInDialog
            // is already set when this observer dismisses it.
            signInViewModel = getViewModel(SignInViewModel.class);
            signInViewModel.getDataLiveData().observe(this, new Observer<SignInBean.DataBean>() {
                @Override
                public void onChanged(@Nullable SignInBean.DataBean dataBean) {
                    // 隐藏签到对话框，弹出签到奖励弹窗
                    signInDialog.dismiss();
                    // A null result still dismisses the dialog, but shows no reward and leaves the
                    // reminder as it is.
                    if (dataBean == null) {
                        return;
                    }
                    new SignInRewardDialog(getContext(), dataBean.getNum(),
                            dataBean.getVip_num(), dataBean.getDesc(), dataBean.getIs_vip()).showDialog();
                    // An is_show value of 1 keeps the reminder visible; any other value hides it.
                    binding.signInReminder.setVisibility(dataBean.getIs_show() == 1 ? View.VISIBLE : View.GONE);
                }
            });
        }
        signInViewModel.request(continuity);
    }

    private void requestSignInInfo() {
        if (signInInfoViewModel == null) {
            signInInfoViewModel = getViewModel(SignInInfoViewModel.class);
            signInInfoViewModel.getDataLiveData().observe(this, new Observer<SignInInfoBean.DataBean>() {
                @Override
                public void onChanged(@Nullable SignInInfoBean.DataBean dataBean) {
                    // Re-enabled before the null check, so a null reply still lets the reminder be
                    // tapped again.
                    binding.signInReminder.setEnabled(true);
                    if (dataBean == null) {
                        return;
                    }
                    // 获取签到信息成功，弹出签到dialog
                    signInDialog = SignInDialog.newInstance(dataBean);
                    // Each reply makes a new dialog and replaces signInDialog, so the reward
                    // observer dismisses the latest one.
                    signInDialog.setOnSubmitListener(new SignInDialog.OnSubmitListener() {
                        @Override
                        public void onSubmit(String continuity) {
                            submitSignIn(continuity);
                        }
                    });
                    signInDialog.show(getFragmentManager());
                }
            });
        }
        // 请求签到资料
        signInInfoViewModel.request();
    }

    /**
     * A state whose value is the string "SignInInfoViewModel" re-enables the reminder; any other
     * state gets only the base class handling.
     */
    @Override
    protected void onStateChanged(StateResult stateBean) {
        super.onStateChanged(stateBean);
        String state = stateBean.getState();
        switch (state) {
            case "SignInInfoViewModel":
                // 恢复签到入口的点击
                binding.signInReminder.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
