/*
 * Screen for writing a new post: it loads the publish categories into a horizontal single-choice
 * list, sends the typed text and the chosen category id through PublishDynamicViewModel, and ends
 * with result code 105 once the result arrives. loadData fills the list from DynamicTypeViewModel,
 * the publish button reads the adapter's current selection, and the observer set in initData
 * reacts to the view model's reply. The category adapter is the state that the list, the button
 * and the result handler share.
 */
package com.ixvilix.meu.module_dynamic.publish;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvilix.meu.common_server.bean.DataNullBean;
import com.ixvilix.meu.common_server.bean.DynamicType;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.lib_common.base.MyBaseVmActivity;
import com.ixvilix.meu.module_dynamic.R;
import com.ixvilix.meu.module_dynamic.databinding.PublishDynamicBinding;
import com.ixvilix.meu.module_dynamic.type.DynamicTypeViewModel;

/**
 * 发表动态：输入内容、选择分类后发布；成功时以 105 返回所发分类的 category_id
 */
public class PublishDynamicActivity extends MyBaseVmActivity<PublishDynamicViewModel, PublishDynamicBinding> {

    /**
     * Created with the activity so the click and result handlers can read its selection at any
     * time.
     */
    private final CategoryAdapter categoryAdapter = new CategoryAdapter();

    public static void start(Fragment fragment) {
        // Started for a result from the fragment, so that fragment's onActivityResult gets request
        // code 104.
        fragment.startActivityForResult(new Intent(fragment.getContext(), PublishDynamicActivity.class), 104);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_publish;
    }

    @Override
    protected void initView() {
        binding.toolbar.setTitle(getString(R.string.dynamic_publish_title));
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position becomes the index used by getSelected and by the bold
                // styling.
                categoryAdapter.select(position);
            }
        });
        binding.tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicType.DataBean.ListBean category = categoryAdapter.getSelected();
                // With no category chosen, an empty string is sent as the category id and the
                // request still goes out.
                viewModel.publish(binding.etContent.getText().toString(),
                        category == null ? "" : String.valueOf(category.getId()));
            }
        });
    }

    @Override
    protected void initData() {
        viewModel.getResultLiveData().observe(this, new Observer<DataNullBean.DataBean>() {
            @Override
            public void onChanged(DataNullBean.DataBean dataBean) {
                // Reads the adapter's selection again to return the id of the category that was
                // published.
                setResult(105, new Intent().putExtra("category_id", categoryAdapter.getSelected().getId()));
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        DynamicTypeViewModel typeViewModel = getViewModel(DynamicTypeViewModel.class);
        typeViewModel.getLiveData().observe(this, new Observer<DynamicType.DataBean>() {
            @Override
            public void onChanged(DynamicType.DataBean data) {
                // A null update leaves the current list as it is.
                if (data != null) {
                    categoryAdapter.setNewData(data.getList());
                }
            }
        });
        // 1: 发表时用的分类
        typeViewModel.loadTypes(1);
    }

    @Override
    protected PublishDynamicViewModel createViewModel() {
        return ViewModelProviders.of(this).get(PublishDynamicViewModel.class);
    }
}
