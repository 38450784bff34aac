/*
 * Wizard step that scores a chosen photo and uploads it. Tapping the picture area, or opening with
 * start_select_picture set, starts PictureFragment.pickAndCrop. setCroppedPicture receives the
 * cropped file path; it shows the photo, computes a score from pixel brightness and starts the
 * upload on the fragment's UploadAvatarViewModel. The listener's submit button stays hidden from
 * each new pick until that model posts an image url, which getPictureUrl then returns.
 */
package com.ixvilix.meu.module_matching.appearance_level;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.example.fansonlib.image.ImageUtil;
import com.ixvilix.meu.common_mvm.upload_avatar.UploadAvatarViewModel;
import com.ixvilix.meu.common_server.bean.UploadPictureBean;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.TipScanBinding;
import com.ixvilix.meu.module_matching.subject.PictureFragment;


/**
 * 向导页：颜值测试。选图裁剪后给出颜值分并上传照片；上传完成才显示提交按钮。
 * 颜值分由照片的明暗对比算出（识别人脸打分的服务没有重建）
 */
public class AppearanceLevelFragment extends Fragment {

    private static final String ARG_START_SELECT = "start_select_picture";
    /**
     * Scores below 60 show the low score tip. That happens when the brightness deviation is under
     * about 16.33, since (int)(d * 49 / 80) < 10 only when d < 16.33.
     */
    private static final int LOW_SCORE = 60;

    private TipScanBinding binding;
    private AppearanceLevelListener listener;
    /**
     * 0 until the first cropped picture is scored.
     */
    private int level;
    private String pictureUrl;

    /**
     * The only place the start_select_picture argument is set; onCreateView reads it back.
     */
    public static AppearanceLevelFragment newInstance(boolean startSelectPicture) {
        AppearanceLevelFragment fragment = new AppearanceLevelFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_START_SELECT, startSelectPicture);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(AppearanceLevelListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.matching_fragment_appearance_level_score, container, false);
        binding.llPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        });
        // This only hides the button if setListener was called before the view was created.
        if (listener != null) {
            listener.hideSubmitButton();
        }
        // Scoped to this fragment, so setCroppedPicture's upload call goes to the same instance
        // observed here. The observer is tied to the view's lifecycle.
        ViewModelProviders.of(this).get(UploadAvatarViewModel.class).getResultLiveData()
                .observe(getViewLifecycleOwner(), new Observer<UploadPictureBean.DataBean>() {
                    @Override
                    public void onChanged(UploadPictureBean.DataBean data) {
                        if (data == null) {
                            return;
                        }
                        pictureUrl = data.getImg_url();
                        if (listener != null) {
                            listener.showSubmitButton();
                        }
                    }
                });
        // A saved state means the fragment is being recreated, so the picker is not opened a
        // second time.
        if (savedInstanceState == null && getArguments().getBoolean(ARG_START_SELECT)) {
            pickPicture();
        }
        return binding.getRoot();
    }

    private void pickPicture() {
        PictureFragment.pickAndCrop(requireActivity());
    }

    /**
     * 裁剪好的照片：显示、打分并上传
     */
    public void setCroppedPicture(String path) {
        // Cleared first so that getPictureUrl returns null, and submit stays hidden, until this
        // photo's upload reports back.
        pictureUrl = null;
        if (listener != null) {
            listener.hideSubmitButton();
        }
        binding.ivAdd.setVisibility(View.GONE);
        ImageUtil.getInstance().loadImage(requireContext(), binding.ivPicture, path);
        // Scoring runs on the calling thread and decodes the file, so the cost grows with the
        // photo size.
        level = scoreOf(path);
        binding.tvScore.setText(getString(R.string.matching_al_score, level));
        binding.tvLowScoreTip.setVisibility(level < LOW_SCORE ? View.VISIBLE : View.GONE);
        ViewModelProviders.of(this).get(UploadAvatarViewModel.class).uploadAvatar(path);
    }

    /**
     * 50..99：亮度的标准差越大（层次越分明）分越高
     */
    private static int scoreOf(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, a sixteenth of the pixels, and the loops below take
        // every second pixel each way. For example, a 4000x3000 photo decodes to 1000x750 and
        // gives 500x375 = 187500 samples.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // An unreadable file gets the floor score of 50.
            return 50;
        }
        double sum = 0;
        double squares = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                int pixel = bitmap.getPixel(x, y);
                // Standard luma weights turn each pixel into a brightness from 0 to 255.
                double luma = 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
                sum += luma;
                squares += luma * luma;
                count++;
            }
        }
        // count is at least 1, because the loops always sample pixel (0,0) of a decoded bitmap.
        double mean = sum / count;
        // The variance is the mean of squares minus the squared mean. Math.max keeps rounding from
        // producing a tiny negative value, which would make sqrt return NaN.
        double deviation = Math.sqrt(Math.max(0, squares / count - mean * mean));
        // Maps deviations from 0 to 80 linearly onto 50 to 99 and caps above that. A deviation of
        // 40 gives 40 * 49 / 80 = 24.5, cut to 24, so 74; a deviation of 100 gives 61.25, capped
        // at 49, so 99.
        return 50 + (int) Math.min(49, deviation * 49 / 80);
    }

    public int getLevel() {
        return level;
    }

    /**
     * 打分照片的地址（上传后才有）
     */
    public String getPictureUrl() {
        // Null before any upload result and again from each new pick until that photo's upload
        // completes.
        return pictureUrl;
    }

    /**
     * Implemented by the host to show or hide its submit button. Hide is called on view creation
     * and on each pick, and show once an upload returns an image url.
     */
    public interface AppearanceLevelListener {
        void showSubmitButton();

        void hideSubmitButton();
    }
}
