/*
 * Shows one constellation match item in a dialog. The dialog displays three index values and a
 * result, each filled into a localized format string, followed by the proposal and note texts as
 * they are. The item travels in the fragment arguments under the key "item", and convertView reads
 * it back from there. Because of this, the dialog must be built with the item constructor before
 * it is shown.
 */
package com.ixvilix.meu.module_matching.setting;

import android.os.Bundle;

import com.example.fansonlib.widget.dialogfragment.base.BaseDialogFragment;
import com.example.fansonlib.widget.dialogfragment.base.ViewHolder;
import com.ixvilix.meu.common_server.bean.ConstellationInfoBean;
import com.ixvilix.meu.module_matching.R;

public class ConstellationProposalDialog extends BaseDialogFragment {

    /**
     * Filled only in convertView, from the arguments rather than from the constructor parameter.
     */
    private ConstellationInfoBean.DataBean.ListBean item;

    /**
     * Tapping outside dismisses it. The framework uses this constructor to recreate the dialog.
     */
    public ConstellationProposalDialog() {
        setOutCancel(true);
        // The margin value is handed to the base dialog as is; this code does not show its unit.
        setMargin(30);
    }

    /**
     * The item goes into the arguments, so a recreated dialog shows it again.
     */
    public ConstellationProposalDialog(ConstellationInfoBean.DataBean.ListBean item) {
        this();
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        setArguments(arguments);
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialogFragment dialogFragment) {
        // requireArguments throws if no arguments were set. That happens when a caller uses only
        // the no-argument constructor, which leaves the Bundle unset.
        item = (ConstellationInfoBean.DataBean.ListBean) requireArguments().getSerializable("item");
        // Each format string is expected to take the single value passed to it, such as the match
        // index here.
        String matchIndex = String.format(getContext().getResources().getString(R.string.matching_index_), item.getMatch_index());
        String lqxyIndex = String.format(getContext().getResources().getString(R.string.matching_lqxy_index_), item.getLike_index());
        String tcdjIndex = String.format(getContext().getResources().getString(R.string.matching_tcdj_index_), item.getTime_index());
        String result = String.format(getContext().getResources().getString(R.string.matching_results_review_), item.getResult());

        holder.setText(R.id.tv_match_index, matchIndex);
        holder.setText(R.id.tv_like_index, lqxyIndex);
        holder.setText(R.id.tv_time_index, tcdjIndex);
        holder.setText(R.id.tv_result, result);

        holder.setText(R.id.tv_proposal, item.getProposal());
        holder.setText(R.id.tv_note, item.getNote());
    }

    @Override
    public int getLayoutId() {
        return R.layout.matching_dialog_constellation_proposal;
    }
}
