/*
 * FrameLayout that stacks a centered progress bar and two centered text views for the failed and
 * no-data states. The current field tracks which child is shown. switchTo hides that child and
 * reveals the target, using the animation provider's fades when one is set and plain visibility
 * changes otherwise. Click actions can be attached to the two text views.
 */
package com.example.fansonlib.widget.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.fansonlib.R;

/**
 * 加载状态视图：加载中 / 加载失败 / 暂无数据，失败和无数据可点击
 */
public class LoadingStateView extends FrameLayout {
    private final View loadingView;
    private final TextView errorView;
    private final TextView noDataView;
    /**
     * Starts as the progress bar, the only child visible after construction; switchTo relies on it
     * always pointing at the shown child.
     */
    private View current;
    private ViewSwitchAnimProvider animProvider;

    public LoadingStateView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        // Added first and left visible, so a new view opens in the loading state.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = createText(context, R.string.ui_load_fail);
        noDataView = createText(context, R.string.ui_no_data);
        current = loadingView;
    }

    private TextView createText(Context context, int textRes) {
        TextView textView = new TextView(context);
        textView.setText(textRes);
        // Both text views start GONE until switched to.
        textView.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }

    public void setViewSwitchAnimProvider(ViewSwitchAnimProvider animProvider) {
        this.animProvider = animProvider;
    }

    public void setErrorAction(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setNoDataAction(OnClickListener listener) {
        noDataView.setOnClickListener(listener);
    }

    public void showLoadingView() {
        switchTo(loadingView);
    }

    private void switchTo(View target) {
        // Switching to the shown child only makes it visible again, for example after an outside
        // setVisibility call, and runs no animation.
        if (target == current) {
            target.setVisibility(VISIBLE);
            return;
        }
        // With a provider, the old child fades out and turns GONE when its fade ends, while the
        // target fades in at the same time.
        if (animProvider != null) {
            animProvider.hide(current);
            animProvider.show(target);
        } else {
            current.setVisibility(GONE);
            target.setVisibility(VISIBLE);
        }
        // Updated right away rather than when the animations end, so a quick second switch hides
        // the new target.
        current = target;
    }
}
