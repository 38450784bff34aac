/*
 * Single-choice category list for the publish screen: the adapter keeps one selected data index,
 * redraws every row when it changes, and marks the chosen row as selected and bold.
 */
package com.ixvilix.meu.module_dynamic.publish;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvilix.meu.common_server.bean.DynamicType;
import com.ixvilix.meu.module_dynamic.R;

import java.util.ArrayList;

/**
 * 发表时选择分类：单选，选中的加粗
 */
public class CategoryAdapter extends BaseQuickAdapter<DynamicType.DataBean.ListBean, BaseViewHolder> {

    /**
     * Index into getData(), not a layout position; -1 means nothing is chosen.
     */
    private int selected = -1;

    public CategoryAdapter() {
        super(R.layout.dynamic_item_category, new ArrayList<DynamicType.DataBean.ListBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicType.DataBean.ListBean item) {
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getName());
        // Layout positions count header rows, so they are subtracted before comparing; with one
        // header, layout position 3 is data index 2.
        boolean isSelected = helper.getLayoutPosition() - getHeaderLayoutCount() == selected;
        name.setSelected(isSelected);
        name.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * 选中的分类，未选时为 null
     */
    public DynamicType.DataBean.ListBean getSelected() {
        // Out-of-range indexes, such as the starting -1 or an index left from a longer list after
        // a shorter one is loaded, give null instead of throwing.
        return selected < 0 || selected >= getData().size() ? null : getData().get(selected);
    }
}
