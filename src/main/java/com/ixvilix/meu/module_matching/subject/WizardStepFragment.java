/*
 * Holds the finish logic shared by wizard pages. Subclasses get their arguments from withArgs and
 * call finishStep once the page is complete, which either posts a bus code or opens an activity.
 */
package com.ixvilix.meu.module_matching.subject;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.example.fansonlib.rxbus.MyRxbus2;

/**
 * 向导页的共同部分：多步时"下一步"翻到下一页（20001），有目标页时打开目标页，否则直接提交（20002）
 */
abstract class WizardStepFragment extends Fragment {

    private static final String ARG_MULTI_STEP = "multi_step";
    private static final String ARG_TARGET = "target";

    /**
     * targetActivity（类的完整名称）为空时不打开目标页
     */
    static <T extends WizardStepFragment> T withArgs(T fragment, boolean multiStep, String targetActivity) {
        // Returns the same fragment, so a subclass factory can wrap its constructor call in one
        // expression.
        Bundle args = new Bundle();
        args.putBoolean(ARG_MULTI_STEP, multiStep);
        args.putString(ARG_TARGET, targetActivity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 本页已填好：翻页、打开目标页或提交
     */
    void finishStep() {
        String target = getArguments().getString(ARG_TARGET);
        // Multi-step wins even when a target is set. The target must name an activity class in
        // this app's own package.
        if (getArguments().getBoolean(ARG_MULTI_STEP)) {
            MyRxbus2.getInstance().send(20001);
        } else if (!TextUtils.isEmpty(target)) {
            startActivity(new Intent().setComponent(new ComponentName(requireContext(), target)));
        } else {
            MyRxbus2.getInstance().send(20002);
        }
    }
}
