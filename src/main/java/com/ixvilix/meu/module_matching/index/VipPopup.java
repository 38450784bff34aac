/*
 * Shows a VIP prompt: the open button routes to the open-VIP page and the close icon only
 * dismisses. The content is inflated and set in the constructor, before the two findViewById
 * lookups that need it. Show and dismiss both use a centre-anchored scale animation built on
 * demand.
 */
package com.ixvilix.meu.module_matching.index;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.module_matching.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class VipPopup extends BasePopupWindow {

    public VipPopup(Context context) {
        super(context);
        // Must come before the findViewById calls below, which look up btn_open and iv_close in
        // this content.
        setContentView(onCreateContentView());

        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/person/open_vip").navigation();
                // Both buttons end by calling dismiss(); the close button does nothing else.
                dismiss();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public View onCreateContentView() {
        // Inflates matching_window_vip through the library's createPopupById; the constructor
        // calls it once.
        return createPopupById(R.layout.matching_window_vip);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // The dismiss and show animations differ only in the flag passed.
        return getDefaultScaleAnimation(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    /**
     * Both directions share the ScaleConfig.CENTER setting, so changing it here changes show and
     * dismiss together.
     */
    private Animation getDefaultScaleAnimation(boolean in) {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER);
        return in ? builder.toShow() : builder.toDismiss();
    }
}
