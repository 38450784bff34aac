/*
 * Handles taps on child views of a dynamic-list row. A like tap sends a like or unlike through one
 * of two view models, fetched lazily from the given provider. An avatar or name tap opens the
 * author's page, and a picture tap opens a full-screen preview. The adapter from the most recent
 * click is kept in a field and used later by the observers. Success replies reach a per-view-model
 * observer that sets the row's like state. Error states reach this object's own onChanged, which
 * restores the row.
 */
package com.ixvilix.meu.module_dynamic.dynamic_list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.bean.StateResult;
import com.ixvilix.meu.common_mvm.dynamic_like.add.DynamicLikeViewModel;
import com.ixvilix.meu.common_mvm.dynamic_like.delete.DynamicCancelLikeViewModel;
import com.ixvilix.meu.common_server.bean.DynamicListBean;
import com.ixvilix.meu.common_server.bean.PositionBean;
import com.ixvilix.meu.lib_common.bean.PreviewPicBean;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_dynamic.R;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态行的子控件点击：点赞 / 取消点赞、看大图、打开作者主页；话题详情与动态列表页共用
 */
public class DynamicChildClickListener implements BaseQuickAdapter.OnItemChildClickListener, Observer<StateResult> {

    private final Activity activity;
    private final ViewModelProvider viewModelProvider;
    private final LifecycleOwner owner;
    /**
     * Replaced on every child click by the adapter passed in. It is null until the first click,
     * and the observers, which exist only after a like tap, always find it set.
     */
    private DynamicListAdapter adapter;
    /**
     * Both view models are created on the first like or unlike, and their observers are registered
     * only then. Later taps reuse the same instances.
     */
    private DynamicLikeViewModel likeViewModel;
    private DynamicCancelLikeViewModel cancelLikeViewModel;
    /**
     * Updated only by like taps and sent with each request. It stays -1 until the first like tap.
     */
    private int clickedPosition = -1;

    /**
     * @param viewModelProvider 点赞 view model 所属的页面
     * @param owner             观察点赞结果的生命周期
     */
    public DynamicChildClickListener(Activity activity, ViewModelProvider viewModelProvider, LifecycleOwner owner) {
        this.activity = activity;
        this.viewModelProvider = viewModelProvider;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast throws ClassCastException if this listener is attached to an adapter of any
        // other type.
        this.adapter = (DynamicListAdapter) adapter;
        DynamicListBean.DataBean.DynamicBean item = this.adapter.getItem(position);

        if (item == null) return;

        int id = view.getId();
        if (id == R.id.tv_like) {
            clickedPosition = position;
            onLikeClick(item);
        } else if (id == R.id.iv_avatar || id == R.id.tv_name) {
            openUserInfo(item.getUser_id());
        } else if (id == R.id.iv_pic) {
            previewImages(item, 0);
        } else {
            // iv_pic_1 .. iv_pic_9 open the preview at index 0 .. 8
            for (int i = 0; i < DynamicListAdapter.PIC_IDS.length; i++) {
                if (id == DynamicListAdapter.PIC_IDS[i]) {
                    previewImages(item, i);
                }
            }
        }
    }

    private void onLikeClick(DynamicListBean.DataBean.DynamicBean item) {
        // Without a stored user id, the login route opens and no request is sent. The row is also
        // never marked as loading.
        if (TextUtils.isEmpty(UserInfoHelper.getUserId())) {
            ARouter.getInstance().build("/login/index").navigation();
            return;
        }

        // The row is marked loading before the request. A like or unlike error state makes
        // onChanged restore it.
        adapter.setLikeLoading(clickedPosition);

        // Only is_like 0 counts as not liked. Any other value sends an unlike, so is_like 1 calls
        // cancelLike.
        if (item.getIs_like() == 0) {
            like(item.getId());
        } else {
            cancelLike(item.getId());
        }
    }

    private void like(String id) {
        if (likeViewModel == null) {
            likeViewModel = viewModelProvider.get(DynamicLikeViewModel.class);
            // This block runs once per view model, so each tap does not add another observer.
            // likeResult(1) marks the row liked, and this object receives the error states.
            likeViewModel.getResultLiveData().observe(owner, likeResult(1));
            likeViewModel.stateLiveData.observe(owner, this);
        }
        // The row to update is taken from the position in the reply's bean, not from
        // clickedPosition.
        likeViewModel.likeDynamic(id, "dynamic", clickedPosition);
    }

    private void cancelLike(String id) {
        if (cancelLikeViewModel == null) {
            cancelLikeViewModel = viewModelProvider.get(DynamicCancelLikeViewModel.class);
            // likeResult(0) sets the row back to not liked when the unlike succeeds.
            cancelLikeViewModel.getResultLiveData().observe(owner, likeResult(0));
            cancelLikeViewModel.stateLiveData.observe(owner, this);
        }
        cancelLikeViewModel.cancelLike(id, "dynamic", clickedPosition);
    }

    /**
     * 点赞或取消点赞成功：更新该行
     *
     * @param isLike 1 已点赞，0 未点赞
     */
    private Observer<PositionBean.DataBean> likeResult(final int isLike) {
        return new Observer<PositionBean.DataBean>() {
            @Override
            public void onChanged(@Nullable PositionBean.DataBean item) {
                // A null result or a negative position leaves the list unchanged.
                if (item != null && item.getPosition() >= 0) {
                    adapter.updateLikeState(item.getPosition(), isLike);
                }
            }
        };
    }

    /**
     * 点赞或取消点赞失败：恢复该行
     */
    @Override
    public void onChanged(StateResult state) {
        // The state code is read as the row position. For example, code 3 from either like view
        // model restores row 3. Negative codes and states named after other classes are ignored.
        if (state != null && state.getCode() >= 0
                && ("DynamicLikeViewModel".equals(state.getState()) || "DynamicCancelLikeViewModel".equals(state.getState()))) {
            adapter.restoreItem(state.getCode());
        }
    }

    private void previewImages(DynamicListBean.DataBean.DynamicBean dynamic, int index) {
        // getOimgs must not return null. Null entries are skipped, and a null url becomes an empty
        // string, so that image still gets an entry.
        List<DynamicListBean.DataBean.Img> imgList = dynamic.getOimgs();  // 拿到图片数组
        List<PreviewPicBean> previewList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            if (imgList.get(i) != null) {
                String url = imgList.get(i).getUrl();
                if (url == null) url = "";
                previewList.add(new PreviewPicBean(url));
            }
        }
        GPreviewBuilder preview = GPreviewBuilder.from(activity);
        preview.setData(previewList);
        // The index is used as given. Tapping iv_pic_3, for example, passes 2.
        preview.setCurrentIndex(index);
        preview.setSingleFling(true);
        preview.setDrag(false);
        preview.setType(GPreviewBuilder.IndicatorType.Number);
        preview.start();
    }

    private void openUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // navigation with an activity and a request code starts the page for a result. The
            // result returns to this activity under code 10001. A null or empty id does nothing.
            ARouter.getInstance().build("/person/user_info").withString("user_id", userId).navigation(activity, 10001);
        }
    }
}
