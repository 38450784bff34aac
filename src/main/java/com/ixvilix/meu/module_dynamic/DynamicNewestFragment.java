/*
 * Builds the dynamic feed screen: a banner strip on top and a ViewPager of per-type dynamic lists
 * below, with a tab layout whose selected title is drawn larger. initView sizes the banner and the
 * content area, asks the type ViewModel for types and starts the banner request. Each non-null
 * type payload reaches bindTypes, which builds one list fragment and one title per type and then
 * wires the pager and tabs. The banner LiveData either collapses the banner when it has no entries
 * or fills it with an adapter whose clicks open a web page or a dynamic detail screen. typeList,
 * fragments and titles share index order, and refreshTopic relies on that.
 */
package com.ixvilix.meu.module_dynamic;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.utils.ScreenUtils;
import com.ixvilix.meu.common_server.bean.BannerBean;
import com.ixvilix.meu.common_server.bean.DynamicType;
import com.ixvilix.meu.lib_common.base.ToolbarVmFragment;
import com.ixvilix.meu.module_dynamic.banner.BannerViewModel;
import com.ixvilix.meu.module_dynamic.databinding.DynamicFragmentNewestBinding;
import com.ixvilix.meu.module_dynamic.dynamic_detail.DynamicDetailActivity;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicBannerAdapter;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListFragment;
import com.ixvilix.meu.module_dynamic.dynamic_list.DynamicListPagerAdapter;
import com.ixvilix.meu.module_dynamic.type.DynamicTypeViewModel;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:动态页 顶部 Banner 及按类型分页的动态列表
 */
public class DynamicNewestFragment extends ToolbarVmFragment<DynamicTypeViewModel, DynamicFragmentNewestBinding> {

    /**
     * One list fragment per type, in the same order as typeList and titles; null until the first
     * non-empty type list is bound.
     */
    private List<DynamicListFragment> fragments;
    /**
     * Tab titles, index-aligned with fragments; onPageSelected loops over its size to restyle
     * every tab.
     */
    private List<String> titles;
    /**
     * The last non-empty type list that was bound; refreshTopic matches ids against it by index.
     */
    private List<DynamicType.DataBean.ListBean> typeList;
    /**
     * Created lazily by the first loadBanner call so the banner observer is registered only once.
     */
    private BannerViewModel bannerViewModel;

    public static DynamicNewestFragment newInstance() {
        return new DynamicNewestFragment();
    }

    /**
     * The observer is registered only on the first call, but a banner request is issued on every
     * call; results come back through the LiveData, not as a return value.
     */
    private void loadBanner() {
        if (bannerViewModel == null) {
            bannerViewModel = obtainViewModel(BannerViewModel.class);
            bannerViewModel.getLiveData().observe(this, new Observer<BannerBean.DataBean>() {
                @Override
                public void onChanged(final BannerBean.DataBean dataBean) {
                    // With a null or empty list, the banner is shrunk to 1 px and the content area
                    // is set to screen height minus 40dp, so the lists take the freed space.
                    if (dataBean == null || dataBean.getList() == null || dataBean.getList().isEmpty()) {
                        ScreenUtils.getScreenWidth(mContext);
                        ScreenUtils.dp2px(mContext, 24);
                        // 没有 Banner 时收起 Banner 并加高内容区
                        ViewGroup.LayoutParams bannerParams = mBinding.banner.getLayoutParams();
                        bannerParams.height = 1;
                        mBinding.banner.setLayoutParams(bannerParams);
                        ViewGroup.LayoutParams contentParams = mBinding.content.getLayoutParams();
                        contentParams.height = ScreenUtils.getScreenHeight(mContext) -
                                ScreenUtils.dp2px(mContext, 40);
                        mBinding.content.setLayoutParams(contentParams);
                    } else {
                        // Indicator, adapter, lifecycle owner and click listener are all set
                        // before start(); the adapter receives the entry list exactly as
                        // delivered.
                        mBinding.banner.setIndicator(new RectangleIndicator(getContext()))
                                .setAdapter(new DynamicBannerAdapter(mContext, dataBean.getList()))
                                .addBannerLifecycleObserver(DynamicNewestFragment.this)
                                .setOnBannerListener(new OnBannerListener<BannerBean.DataBean.ListBean>() {
                                    @Override
                                    public void OnBannerClick(BannerBean.DataBean.ListBean data, int position) {
                                        if (data == null) {
                                            return;
                                        }
                                        // An entry without a dynamic id is opened as a link
                                        // through the web view route, with its link passed as the
                                        // "link" extra; an entry with an id opens the detail
                                        // screen for that id.
                                        if (TextUtils.isEmpty(data.getDynamic_id())) {
                                            ARouter.getInstance().build("/common/web_view").withString("link", data.getLink()).navigation(mContext);
                                        } else {
                                            DynamicDetailActivity.start(DynamicNewestFragment.this, data.getDynamic_id());
                                        }
                                    }
                                })
                                .start();
                    }
                }
            });
        }
        // Runs on every call, so calling loadBanner again fetches the banner again through the
        // existing observer.
        bannerViewModel.requestBanner();
    }

