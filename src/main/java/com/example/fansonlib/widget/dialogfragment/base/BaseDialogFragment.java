/*
 * Base class for dialog fragments. onCreateView inflates the subclass's layout, wraps it in a
 * ViewHolder and hands it to convertView and then bindView. The chained setters only store margins
 * and the cancel flag; onStart applies them to the dialog window, so they must be set before the
 * dialog starts. The window width is the screen width minus the side margin on both sides, and a
 * positive bottom margin pins the dialog to the bottom edge. The listeners are kept in protected
 * fields for subclasses to call.
 */
package com.example.fansonlib.widget.dialogfragment.base;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类：加载 getLayoutId() 的布局，交给 convertView/bindView 绑定
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * 左右边距与底部边距（dp），底部边距大于 0 时对话框贴底显示
     */
    private int margin;
    /**
     * In dp. A value of 0 or less keeps the window's default gravity and no y offset.
     */
    private int bottomMargin;
    /**
     * Defaults to true, so the back key and a touch outside both close the dialog unless
     * setOutCancel(false) is called.
     */
    private boolean outCancel = true;
    protected DialogConfirmListener confirmListener;
    protected DialogCancelListener cancelListener;

    public abstract int getLayoutId();

    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
    }

    public void bindView(ViewHolder holder, BaseDialogFragment dialogFragment) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        // It keeps the current theme and drops the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because DialogFragment attaches the returned view
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ViewHolder holder = new ViewHolder(view);
        // convertView runs before bindView on the same holder, so bindView can rely on anything
        // convertView set up.
        convertView(holder, this);
        bindView(holder, this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setCancelable comes before the null check, so back-key handling is set even when there
        // is no window to size.
        setCancelable(outCancel);
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outCancel);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080px-wide screen with margin 16dp at density 3.0 gives 1080 - 96 =
        // 984px. A margin of 0 makes the dialog full width.
        params.width = getResources().getDisplayMetrics().widthPixels - 2 * dp2px(margin);
        if (bottomMargin > 0) {
            params.gravity = Gravity.BOTTOM;
            // With BOTTOM gravity, y is measured upward from the bottom edge; for example, 20dp at
            // density 3.0 lifts the dialog 60px.
            params.y = dp2px(bottomMargin);
        }
        window.setAttributes(params);
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialogFragment setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    /**
     * 点击外部或返回键是否关闭
     */
    public BaseDialogFragment setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * Same as setOutCancel; covers both the back key and a touch outside.
     */
    public BaseDialogFragment setCancelOutside(boolean cancelOutside) {
        return setOutCancel(cancelOutside);
    }

    public void setConfirmListener(DialogConfirmListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Alias of setConfirmListener.
     */
    public void setOnConfirmListener(DialogConfirmListener listener) {
        setConfirmListener(listener);
    }

    public void setOnCancelListener(DialogCancelListener listener) {
        this.cancelListener = listener;
    }

    public void show(FragmentManager manager) {
        // Uses the subclass's simple name as the fragment tag, so two dialogs of the same subclass
        // carry the same tag.
        show(manager, getClass().getSimpleName());
    }

    /**
     * 由子类重写以显示加载中
     */
    protected void showLoading() {
    }
}
