/*
 * A square avatar widget layers three children: a VoiceImageViewBg behind, a rounded avatar
 * centered in the middle, and a full-size ImageView on top for a hanger decoration. onMeasure
 * makes the view square and scales the avatar to 0.657 of the side. The setHead and setHeadHanger
 * overloads fill the two images from a URL through Glide or from a resource, and startWave starts
 * the background.
 */
package com.ixvilix.meu.common_ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.example.fansonlib.utils.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvilix.meu.common_ui.vimg.VoiceImageViewBg;
import com.ixvilix.meu.lib_common.util.MeasureUtils;

public class HeadHangerView extends RelativeLayout {
    private Context mContext;

    private RoundedImageView mAvatarIv;
    private ImageView mImageView;
    private VoiceImageViewBg mVoiceImageViewBg;

    /**
     * Avatar side as a fraction of the square; a 300 px square gives a 197 px avatar.
     */
    private static final double MULTIPLE = 0.657;

    public HeadHangerView(Context context) {
        this(context, null);
    }

    public HeadHangerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadHangerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        ScreenUtils.dpToPx(getContext(), 1f);
        mVoiceImageViewBg = new VoiceImageViewBg(mContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(CENTER_IN_PARENT);
        mVoiceImageViewBg.setLayoutParams(layoutParams);

        mImageView = new ImageView(mContext);
        mImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAvatarIv = new RoundedImageView(mContext);
        RelativeLayout.LayoutParams lp1= new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp1.addRule(CENTER_IN_PARENT);
        mAvatarIv.setLayoutParams(lp1);

        // Add order sets draw order: background first, then avatar, with the hanger image last so
        // it draws over the avatar.
        addView(mVoiceImageViewBg);
        addView(mAvatarIv);
        addView(mImageView);
    }

    public RoundedImageView getAvatarIv() {
        return mAvatarIv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger of the two sizes MeasureUtils gives for the specs becomes both width and
        // height, replacing what super measured.
        int side = Math.max(MeasureUtils.getMeasuredSize(0, widthMeasureSpec), MeasureUtils.getMeasuredSize(0, heightMeasureSpec));
        setMeasuredDimension(side, side);

        LayoutParams layoutParams = (LayoutParams) mAvatarIv.getLayoutParams();
        layoutParams.width = (int) (side * MULTIPLE);
        layoutParams.height = (int) (side * MULTIPLE);
        mAvatarIv.setLayoutParams(layoutParams);
        // Half the avatar side as corner radius makes it round: 300 × 0.657 / 2 = 98.55, truncated
        // to 98.
        mAvatarIv.setCornerRadius((int) (side * MULTIPLE / 2));
    }

    public void setHead(String url) {
        // Circle-cropped and shown without animation, falling back to the default avatar when
        // loading fails; Glide.with(this) ties the request to the screen hosting this view.
        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.ic_default_avatar).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(this).load(url);
        load.apply(options);
        load.into(mAvatarIv);
    }

    public void setHead(int resId) {
        mAvatarIv.setImageResource(resId);
    }

    public void setHeadHanger(String url) {
        // Loads into the top layer with no transformation or error image, unlike setHead.
        Glide.with(this).load(url).into(mImageView);
    }

    public void setHeadHanger(int resId) {
        mImageView.setImageResource(resId);
    }

    public void startWave(){
        mVoiceImageViewBg.start();
    }
}
