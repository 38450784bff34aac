/*
 * Builds a dismissible dialog that lists a sign-in reward, a VIP line and a description.
 * Everything is laid out in code in the constructor, so showDialog only displays it.
 */
package com.ixvilix.meu.common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvilix.meu.common_ui.R;

/**
 * 签到奖励弹窗：本次获得的奖励，VIP 另有加赠
 */
public class SignInRewardDialog {
    private final Dialog dialog;

    /**
     * @param num    本次签到奖励
     * @param vipNum VIP 加赠
     * @param desc   奖励说明
     * @param isVip  1 为 VIP
     */
    public SignInRewardDialog(Context context, int num, int vipNum, String desc, int isVip) {
        dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView reward = new TextView(context);
        // 18 is in scaled pixels, the unit setTextSize(float) uses by default.
        reward.setTextSize(18);
        reward.setText(context.getString(R.string.ui_sign_in_reward, num));
        layout.addView(reward);
        TextView vip = new TextView(context);
        // Only isVip equal to 1 picks the VIP reward text; any other value shows the hint text.
        // Both are formatted with vipNum.
        vip.setText(context.getString(isVip == 1 ? R.string.ui_sign_in_vip_reward : R.string.ui_sign_in_vip_hint, vipNum));
        layout.addView(vip);
        TextView description = new TextView(context);
        description.setText(desc);
        layout.addView(description);
        dialog.setContentView(layout);
        // Touching outside the content closes the dialog; no dismissal callback is exposed.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        dialog.show();
    }
}
