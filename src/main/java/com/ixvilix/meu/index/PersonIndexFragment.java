/*
 * Profile page for either the logged-in user or another user, chosen by the is_me argument.
 * PersonInfoViewModel loads the profile, and bindData renders it and records whether the viewer
 * follows this user. That flag decides whether the follow button unfollows or follows, and either
 * result triggers a reload. On the own page, tapping the cover picks an image, uploads it through
 * UploadAvatarViewModel, passes the returned URL to ModifyCoverViewModel, and reloads once the
 * cover is saved. The profile also reloads on every resume.
 */
package com.ixvilix.meu.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.base.BaseVmFragment;
import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_mvm.follow.add.FollowViewModel;
import com.ixvilix.meu.common_mvm.follow.cancel.CancelFollowViewModel;
import com.ixvilix.meu.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.FollowBean;
import com.ixvilix.meu.common_server.bean.PersonInfoBean;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.lib_common.engine.ImageEngine;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_person.R;
import com.ixvilix.meu.module_person.databinding.ProfileHomeBinding;
import com.ixvilix.meu.setting.SettingActivity;
import com.luck.picture.lib.entity.LocalMedia;


/**
 * 个人主页：isMe 时为登录用户（设置入口），否则为 id 对应的用户（返回键）
 */
public class PersonIndexFragment extends BaseVmFragment<PersonInfoViewModel, ProfileHomeBinding> {

    /**
     * ID from the arguments. It is used for another user's page and for follow requests; the own
     * page reads the logged-in ID instead.
     */
    private String userId;
    private boolean isMe;
    /**
     * Taken from the latest bound profile. It stays false until data arrives, so an early tap
     * sends a follow.
     */
    private boolean isFollowing;
    /**
     * Null until the first cover upload, which also registers the upload and cover observers;
     * later uploads reuse them.
     */
    private UploadAvatarViewModel uploadViewModel;

    /**
     * is_me decides which controls are visible: the settings entry for the own page, and back and
     * follow for others.
     */
    public static PersonIndexFragment newInstance(String id, boolean isMe) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putBoolean("is_me", isMe);
        PersonIndexFragment fragment = new PersonIndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment_index;
    }

    @Override
    protected PersonInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PersonInfoViewModel.class);
    }

    @Override
    protected void initArguments() {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance.
        userId = getArguments().getString("id");
        isMe = getArguments().getBoolean("is_me");
    }

    @Override
    protected void initView() {
        binding.ivSetting.setVisibility(isMe ? View.VISIBLE : View.GONE);
        binding.ivBack.setVisibility(isMe ? View.GONE : View.VISIBLE);
        binding.llFollow.setVisibility(isMe ? View.GONE : View.VISIBLE);
        // 没有一对一私聊
        binding.llChat.setVisibility(View.GONE);
        binding.llMatchingDegree.setVisibility(View.GONE);
    }

    @Override
    protected void initObserver() {
        viewModel.getDataLiveData().observe(getViewLifecycleOwner(), new Observer<PersonInfoBean.DataBean>() {
            @Override
            public void onChanged(PersonInfoBean.DataBean bean) {
                bindData(bean);
            }
        });
        // 关注/取消关注后重新加载资料，显示新的关注状态与粉丝数
        Observer<FollowBean.DataBean> reload = new Observer<FollowBean.DataBean>() {
            @Override
            public void onChanged(FollowBean.DataBean bean) {
                viewModel.requestPersonInfo(userId);
            }
        };
        // Observed with the view lifecycle owner, so these observers are dropped when the view is
        // destroyed and added again with the new view.
        getViewModel(FollowViewModel.class).getDataLiveData().observe(getViewLifecycleOwner(), reload);
        getViewModel(CancelFollowViewModel.class).getDataLiveData().observe(getViewLifecycleOwner(), reload);
    }

    @Override
    protected void initListener() {
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a logged-out own page, cover taps are ignored.
                if (isMe && !TextUtils.isEmpty(UserInfoHelper.getUserId())) {
                    pickCover();
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        binding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow status from the last load picks the request. Cancel takes only the
                // ID; follow passes null as its second argument.
                if (isFollowing) {
                    getViewModel(CancelFollowViewModel.class).request(userId);
                } else {
                    getViewModel(FollowViewModel.class).follow(userId, null);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 我的主页随登录状态变化：每次回到页面都按当前登录用户加载
        String id = isMe ? UserInfoHelper.getUserId() : userId;
        if (!TextUtils.isEmpty(id)) {
            viewModel.requestPersonInfo(id);
        }
    }

    /**
     * 更换封面：选一张图片，上传后设为封面
     */
    private void pickCover() {
        ImageEngine.pickOne(getActivity(), new ImageEngine.PickListener() {
            @Override
            public void onPicked(LocalMedia media) {
                // The picked image's real file path is what gets uploaded.
                uploadCover(media.getRealPath());
            }
        });
    }

    private void uploadCover(String path) {
        // Observers are registered only once, here; without the null check, each upload would add
        // another pair and repeat the cover update.
        if (uploadViewModel == null) {
            final ModifyCoverViewModel coverViewModel = getViewModel(ModifyCoverViewModel.class);
            // Uses the fragment rather than the view lifecycle as owner, so these observers stay
            // for the fragment's whole life.
            coverViewModel.getDataLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
                @Override
                public void onChanged(DataNullBean.DataBean dataBean) {
                    // Reloads the logged-in user's profile to show the saved cover.
                    viewModel.requestPersonInfo(UserInfoHelper.getUserId());
                }
            });
            uploadViewModel = getViewModel(UploadAvatarViewModel.class);
            uploadViewModel.getDataLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(UploadPictureBean.DataBean bean) {
                    // A null result is skipped, so no cover change is sent.
                    if (bean != null) {
                        coverViewModel.modifyCover(bean.getImg_url());
                    }
                }
            });
        }
        uploadViewModel.uploadAvatar(path);
    }

    private void bindData(PersonInfoBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        ImageUtil.getInstance().loadImage(getContext(), binding.ivCover, bean.getCover_url());
        binding.headHangerView.setHead(bean.getAvatar_url());
        binding.headHangerView.setHeadHanger(bean.getPhoto_frame());
        binding.tvName.setText(bean.getName());
        // Only the exact value "male" shows the male icon; any other value, null included, shows
        // the female icon.
        binding.ivGender.setImageResource(TextUtils.equals(bean.getGender(), "male") ? R.mipmap.ic_male : R.mipmap.ic_female);
        binding.tvAge.setText(getString(R.string.person_age, bean.getAge()));
        binding.tvSignature.setText(bean.getSignature());
        binding.tvLevel.setText(getString(R.string.person_level, bean.getLevel()));
        binding.tvFollowNum.setText(String.valueOf(bean.getFollow_num()));
        binding.tvFansNum.setText(String.valueOf(bean.getFans_num()));
        binding.tvFriendNum.setText(String.valueOf(bean.getFriend_num()));
        binding.tvGetLikeNum.setText(String.valueOf(bean.getLike_num()));
        binding.tdBeanNum.setText(String.valueOf(bean.getBean_num()));
        binding.tdDiamondNum.setText(String.valueOf(bean.getDiamond_num()));
        // Any non-empty follow status counts as following; a null or empty status means not
        // following.
        isFollowing = !TextUtils.isEmpty(bean.getFollow_status());
        binding.tdFollow.setText(isFollowing ? R.string.person_followed : R.string.person_follow);
    }
}
