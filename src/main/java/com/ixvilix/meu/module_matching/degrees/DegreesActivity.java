/*
 * Screen that shows how well the current user matches another user. start passes the other user's
 * id in the intent. initView sets up the toolbar and observes the view model's LiveData. It then
 * asks the view model to load the degree for that id, and each loaded result rewrites the single
 * degree text.
 */
package com.ixvilix.meu.module_matching.degrees;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.ixvilix.meu.common_server.bean.MatchingDetailBean;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.binding.MatchingActivityDegressBinding;

/**
 * 匹配度详情
 */
public class DegreesActivity extends MyBaseVmActivity<DegreesViewModel, MatchingActivityDegressBinding> {

    private static final String EXTRA_USER_ID = "user_id";
    /**
     * Written by start, but initView does not read it.
     */
    private static final String EXTRA_FROM_MATCHING = "from_matching";

    public static void start(Activity activity, String userId, boolean fromMatching) {
        Intent intent = new Intent(activity, DegreesActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_FROM_MATCHING, fromMatching);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // The layout name is spelled "degress" and must match the layout resource exactly.
        return R.layout.matching_activity_degress;
    }

    @Override
    protected DegreesViewModel createViewModel() {
        // The view model is scoped to this activity, so it lives through configuration changes.
        return ViewModelProviders.of(this).get(DegreesViewModel.class);
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.matching_degree_detail));
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requireViewModel().getLiveData().observe(this, new Observer<MatchingDetailBean.DataBean>() {
            @Override
            public void onChanged(MatchingDetailBean.DataBean data) {
                // If other_user is null the name becomes empty and the text begins with a blank
                // line.
                String name = data.getOther_user() == null ? "" : data.getOther_user().getName();
                // The degree gets a '%' before formatting. For name "Amy" and degree 85, the text
                // is "Amy", a newline, then the matching_degree string filled with "85%".
                binding.tvDegree.setText(name + "\n" + getString(R.string.matching_degree, data.getMatching_degree() + "%"));
            }
        });
        // If the intent has no user id, a null id is sent as other_user_id.
        requireViewModel().loadDegrees(getIntent().getStringExtra(EXTRA_USER_ID));
    }
}
