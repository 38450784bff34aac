/*
 * Runs a multi-page form whose pages are chosen by boolean intent extras, shows them in a fixed
 * order and submits the answers through PerfectInfoViewModel. The static start methods write the
 * extras; initView reads them, counts the shown pages and builds the fragment list. Pages advance
 * or submit through RxBus events, which this activity receives while it is registered between
 * setupViewModel and onDestroy. When the view model posts its result, the activity sends bus
 * events, stores picture URLs in UserInfoHelper and finishes. A picture cropped by UCrop goes to
 * the appearance-level page or is uploaded for the picture page.
 */
package com.ixvilix.meu.module_matching.subject;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.example.fansonlib.utils.StatusBarUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.ToolbarFrameBaseBinding;
import com.ixvilix.meu.module_matching.fate_password.FatePassword2Activity;
import com.ixvilix.meu.module_matching.appearance_level.AppearanceLevelFragment;
import com.ixvilix.meu.module_matching.perfect_info.PerfectInfoViewModel;
import com.ixvilix.meu.module_matching.setting.ConstellationSettingActivity;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 问题填写
 */
public class SubjectActivity extends MyBaseVmActivity<PerfectInfoViewModel, ToolbarFrameBaseBinding> {

    private BirthdayGenderFragment birthdayGenderFragment;
    private SubjectFragment subjectFragment;
    private PictureFragment pictureFragment;
    private AppearanceLevelFragment appearanceLevelFragment;

