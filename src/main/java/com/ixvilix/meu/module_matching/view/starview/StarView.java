/*
 * Places one avatar per user on concentric orbits around the view centre and turns them with an
 * endless linear animation. setUserList rebuilds the avatar views. Each animation frame and every
 * layout pass rerun placeAvatars, which moves avatars only through translation.
 */
package com.ixvilix.meu.module_matching.view.starview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐用户的"星空"：头像排在几圈轨道上缓慢转动，点击头像回调其用户 id
 */
public class StarView extends FrameLayout {

    private static final int AVATAR_DP = 40;
    private static final int PER_ORBIT = 6;
    /**
     * The angle makes one full turn per minute; the orbit multipliers make inner rings turn
     * several times in that span.
     */
    private static final long ROUND_MILLIS = 60000;

    private final List<ImageView> avatars = new ArrayList<>();
    private final List<StarUserItem> users = new ArrayList<>();
    private ValueAnimator animator;
    private float angle;
    private OnAvatarClickListener onAvatarClickListener;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUserList(List<StarUserItem> userList) {
        users.clear();
        users.addAll(userList);
        // All children are replaced, so any view added to this layout by other code is removed
        // too.
        removeAllViews();
        avatars.clear();
        int size = ScreenUtils.dp2px(getContext(), AVATAR_DP);
        for (final StarUserItem user : users) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener field is read at click time, so it can be set before or after the list.
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAvatarClickListener != null) {
                        onAvatarClickListener.onAvatarClick(user.getId());
                    }
                }
            });
            addView(avatar, new LayoutParams(size, size));
            ImageUtil.getInstance().loadImage(getContext(), avatar, user.getAvatarUrl());
            avatars.add(avatar);
        }
        placeAvatars();
    }

    /**
     * 开始转动（已在转动时从头开始）
     */
    public void start() {
        // angle keeps its last value until the new animator's first frame.
        cancel();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(ROUND_MILLIS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                placeAvatars();
            }
        });
        animator.start();
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            // Cleared so that pause and resume do nothing until start runs again.
            animator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes are only known after layout, so placement is repeated here; before layout the
        // width is zero.
        placeAvatars();
    }

    /**
     * 第 i 个头像在第 i / PER_ORBIT 圈轨道上，同圈均匀分布，内圈转得快
     */
    private void placeAvatars() {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy) * 0.85f;
        // For example, 8 avatars give 2 orbits: avatars 0 to 5 sit on the inner orbit at half of
        // maxRadius, and 6 and 7 on the outer orbit at full radius. Each avatar sits 60 degrees
        // after the one before it on its orbit. The inner orbit's angle is multiplied by 2 and the
        // outer one's by 1.
        int orbits = (avatars.size() + PER_ORBIT - 1) / PER_ORBIT;
        for (int i = 0; i < avatars.size(); i++) {
            ImageView avatar = avatars.get(i);
            int orbit = i / PER_ORBIT;
            float radius = maxRadius * (orbit + 1) / Math.max(orbits, 1);
            // The multipliers are whole numbers, so the wrap from 360 back to 0 causes no jump.
            double rad = Math.toRadians(angle * (orbits - orbit) + 360.0 * (i % PER_ORBIT) / PER_ORBIT);
            // FrameLayout puts these children at the top left, so subtracting half the avatar size
            // centres each one on its orbit point.
            avatar.setTranslationX(cx + (float) (radius * Math.cos(rad)) - avatar.getWidth() / 2f);
            avatar.setTranslationY(cy + (float) (radius * Math.sin(rad)) - avatar.getHeight() / 2f);
        }
    }

    public void setOnClickAvatarListener(OnAvatarClickListener listener) {
        this.onAvatarClickListener = listener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(String userId);
    }
}