    /**
     * Needs fragments and titles already filled by bindTypes; the adapter gets both lists and is
     * only ever set up after a non-empty type list.
     */
    private void setupViewPager() {
        final ViewPager mViewPager = findView(R.id.view_pager);
        DynamicListPagerAdapter mAdapter = new DynamicListPagerAdapter(getChildFragmentManager(),
                fragments, titles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Sets the selected tab title to size 17 and all others to 16; for example,
                // selecting page 2 of 4 leaves tabs 0, 1 and 3 at 16.
                for (int j = 0; j < titles.size(); j++) {
                    TextView textView = mBinding.tabLayout.getTitleView(j);
                    if (i == j) {
                        textView.setTextSize(17);
                    } else {
                        textView.setTextSize(16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Keeps up to 10 pages on each side alive, so with 11 or fewer types no list fragment's
        // view is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(10);
        mBinding.tabLayout.setViewPager(mViewPager);
        // ViewPager does not call onPageSelected for the initial page, so the first title is
        // enlarged here; bindTypes only reaches this point with at least one title.
        mBinding.tabLayout.getTitleView(0).setTextSize(17);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_fragment_newest;
    }

    @Override
    protected void initView() {
        super.initView();
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Banner height is (screen width − 24dp) / 4.2, truncated to int; for example, 1080 px
        // wide at 3x density gives (1080 − 72) / 4.2 = 240 px.
        int bannerHeight = (int) ((screenWidth -
                ScreenUtils.dp2px(mContext, 24)) / 4.2);
        ViewGroup.LayoutParams bannerParams = mBinding.banner.getLayoutParams();
        bannerParams.height = bannerHeight;
        mBinding.banner.setLayoutParams(bannerParams);

        ViewGroup.LayoutParams contentParams = mBinding.content.getLayoutParams();
        // The content area starts at screen height minus 110dp; for example, 2340 px high at 3x
        // density gives 2340 − 330 = 2010 px. The empty-banner branch later enlarges it to screen
        // height minus 40dp.
        contentParams.height = ScreenUtils.getScreenHeight(mContext) -
                ScreenUtils.dp2px(mContext, 160 - 50);
        mBinding.content.setLayoutParams(contentParams);
        // Requests types with argument 0; the pager is built only when the type LiveData later
        // emits a non-empty list.
        getViewModel().loadTypes(0);
        loadBanner();
    }

    @Override
    protected void observeTypes() {
        // A null payload is ignored; each non-null one goes to bindTypes, which rebuilds the
        // pager.
        getViewModel().getLiveData().observe(this, new Observer<DynamicType.DataBean>() {
            @Override
            public void onChanged(DynamicType.DataBean typeModel) {
                if (typeModel != null) {
                    bindTypes(typeModel.getList());
                }
            }
        });
    }

    @Override
    protected DynamicTypeViewModel createViewModel() {
        return ViewModelProviders.of(this).get(DynamicTypeViewModel.class);
    }

    /**
     * A null or empty list leaves any earlier pager and data untouched. Otherwise new fragment and
     * title lists are built, so a second emission creates new list fragments and a new adapter.
     */
    private void bindTypes(List<DynamicType.DataBean.ListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        this.typeList = list;
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (DynamicType.DataBean.ListBean item :
                list) {
            // Each list fragment is created with the mode "newest", an empty second argument and
            // the type's id.
            fragments.add(DynamicListFragment
                    .newInstance("newest", "", item.getId()));
            titles.add(item.getName());
        }

        setupViewPager();
    }

    /**
     * 刷新与类型 id 对应的动态列表，id 为 7 时不限类型
     */
    public void refreshTopic(int topic_id) {
        // Does nothing until types are bound. When topic_id is 7, every index refreshes; otherwise
        // only matching ids do. For example, types [3, 5] with topic_id 5 refresh only
        // fragments[1].
        if (typeList != null && !typeList.isEmpty() && fragments != null && !fragments.isEmpty()) {
            for (int i = 0; i < typeList.size(); i++) {
                if (typeList.get(i).getId() == topic_id || 7 == topic_id) {
                    // Keeps the index inside fragments before refreshing.
                    if (fragments.size() > i) {
                        fragments.get(i).refresh();
                    }
                }
            }
        }
    }
}
