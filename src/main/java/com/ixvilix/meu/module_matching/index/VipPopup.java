package com.ixvilix.meu.module_matching.index;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvilix.meu.module_matching.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with an open button that routes to "/person/open_vip" and a close button.
 */
public class VipPopup extends BasePopupWindow {

    public VipPopup(Context context) {
        super(context);

        b(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/person/open_vip").navigation();
                // Both buttons end by calling h(); the close button does nothing else.
                h();
            }
        });

        b(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h();
            }
        });
    }

    @Override
    public View g() {
        return a(R.layout.matching_window_vip);
    }

    @Override
    protected Animation q() {
        // q() and s() differ only in the flag passed to b().
        return b(false);
    }

    @Override
    protected Animation s() {
        return b(true);
    }
}