    /**
     * Which pages were requested. These flags also decide which fragments submitPerfectInfo reads
     * values from.
     */
    private boolean isShowBirthdayGender;
    private boolean isShowSubject;
    private boolean isShowPicture;
    private boolean isShowFatePassword;
    private boolean isShowAlPicture;
    private boolean isShowConstellationSetting;
    /**
     * Passed to AppearanceLevelFragment.newInstance when that page is first created.
     */
    boolean startSelectPicture = false;
    /**
     * The page on screen. showNextFragment looks it up in fragments to find the next page.
     */
    private Fragment currentFragment;
    private List<Fragment> fragments;
    /**
     * Set by the 20002 event and cleared once the submit result arrives.
     */
    private String fatePassword;
    private String constellation;
    private UploadAvatarViewModel uploadAvatarViewModel;
    /**
     * Counts the shown pages among birthday/gender, subject, picture and appearance level; the
     * fate password and constellation flags are not counted. A value above 1 makes the
     * birthday/gender and subject fragments use their multi-page mode.
     */
    private int shownCount = 0;
    private String matchingType;
    /**
     * Type sent on submit: matching_type as given, replaced by "al" whenever the appearance-level
     * page is shown.
     */
    private String resolvedType;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_subject;
    }

    @Override
    protected void initData() {
        requireViewModel().getResultLiveData().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean dataBean) {
                // fatePassword is cleared, and one bus event is sent according to matchingType. An
                // unmatched or null type sends none of these four.
                fatePassword = null;
                if (TextUtils.equals(matchingType, "al")) {
                    MyRxbus2.getInstance().send(1016);
                } else if (TextUtils.equals(matchingType, "sincerely")) {
                    MyRxbus2.getInstance().send(1018);
                } else if (TextUtils.equals(matchingType, "fate")) {
                    MyRxbus2.getInstance().send(1017);
                } else if (TextUtils.equals(matchingType, "constellation")) {
                    MyRxbus2.getInstance().send(1024);
                }

                // Picture URLs from the reply replace the stored ones before the full data is sent
                // with tag 1019 and the page closes.
                UserInfoHelper.setAlPictureUrl(dataBean.getAl_picture_url());
                UserInfoHelper.setPictureUrl(dataBean.getPicture_url());
                MyRxbus2.getInstance().send(1019, dataBean);
                ToastUtils.getInstance().showToast("提交成功");
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Without an intent, every flag keeps its false default and no page is set up.
        if (getIntent() == null) {
            return;
        }

        isShowBirthdayGender = getIntent().getBooleanExtra("is_show_birthday_gender", false);
        isShowSubject = getIntent().getBooleanExtra("is_show_subject", false);
        isShowPicture = getIntent().getBooleanExtra("is_show_picture", false);
        isShowFatePassword = getIntent().getBooleanExtra("is_show_fate_password", false);
        isShowAlPicture = getIntent().getBooleanExtra("is_show_al_picture", false);
        isShowConstellationSetting = getIntent().getBooleanExtra("is_show_constellation_setting", false);
        startSelectPicture = getIntent().getBooleanExtra("is_start_select_picture", false);

        // resolvedType starts as matching_type and may be overwritten with al below.
        if (getIntent().hasExtra("matching_type")) {
            matchingType = getIntent().getStringExtra("matching_type");
            resolvedType = matchingType;
        }

        // Counting runs before any fragment getter, because the getters read shownCount when they
        // first create a fragment. For example, requesting birthday/gender and subject gives
        // shownCount 2, so both of those fragments use multi-page mode.
        if (isShowBirthdayGender) {
            shownCount++;
        }
        if (isShowSubject) {
            shownCount++;
        }
        if (isShowPicture) {
            shownCount++;
        }
        if (isShowAlPicture) {
            shownCount++;
            resolvedType = "al";
        }
        // Pages are added in a fixed order: birthday/gender, subject, picture, appearance level.
        fragments = new ArrayList<>();
        if (isShowBirthdayGender) {
            fragments.add(getBirthdayGenderFragment());
        }
        if (isShowSubject) {
            fragments.add(getSubjectFragment());
        }
        if (isShowPicture) {
            fragments.add(getPictureFragment());
        }
        if (isShowAlPicture) {
            fragments.add(getAppearanceLevelFragment());
        }
        // When no form page is requested but constellation setting is, that screen opens instead
        // and this activity finishes.
        if (fragments.isEmpty() && isShowConstellationSetting) {
            ConstellationSettingActivity.start(this, true, true);
        }
        if (fragments.isEmpty()) {
            finish();
        } else {
            showFragment(fragments.get(0));
        }


    }

    /**
     * Opens only the appearance-level page, with an empty matching type, and asks it to start
     * picture selection.
     */
    public static void startForAlPicture(Activity activity) {
        startSubjectWithPicker(activity, false, false, false, false, true, false, "", true);
    }

    /**
     * Opens only the subject page, with an empty matching type.
     */
    public static void startForSubject(Activity activity) {
        startSubjectWithPicker(activity, false, true, false, false, false, false, "", false);
    }

    public static void startSubject(Activity context, boolean isShowBirthdayGender, boolean isShowSubject, boolean isShowPicture, boolean isShowFatePassword, boolean isShowAlPicture, boolean isShowConstellationSetting, String matchingType) {
        startSubjectWithPicker(context, isShowBirthdayGender, isShowSubject, isShowPicture, isShowFatePassword, isShowAlPicture, isShowConstellationSetting, matchingType, false);
    }

    /**
     * Writes every flag as an extra for initView to read. When the fate password is the only one
     * of the first four flags set (the appearance-level and constellation flags are not checked),
     * FatePassword2Activity opens instead and no extras are written.
     */
    public static void startSubjectWithPicker(Activity context, boolean isShowBirthdayGender, boolean isShowSubject, boolean isShowPicture, boolean isShowFatePassword, boolean isShowAlPicture, boolean isShowConstellationSetting, String matchingType, boolean startSelectPicture) {
        // Only the fate password is requested: open that page directly
        if (!isShowBirthdayGender && !isShowSubject && !isShowPicture && isShowFatePassword) {
            FatePassword2Activity.start(context, true);
            return;
        }
        Intent intent = new Intent(context, SubjectActivity.class);
        intent.putExtra("is_show_birthday_gender",
                isShowBirthdayGender);
        intent.putExtra("is_show_subject",
                isShowSubject);
        intent.putExtra("is_show_picture",
                isShowPicture);
        intent.putExtra("is_show_fate_password",
                isShowFatePassword);
        intent.putExtra("is_show_al_picture",
                isShowAlPicture);
        intent.putExtra("is_show_constellation_setting",
                isShowConstellationSetting);
        intent.putExtra("matching_type", matchingType);
        intent.putExtra("is_start_select_picture", startSelectPicture);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View leftTextView) {
                // With one page left in the helper's stack, back closes the activity. Otherwise
                // the helper pops a page and currentFragment is refreshed, so showNextFragment
                // keeps indexing from the page now visible.
                if (fragmentHelper.size() == 1) {
                    finish();
                } else {
                    fragmentHelper.handleBack(getSupportFragmentManager());
                    currentFragment = fragmentHelper.topFragment(getSupportFragmentManager());
                }
            }
        });
        binding.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The complete button submits from whichever page is showing. The appearance-level
                // page's listener shows and hides it.
                submitPerfectInfo();
            }
        });
    }

    private void showNextFragment() {
        // indexOf returns -1 when currentFragment is not in the list, and then nothing is shown;
        // "next" on the last page submits.
        int index = fragments.indexOf(currentFragment);
        if (index >= 0 && index + 1 < fragments.size()) {
            showFragment(fragments.get(index + 1));
        } else if (index >= 0) {
            submitPerfectInfo();
        }
    }

    private void submitPerfectInfo() {
        // Values from pages that were not shown stay null, and level stays 0.
        String birthday = null;
        String gender = null;
        if (isShowBirthdayGender) {
            birthday = getBirthdayGenderFragment().getBirthday();
            gender = getBirthdayGenderFragment().getGender();
        }
        List subjectList = null;
        if (isShowSubject) {
            subjectList = getSubjectFragment().getSubjectList();
        }
        String pictureUrl = null;
        if (isShowPicture) {
            pictureUrl = getPictureFragment().getPictureUrl();
        }
        int level = 0;
        String scorePictureUrl = null;
        if (isShowAlPicture) {
            level = getAppearanceLevelFragment().getLevel();
            scorePictureUrl = getAppearanceLevelFragment().getPictureUrl();
        }

        // Fall back to the stored picture when none was chosen here
        if (TextUtils.isEmpty(pictureUrl)) {
            pictureUrl = UserInfoHelper.getPictureUrl();
        }

        showLoading();

        // resolvedType is sent rather than matchingType, so a form with the appearance-level page
        // always submits as al.
        requireViewModel().submitPerfectInfo(gender, birthday, pictureUrl, subjectList, level, scorePictureUrl, fatePassword, constellation, resolvedType);
    }

    private void uploadAvatar(String path) {
        // The upload view model and its observer are created on first use only, so later uploads
        // reuse one observer instead of adding another.
        if (uploadAvatarViewModel == null) {
            uploadAvatarViewModel = getViewModel(UploadAvatarViewModel.class);
            uploadAvatarViewModel.getResultLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean dataBean) {
                    hideLoading();
                    // A null result hides the loader and leaves the picture page unchanged.
                    if (dataBean != null) {
                        getPictureFragment().setPictureUrl(dataBean.getImg_url());
                    }
                }
            });
        }
        showLoading();
        uploadAvatarViewModel.uploadAvatar(path);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar is made translucent before super.onCreate runs.
        StatusBarUtils.setTranslucent(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus, so events stop reaching this activity once it is destroyed.
        MyRxbus2.getInstance().unRegister(this);
    }

    @Override
    protected void setupViewModel(Bundle savedInstanceState) {
        super.setupViewModel(savedInstanceState);
        // Registering here lets the @Subscribe methods below receive the next-page and submit
        // events.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled; other request codes and cancelled crops are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                    ToastUtils.getInstance().showToast(getString(R.string.unknown_error));
                    return;
                }
                String path = resultUri.getPath();
                // The appearance-level page keeps the local cropped path itself. In every other
                // case the file is uploaded, and the returned URL goes to the picture page.
                if (isShowAlPicture) {
                    getAppearanceLevelFragment().setCroppedPicture(path);
                } else {
                    uploadAvatar(path);
                }
            }
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Next-page event: shows the following page, or submits when the current page is the last one.
     */
    @Subscribe(eventTag = 20001)
    public void receiveInfoNext() {
        showNextFragment();
    }

    /**
     * An empty payload keeps any earlier fatePassword. Submission happens either way.
     */
    @Subscribe(eventTag = 20002)
    public void receiveSubmitInfo(String fatePassword) {
        if (!TextUtils.isEmpty(fatePassword)) {
            this.fatePassword = fatePassword;
        }
        submitPerfectInfo();
    }

    /**
     * Same tag with no payload: submits with whatever fatePassword is already held.
     */
    @Subscribe(eventTag = 20002)
    public void receiveSubmitInfo() {
        submitPerfectInfo();
    }

    /**
     * Works like the fate password: an empty value keeps the earlier constellation, and the form
     * is submitted either way.
     */
    @Subscribe(eventTag = 20003)
    public void receiveConstellation(String constellation) {
        if (!TextUtils.isEmpty(constellation)) {
            this.constellation = constellation;
        }
        submitPerfectInfo();
    }

    // The first fragment is added; later ones replace the current one
    private void showFragment(Fragment fragment) {
        if (currentFragment == null) {
            fragmentHelper.showFragmentWithTag(getSupportFragmentManager(), R.id.fragment_layout, fragment, fragment.getClass().getSimpleName());
        } else {
            fragmentHelper.switchFragment(getSupportFragmentManager(), R.id.fragment_layout, currentFragment, fragment);
        }
        currentFragment = fragment;
    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    /**
     * Created once. shownCount above 1 selects multi-page mode; otherwise a requested fate
     * password makes FatePassword2Activity its target, and if neither holds, single-page mode is
     * used. For example, birthday/gender alone with the fate password gives shownCount 1 and the
     * target form.
     */
    public BirthdayGenderFragment getBirthdayGenderFragment() {
        if (birthdayGenderFragment == null) {
            if (shownCount > 1) {
                birthdayGenderFragment = BirthdayGenderFragment.newInstance(true);
            } else if (isShowFatePassword) {
                birthdayGenderFragment = BirthdayGenderFragment.newInstanceForTarget(FatePassword2Activity.class.getCanonicalName());
            } else {
                birthdayGenderFragment = BirthdayGenderFragment.newInstance(false);
            }
        }
        return birthdayGenderFragment;
    }

    private PictureFragment getPictureFragment() {
        if (pictureFragment == null) {
            // The target depends on both the flag and matching_type. Fate with the fate password
            // targets FatePassword2Activity, and constellation with constellation setting targets
            // ConstellationSettingActivity. Any other combination uses newInstance(false).
            if (isShowFatePassword && TextUtils.equals(matchingType, "fate")) {
                pictureFragment = PictureFragment.newInstanceForTarget(FatePassword2Activity.class.getCanonicalName());
            } else if (isShowConstellationSetting && TextUtils.equals(matchingType, "constellation")) {
                pictureFragment = PictureFragment.newInstanceForTarget(ConstellationSettingActivity.class.getCanonicalName());
            } else {
                pictureFragment = PictureFragment.newInstance(false);
            }
        }
        return pictureFragment;
    }

    private SubjectFragment getSubjectFragment() {
        if (subjectFragment == null) {
            // Uses the same shownCount rule as the birthday/gender page.
            if (shownCount > 1) {
                subjectFragment = SubjectFragment.newInstance(true);
            } else {
                subjectFragment = SubjectFragment.newInstance(false);
            }

        }
        return subjectFragment;
    }

    public AppearanceLevelFragment getAppearanceLevelFragment() {
        if (appearanceLevelFragment == null) {
            appearanceLevelFragment = AppearanceLevelFragment.newInstance(startSelectPicture);
            // The page controls the complete button's visibility through this listener.
            appearanceLevelFragment.setListener(new AppearanceLevelFragment.AppearanceLevelListener() {
                @Override
                public void showSubmitButton() {
                    binding.completeText.setVisibility(View.VISIBLE);
                }

                @Override
                public void hideSubmitButton() {
                    binding.completeText.setVisibility(View.GONE);
                }
            });
        }
        return appearanceLevelFragment;
    }

}
