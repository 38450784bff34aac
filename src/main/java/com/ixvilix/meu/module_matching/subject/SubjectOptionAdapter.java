/*
 * Binds a question's answer options to a RecyclerView, styling each row by whether its layout
 * position is in a selected-positions list, and reports taps to a listener. The owner sets the
 * question index and the selected list with setSelectedPositions. It can restyle one visible row
 * with setOptionSelected without rebinding.
 */
package com.ixvilix.meu.module_matching.subject;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.utils.ScreenUtils;
import com.noober.background.drawable.DrawableCreator;
import com.ixvilix.meu.common_server.bean.MatchingSubjectBean;
import com.ixvilix.meu.module_matching.R;

import java.util.List;

/**
 * Desc: 问题选项适配器
 */
public class SubjectOptionAdapter extends BaseQuickAdapter<MatchingSubjectBean.DataBean.OptionBean, BaseViewHolder> {

    /**
     * Layout positions of the chosen options. While this is null, rows keep their layout's own
     * styling.
     */
    private List<Integer> selectedPositions;
    /**
     * The question index passed back with each click.
     */
    private int selectedIndex;
    private OptionClickListener optionClickListener;

    public SubjectOptionAdapter() {
        super(R.layout.matching_item_subject_option);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MatchingSubjectBean.DataBean.OptionBean item) {
        // Selection styling is skipped until setSelectedPositions has been called.
        if (selectedPositions != null) {
            boolean isSelected = selectedPositions.contains(helper.getLayoutPosition());
            helper.getView(R.id.tv_option).setBackground(isSelected ? createSelectedDrawable() : createNormalDrawable());
            helper.setTextColor(R.id.tv_option, isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_option, item.getContent());
        // The position is read at click time rather than bind time, so it stays correct after rows
        // move.
        helper.getView(R.id.tv_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    // The listener gets the question index and the tapped row and decides the
                    // selection itself; the adapter changes no state on click.
                    optionClickListener.onOptionClick(selectedIndex, helper.getLayoutPosition());
                }
            }
        });
    }

    public void setOptionSelected(RecyclerView recyclerView, int position, boolean isSelected) {
        // The view is null when the row is not laid out, for example when it has scrolled off
        // screen. Then nothing changes here, and the row takes its style from selectedPositions
        // when it is next bound.
        TextView tv_option = (TextView) getViewByPosition(recyclerView, position, R.id.tv_option);
        if (tv_option == null) return;
        tv_option.setBackground(isSelected ? createSelectedDrawable() : createNormalDrawable());
        tv_option.setTextColor(isSelected ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
    }

    public void setSelectedPositions(int selectedIndex, List<Integer> selectedPositions) {
        this.selectedIndex = selectedIndex;
        // The list is kept by reference, so later changes the caller makes to it show on the next
        // bind.
        this.selectedPositions = selectedPositions;
    }

    public void setOnOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    /**
     * Builds a new drawable with 15dp corners on each call.
     */
    private Drawable createSelectedDrawable() {
        return new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dp2px(mContext, 15.0F))
                .setSolidColor(Color.parseColor("#5cd6d7"))
                .build();
    }

    private Drawable createNormalDrawable() {
        return new DrawableCreator.Builder()
                .setCornersRadius(ScreenUtils.dp2px(mContext, 15.0F))
                .setSolidColor(Color.parseColor("#ffffff"))
                .build();
    }

    public interface OptionClickListener {
        void onOptionClick(int index, int position);
    }
}
