/*
 * Binds one matching result to a swipe card whose layout and extra fields depend on a mode string
 * fixed at construction. The constructor picks the constellation layout only for "constellation".
 * convert() then adds the score for "al", the matching degree for "sincerely", or three progress
 * bars and a result review for "constellation", and finally fills the photo, info line, name and
 * follow icon that every mode shares. Clicks go to an optional CardActionListener, except the
 * user-info area, which opens the profile page itself.
 */
package com.ixvilix.meu.module_matching.index;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.common_server.bean.MatchingResultBean;
import com.ixvilix.meu.common_ui.ProgressView;
import com.ixvilix.meu.module_matching.R;
import com.ixvilix.meu.module_matching.view.tinderstackview.CardStackAdapter;
import com.ixvilix.meu.module_matching.view.tinderstackview.CardViewHolder;

public class MatchingCardAdapter extends CardStackAdapter<MatchingResultBean.DataBean.ListBean> {

    /**
     * Compared by exact string match, so any value other than the three handled in convert(),
     * including null, shows only the shared fields on the default layout.
     */
    private String mode;
    /**
     * May stay null; every click handler that uses it checks first, so clicks are then ignored.
     */
    private CardActionListener listener;
    /**
     * Passed to the profile navigation, so the result for request code 10001 comes back to this
     * activity.
     */
    private Activity activity;

    public MatchingCardAdapter(Activity activity, String mode) {
        super(TextUtils.equals(mode, "constellation") ? R.layout.matching_item_cardview_constellation
                : R.layout.matching_item_cardview);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull CardViewHolder viewHolder, final MatchingResultBean.DataBean.ListBean item) {
        if (TextUtils.equals(mode, "al")) {
            // The score becomes text by string concatenation, so 85 gives "85", and the unit
            // character is appended after it before setProportion(0.5f) is called.
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("" + item.getAl_score());
            builder.append("分");
            builder.setProportion(0.5f);
            SpannableStringBuilder score = builder.create();
            viewHolder.setVisible(R.id.tv_score, true);
            viewHolder.setText(R.id.tv_score, score);
        } else if (TextUtils.equals(mode, "sincerely")) {
            // The degree is inserted into the matching_degree format, and tapping it reports only
            // the card's user id, not the whole item.
            String text = String.format(context.getResources().getString(R.string.matching_degree),
                    item.getMatching_degree());

            viewHolder.setVisible(R.id.ll_matching_degree, true);
            viewHolder.setText(R.id.tv_matching_degree, text);
            viewHolder.setOnClickListener(R.id.tv_matching_degree, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDegreeClick(item.getId());
                    }
                }
            });
        } else if (TextUtils.equals(mode, "constellation")) {
            ProgressView pvMatchIndex = (ProgressView) viewHolder.getView(R.id.pv_match_index);
            ProgressView pvLqxy = (ProgressView) viewHolder.getView(R.id.pv_lqxy);
            ProgressView pvTcdj = (ProgressView) viewHolder.getView(R.id.pv_tcdj);

            pvMatchIndex.setProgress(item.getMatch_index());
            pvLqxy.setProgress(item.getLike_index());
            pvTcdj.setProgress(item.getTime_index());

            viewHolder.setText(R.id.tv_results_review, String.format(context.getResources().getString(R.string.matching_results_review_),
                    item.getResult()));

            viewHolder.setOnClickListener(R.id.v_results_review, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // onResultReviewClick takes a ConstellationInfoBean item, so each tap
                        // copies the six review fields into a fresh one.
                        ConstellationInfoBean.DataBean.ListBean processedData = new ConstellationInfoBean.DataBean.ListBean();
                        processedData.setMatch_index(item.getMatch_index());
                        processedData.setLike_index(item.getLike_index());
                        processedData.setTime_index(item.getTime_index());
                        processedData.setNote(item.getNote());
                        processedData.setProposal(item.getProposal());
                        processedData.setResult(item.getResult());

                        listener.onResultReviewClick(processedData);
                    }
                }
            });
        }
        ImageView iv_pic = (ImageView) viewHolder.getView(R.id.iv_pic);
        ImageUtil.getInstance().loadImage(context, iv_pic, item.getPhoto_url());

        // Any gender other than exactly "male", including null, gets the second label.
        String gender = TextUtils.equals(item.getGender(), "male") ? "男" : "女";
        // For example, age 25 and gender "male" give the formatted age text, then "/男/", then the
        // constellation, all in one string.
        String infoLabel = String.format(context.getResources().getString(R.string.matching_age), item.getAge()) + "/" + gender
                + "/" + item.getConstellation();

        viewHolder.setText(R.id.tv_age_gender, infoLabel);
        // The name always ends in ">"; taps are handled on v_user_info, not on tv_name.
        viewHolder.setText(R.id.tv_name, item.getName() + ">");
        viewHolder.setOnClickListener(R.id.iv_follow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                // Nothing in this click changes isFollow; updateFollowIcon is where the flag and
                // icon switch, so until it is called a second tap takes the same branch.
                if (item.isFollow()) {
                    listener.onUnfollowClick(item.getId());
                } else {
                    listener.onFollowClick(item);
                }
            }
        });

        viewHolder.setOnClickListener(R.id.v_user_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserInfo(item.getId());
            }
        });


    }

    /**
     * Null or empty ids open nothing; otherwise the profile route starts with request code 10001
     * on the stored activity.
     */
    private void openUserInfo(String to_id) {
        if (!TextUtils.isEmpty(to_id)) {
            ARouter.getInstance().build("/person/user_info")
                    .withString("user_id", to_id)
                    .navigation(activity, 10001);
        }
    }

    /**
     * The icon comes from the container's last child, but the flag is written to data item 0, so
     * these must be the same card for icon and data to agree. If that child has no follow icon,
     * nothing changes.
     */
    public void updateFollowIcon(ViewGroup container, boolean follow) {
        ImageView iv_follow = (ImageView) getChildView(container, container.getChildCount() - 1, R.id.iv_follow);
        if (iv_follow != null) {
            iv_follow.setImageResource(follow ? R.mipmap.matching_ic_follow : R.mipmap.matching_ic_no_follow);
            getData().get(0).setFollow(follow);
        }
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * onFollowClick gets the whole item, the unfollow and degree callbacks get only the other
     * user's id, and onResultReviewClick gets a copied review bean.
     */
    public interface CardActionListener {
        void onFollowClick(MatchingResultBean.DataBean.ListBean item);

        void onUnfollowClick(String other_user_id);

        void onDegreeClick(String other_user_id);

        void onResultReviewClick(ConstellationInfoBean.DataBean.ListBean data);

    }

}
