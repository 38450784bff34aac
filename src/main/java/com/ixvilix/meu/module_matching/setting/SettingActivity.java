/*
 * Lets the user edit matching preferences: gender, an age range, degree and score sliders, and two
 * cover pictures. On start it loads the saved settings, clamps them into slider ranges and keeps
 * the loaded bean in matchingInfo as the baseline. Taps change the fields gender, pictureUrl and
 * alPictureUrl. The fate picture goes through three steps: pick from the gallery, crop, then
 * upload. Leaving compares the current state with the baseline and offers to save if anything
 * differs. Saving submits through PerfectInfoViewModel, whose result updates the cache, is sent on
 * bus tag 1019, and closes the screen.
 */
package com.ixvilix.meu.module_matching.setting;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.ScreenUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.example.fansonlib.widget.dialogfragment.base.DialogCancelListener;
import com.example.fansonlib.widget.dialogfragment.base.DialogConfirmListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.ixvilix.meu.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.ixvilix.meu.common_server.bean.MatchingInfoBean;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.dialog.ConfirmDialog;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.lib_common.bean.PreviewPicBean;
import com.ixvilix.meu.lib_common.engine.ImageEngine;
import com.ixvilix.meu.lib_common.util.FileUriUtils;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingFilterBaseBinding;
import com.ixvilix.meu.module_matching.fate_password.FatePassword2Activity;
import com.ixvilix.meu.module_matching.perfect_info.PerfectInfoViewModel;
import com.ixvilix.meu.module_matching.subject.SubjectActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends MyBaseVmActivity<PerfectInfoViewModel, MatchingFilterBaseBinding> {

    /**
     * Created on the first upload, so its observer is attached only once.
     */
    private UploadAvatarViewModel uploadAvatarViewModel;

    /**
     * Holds "female", "male", "all", or whatever value the server returned, and is submitted
     * exactly as stored.
     */
    private String gender;
    /**
     * An empty value means no cover. The click handler uses this to choose between preview and
     * fetching a picture.
     */
    private String alPictureUrl;
    /**
     * An empty value means no fate picture. The click handler uses this to choose between preview
     * and gallery pick.
     */
    private String pictureUrl;
    /**
     * The current cover's own score, shown in the score text. It is separate from the score slider
     * value.
     */
    private int alScore;
    /**
     * True only when the server's is_modify equals 1. It controls whether the subject screen can
     * be opened.
     */
    private boolean isModified;
    private MatchingInfoViewModel matchingInfoViewModel;
    /**
     * The baseline bean. exitIfUnchanged compares against it, and it stays null until a non-null
     * load result arrives.
     */
    private MatchingInfoBean.DataBean matchingInfo;
    private ConfirmDialog confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.matching_activity_setting;
    }

    @Override
    protected void initData() {
        showLoading();
        loadMatchingInfo();
    }

    @Override
    protected void initView() {
        // The "0" pattern makes all three slider indicators show whole numbers.
        binding.alScoreSeekBar.setIndicatorTextDecimalFormat("0");
        binding.degreeSeekBar.setIndicatorTextDecimalFormat("0");
        binding.ageSeekBar.setIndicatorTextDecimalFormat("0");
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                exitIfUnchanged();
            }
        });

        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("female");
            }
        });

        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("male");
            }
        });
        binding.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGender("all");
            }
        });

        binding.completeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        // With a cover this opens a preview. Without one it starts the subject screen to obtain a
        // picture.
        binding.scoreCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(alPictureUrl)) {
                    previewImage(alPictureUrl);
                } else {
                    SubjectActivity.startForAlPicture(SettingActivity.this);
                }
            }
        });

        // With a picture this opens a preview. Without one it starts the gallery, crop and upload
        // chain.
        binding.fateCoverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(pictureUrl)) {
                    previewImage(pictureUrl);
                } else {
                    pickPicture();
                }
            }
        });

        // Clears the cover back to the add placeholder. If a picture existed, exitIfUnchanged then
        // sees a difference.
        binding.scoreCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetAlCover();
            }
        });

        binding.fateCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPictureCover();
            }
        });

        // When isModified is false the tap only shows a toast, whose text says changes are allowed
        // once every 15 days.
        binding.sincerelyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isModified) {
                    SubjectActivity.startForSubject(SettingActivity.this);
                } else {
                    ToastUtils.getInstance().showToast("15天修改一次");
                }

            }
        });

        binding.fateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads matchingInfo, which is set only after bindMatchingInfo has run; until then
                // the tap does nothing.
                if (matchingInfo != null) {
                    FatePassword2Activity.start(SettingActivity.this, true, matchingInfo.getFate_password());
                }
            }
        });

        // 星座设置
        binding.constellationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstellationSettingActivity.start(SettingActivity.this, true, false);
            }
        });

    }

    @Override
    protected PerfectInfoViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PerfectInfoViewModel.class);
    }

    @Override
    protected void initObserver() {
        // The bus event is sent and the screen closes even when result is null. Only the cached
        // picture URLs depend on a non-null result.
        getViewModel().getSubmitResult().observe(this, new Observer<MatchingInfoBean.DataBean>() {
            @Override
            public void onChanged(MatchingInfoBean.DataBean result) {
                if (result != null) {
                    // 更新缓存的图片地址
                    UserInfoHelper.setPictureUrl(result.getPicture_url());
                    UserInfoHelper.setAlPictureUrl(result.getAl_picture_url());
                }
                MyRxbus2.getInstance().send(1019, result);
                finish();
            }
        });

    }

    private void loadMatchingInfo() {
        // The view model and its observer are set up once, so a repeated load does not stack
        // observers.
        if (matchingInfoViewModel == null) {
            matchingInfoViewModel = obtainViewModel(MatchingInfoViewModel.class);
            matchingInfoViewModel.getMatchingInfo().observe(this, new Observer<MatchingInfoBean.DataBean>() {
                @Override
                public void onChanged(MatchingInfoBean.DataBean result) {
                    bindMatchingInfo(result);
                }
            });
        }
        matchingInfoViewModel.loadData();
    }

    /**
     * The clamped values are written into result, which is the same object stored as matchingInfo.
     * As a result the baseline matches what the sliders show, and clamping alone never counts as
     * an edit. Example: min 10, max 60 gives a range of 16 to 50. A max of 16 or less gives a
     * single fixed thumb at 16 that the user cannot move.
     */
    private void bindMatchingInfo(MatchingInfoBean.DataBean result) {
        if (result == null) {
            return;
        }
        matchingInfo = result;
        if (result.getMatching_max_age() <= 16) {
            binding.ageSeekBar.setSeekBarMode(1);
            binding.ageSeekBar.setProgress(16);
            binding.ageSeekBar.setEnabled(false);
        } else {
            binding.ageSeekBar.setSeekBarMode(2);
            if (result.getMatching_max_age() > 50) {
                result.setMatching_max_age(50);
            }
            if (result.getMatching_min_age() < 16) {
                result.setMatching_min_age(16);
            }
            binding.ageSeekBar.setProgress(result.getMatching_min_age(), result.getMatching_max_age());
        }

        showAlCover(result.getAl_picture_url());
        showPictureCover(result.getPicture_url());
        // Values at or beyond the edges reset to 50. For example, 0 or 100 becomes 50, while 37
        // stays 37.
        if (result.getMatching_degrees() <= 0 || result.getMatching_degrees() >= 100) {
            result.setMatching_degrees(50);
        }
        binding.degreeSeekBar.setProgress(result.getMatching_degrees());

        if (result.getMatching_al_score() <= 0 || result.getMatching_al_score() >= 100) {
            result.setMatching_al_score(50);
        }
        binding.alScoreSeekBar.setProgress(result.getMatching_al_score());
        // The text shows al_score, the cover's score, not matching_al_score, which the slider
        // holds.
        binding.alCoverScoreText.setText(String.format(getString(R.string.matching_ai_cover_score), result.getAl_score()));

        // These assignments repeat what showAlCover and showPictureCover set for non-empty URLs.
        // They also store empty or null values, which those methods skip.
        this.alScore = result.getAl_score();
        this.gender = result.getMatching_gender();
        this.alPictureUrl = result.getAl_picture_url();
        this.pictureUrl = result.getPicture_url();
        this.isModified = result.getIs_modify() == 1;

        // The server's gender is applied through the same path as a tap. A null gender highlights
        // none of the icons.
        selectGender(result.getMatching_gender());
    }

    /**
     * An empty URL returns early and leaves the field and placeholder as they were. Callers that
     * need the field cleared must set it themselves.
     */
    private void showAlCover(String pictureUrl) {
        if (TextUtils.isEmpty(pictureUrl)) {
            return;
        }
        this.alPictureUrl = pictureUrl;
        int padding = ScreenUtils.dp2px(this, 1);
        binding.scoreCoverImage.setPadding(padding, padding, padding, padding);
        binding.scoreCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.getInstance().loadImage(this, binding.scoreCoverImage, pictureUrl);
        binding.scoreCloseIcon.setVisibility(View.VISIBLE);
    }

    /**
     * All three icons are reset before one is highlighted, so at most one is ever selected. An
     * unknown value is still stored.
     */
    private void selectGender(String gender) {
        this.gender = gender;
        binding.femaleIcon.setImageResource(R.mipmap.matching_ic_no_select_female);
        binding.maleIcon.setImageResource(R.mipmap.matching_ic_no_select_male);
        binding.allIcon.setImageResource(R.mipmap.matching_ic_no_select_gender);
        switch (gender == null ? "" : gender) {
            case "female":
                binding.femaleIcon.setImageResource(R.mipmap.matching_ic_select_female);
                break;
            case "male":
                binding.maleIcon.setImageResource(R.mipmap.matching_ic_select_male);
                break;
            case "all":
                binding.allIcon.setImageResource(R.mipmap.matching_ic_select_gender);
                break;
            default:
                break;
        }
    }

    /**
     * Slider progress is a float, and the (int) cast truncates it, so 37.8 becomes 37. Of the two
     * scores, this.alScore is the cover's score and the last argument is the slider value. The
     * submit observer closes the screen.
     */
    private void saveSettings() {
        showLoading();
        int degrees = (int) binding.degreeSeekBar.getLeftSeekBar().getProgress();
        int minMatchingAge = (int) binding.ageSeekBar.getLeftSeekBar().getProgress();
        int maxMatchingAge = (int) binding.ageSeekBar.getRightSeekBar().getProgress();
        int alScore = (int) binding.alScoreSeekBar.getLeftSeekBar().getProgress();
        getViewModel().submitMatchingInfo(pictureUrl, alPictureUrl, this.alScore, gender, degrees, minMatchingAge, maxMatchingAge, alScore);
    }

    /**
     * The 35dp padding and FIT_CENTER shrink the add icon inside the frame. The empty URL is what
     * makes the next tap pick a picture again.
     */
    private void resetPictureCover() {
        ImageUtil.getInstance().loadImage(this, binding.fateCoverImage, R.mipmap.matching_ic_add);
        int padding = ScreenUtils.dp2px(this, 35.0f);
        binding.fateCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.fateCoverImage.setPadding(padding, padding, padding, padding);
        binding.fateCoverImage.setEnabled(true);
        binding.fateCloseIcon.setVisibility(View.GONE);
        this.pictureUrl = "";
    }

    /**
     * Does the same reset for the cover, so the next tap opens the subject screen instead of a
     * preview.
     */
    private void resetAlCover() {
        ImageUtil.getInstance().loadImage(this, binding.scoreCoverImage, R.mipmap.matching_ic_add);
        int padding = ScreenUtils.dp2px(this, 35.0f);
        binding.scoreCoverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        binding.scoreCoverImage.setPadding(padding, padding, padding, padding);
        binding.scoreCoverImage.setEnabled(true);
        binding.scoreCloseIcon.setVisibility(View.GONE);
        this.alPictureUrl = "";
    }

    /**
     * Runs for bus tag 1019 while this instance is registered; a null result (the submit observer
     * sends one) changes nothing. alPictureUrl is overwritten even when empty, though showAlCover
     * then leaves the image as is.
     */
    @Subscribe(eventTag = 1019)
    public void updateAlCover(MatchingInfoBean.DataBean result) {
        if (result == null) {
            return;
        }
        this.alPictureUrl = result.getAl_picture_url();
        showAlCover(this.alPictureUrl);
        this.alScore = result.getAl_score();
        binding.alCoverScoreText.setText(String.format(getString(R.string.matching_ai_cover_score), this.alScore));
    }

    /**
     * Only one image can be chosen. Its path is turned into a Uri and passed to the crop step. A
     * cancel does nothing.
     */
    public void pickPicture() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 照片
                .imageEngine(ImageEngine.getInstance())// 图片加载引擎
                .maxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        Uri pickUri = FileUriUtils.getUriFromPath(SettingActivity.this, result.get(0).getPath());
                        startCrop(pickUri);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * The crop output goes to a new file in the app's files directory, named with the current time
     * in milliseconds. The crop is fixed at a 3:4 ratio. The result returns through
     * onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        //裁剪配置
        UCrop.Options options = new UCrop.Options();
        //设置图片裁剪模式是否显示方格线
        options.setShowCropGrid(false);
        //设置图片裁剪模式是否显示边框
        options.setShowCropFrame(false);
        //设置裁剪菜单显示模式  隐藏或显示
        options.setHideBottomControls(true);
        //设置裁剪菜单按钮文字颜色
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        //设置裁剪菜单栏颜色
        options.setToolbarColor(Color.parseColor("#3c93e9"));
        //设置状态栏颜色
        options.setStatusBarColor(Color.parseColor("#3c93e9"));
        UCrop.of(uri, Uri.fromFile(new File(getApplicationContext().getFilesDir(), System.currentTimeMillis() + ".png")))
                .withOptions(options)
                .withAspectRatio(3, 4)
                .start(SettingActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 裁剪图片回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    // A missing output Uri or empty path shows an unknown-error toast instead of
                    // uploading.
                    if (resultUri == null || TextUtils.isEmpty(resultUri.getPath())) {
                        ToastUtils.getInstance().showToast(getString(R.string.unknown_error));
                        break;
                    }
                    uploadAvatar(resultUri.getPath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The observer hides the loading indicator whatever the result. A non-null result shows the
     * uploaded URL through showPictureCover, which also sets pictureUrl for saving.
     */
    private void uploadAvatar(String avatarPath) {
        if (uploadAvatarViewModel == null) {
            uploadAvatarViewModel = obtainViewModel(UploadAvatarViewModel.class);
            uploadAvatarViewModel.getResultLiveData().observe(this, new Observer<UploadPictureBean.DataBean>() {
                @Override
                public void onChanged(@Nullable UploadPictureBean.DataBean result) {
                    hideLoading();
                    if (result != null) {
                        showPictureCover(result.getImg_url());
                    }
                }
            });

        }
        showLoading();
        uploadAvatarViewModel.uploadAvatar(avatarPath);
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same unsaved-changes check as the toolbar.
        exitIfUnchanged();
    }

    /**
     * With no baseline yet, because the load is still pending or returned nothing, the screen
     * closes at once. Otherwise slider values are rounded, so 37.6 counts as 38. TextUtils.equals
     * treats two nulls as equal but null and "" as different. Example: closing a loaded fate
     * picture sets pictureUrl to "", so the dialog appears.
     */
    private void exitIfUnchanged() {

        if (matchingInfo == null) {
            finish();
            return;
        }

        int degree = Math.round(binding.degreeSeekBar.getLeftSeekBar().getProgress());
        int minMatchingAge = Math.round(binding.ageSeekBar.getLeftSeekBar().getProgress());
        int maxMatchingAge = Math.round(binding.ageSeekBar.getRightSeekBar().getProgress());
        int alScore = Math.round(binding.alScoreSeekBar.getLeftSeekBar().getProgress());

        if (TextUtils.equals(matchingInfo.getAl_picture_url(), alPictureUrl) && TextUtils.equals(matchingInfo.getPicture_url(), pictureUrl)
                && TextUtils.equals(matchingInfo.getMatching_gender(), gender) && matchingInfo.getAl_score() == this.alScore
                && matchingInfo.getMatching_degrees() == degree && matchingInfo.getMatching_min_age() == minMatchingAge
                && matchingInfo.getMatching_max_age() == maxMatchingAge && matchingInfo.getMatching_al_score() == alScore) {
            finish();
            return;
        }
        showUnsavedDialog();
    }

    /**
     * The dialog is built once and reused. Confirm saves, and the submit observer then closes the
     * screen. Cancel closes without saving.
     */
    private void showUnsavedDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog.newInstance("修改的内容未保存，是否保存");
            confirmDialog.setCancelText("不保存");
            confirmDialog.setConfirmText("保存");
            confirmDialog.setOnConfirmListener(new DialogConfirmListener() {
                @Override
                public void onConfirm() {
                    saveSettings();
                }
            });
            confirmDialog.setOnCancelListener(new DialogCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            });
        }

        confirmDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示图片
     *
     * @param url
     */
    private void showPictureCover(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        this.pictureUrl = url;
        int padding = ScreenUtils.dp2px(this, 1);
        binding.fateCoverImage.setPadding(padding, padding, padding, padding);
        binding.fateCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtil.getInstance().loadImage(this, binding.fateCoverImage, url);
        binding.fateCloseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is what lets updateAlCover receive tag 1019 events, including the one this
        // screen sends after submitting.
        MyRxbus2.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }

    /**
     * 预览图片
     *
     * @param url
     */
    private void previewImage(String url) {
        // Builds a one-picture list opened at index 0, with a number indicator and dragging turned
        // off.
        List<PreviewPicBean> picList = new ArrayList<>();
        PreviewPicBean imgParent = new PreviewPicBean(url);
        picList.add(imgParent);
        com.previewlibrary.GPreviewBuilder preview = com.previewlibrary.GPreviewBuilder.from(SettingActivity.this);
        preview.setData(picList);
        preview.setCurrentIndex(0);
        preview.setSingleFling(true);
        preview.setDrag(false);
        preview.setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number);
        preview.start();
    }

}
