/*
 * Wizard step for the user's picture. Tapping the picture area starts the pick-and-crop flow, and
 * the cropped file goes back to the host activity. The host uploads the file and passes the URL to
 * setPictureUrl, which shows the image. "Next" calls finishStep only after a URL is set. The URL
 * may be set before the view exists, and onCreateView then shows it.
 */
package com.ixvilix.meu.module_matching.subject;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.lib_common.engine.ImageEngine;
import com.ixvilix.meu.lib_common.util.FileUriUtils;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.PictureUploadBinding;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 向导页：上传照片。选图后按 3:4 裁剪，裁剪结果由宿主页上传并通过 setPictureUrl 交回
 */
public class PictureFragment extends WizardStepFragment {

    private PictureUploadBinding binding;
    /**
     * Set only by setPictureUrl. A non-empty value is what allows the step to finish.
     */
    private String pictureUrl;

    public static PictureFragment newInstance(boolean multiStep) {
        return withArgs(new PictureFragment(), multiStep, null);
    }

    /**
     * 完成后打开 targetActivity（类的完整名称），由它接着完成并提交
     */
    public static PictureFragment newInstanceForTarget(String targetActivity) {
        return withArgs(new PictureFragment(), false, targetActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_picture, container, false);
        binding.pictureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
        binding.nextStepText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next();
            }
        });
        // Shows a URL that was set before the view was created.
        if (!TextUtils.isEmpty(pictureUrl)) {
            setPictureUrl(pictureUrl);
        }
        return binding.getRoot();
    }

    private void pickPicture() {
        pickAndCrop(requireActivity());
    }

    /**
     * 选一张图片并按 3:4 裁剪，裁剪结果回到 activity 的 onActivityResult（UCrop.REQUEST_CROP）
     */
    public static void pickAndCrop(final FragmentActivity activity) {
        // Static, so an activity can start the same flow without this fragment.
        ImageEngine.pickOne(activity, new ImageEngine.PickListener() {
            @Override
            public void onPicked(LocalMedia media) {
                Uri source = FileUriUtils.getUriFromPath(activity, media.getPath());
                UCrop.Options options = new UCrop.Options();
                options.setHideBottomControls(true);
                options.setToolbarColor(Color.parseColor("#3c93e9"));
                // The output file goes in the app's files directory and is named by the current
                // time in milliseconds, so each crop gets a new file.
                UCrop.of(source, Uri.fromFile(new File(activity.getFilesDir(), System.currentTimeMillis() + ".png")))
                        .withOptions(options)
                        .withAspectRatio(3, 4)
                        .start(activity, UCrop.REQUEST_CROP);
            }
        });
    }

    private void next() {
        if (TextUtils.isEmpty(pictureUrl)) {
            ToastUtils.getInstance().showToast(getString(R.string.matching_picture_required));
            return;
        }
        finishStep();
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        // Before the view exists, only the URL is stored, and onCreateView shows the image later.
        if (binding != null) {
            // Hides the add icon so it does not cover the picture.
            binding.addIcon.setVisibility(View.GONE);
            ImageUtil.getInstance().loadImage(requireContext(), binding.pictureImage, pictureUrl);
        }
    }
}
