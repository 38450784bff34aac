package com.ixvilix.meu.module_person.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.SwitchButton;
import com.ixvilix.meu.module_person.R;

/**
 * Binding for person_activity_setting, holding view references only.
 */
public class SettingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_permission_tip, 2);
        sViewsWithIds.put(R.id.tv_permission_tip, 3);
        sViewsWithIds.put(R.id.item_edit_info, 4);
        sViewsWithIds.put(R.id.item_about_us, 5);
        sViewsWithIds.put(R.id.item_feedback, 6);
        sViewsWithIds.put(R.id.switch_small_window, 7);
        sViewsWithIds.put(R.id.item_check_version, 8);
        sViewsWithIds.put(R.id.item_clear_cache, 9);
        sViewsWithIds.put(R.id.tv_cache_size, 10);
        sViewsWithIds.put(R.id.item_score, 11);
        sViewsWithIds.put(R.id.item_user_agreement, 12);
        sViewsWithIds.put(R.id.item_privacy_policy, 13);
        sViewsWithIds.put(R.id.item_band_old_id, 14);
        sViewsWithIds.put(R.id.item_cancellation, 15);
        sViewsWithIds.put(R.id.item_logout, 16);
    }

    @NonNull
    public final MyToolbar toolbar;
    @NonNull
    public final View viewPermissionTip;
    @NonNull
    public final TextView tvPermissionTip;
    @NonNull
    public final TextView itemEditInfo;
    @NonNull
    public final TextView itemAboutUs;
    @NonNull
    public final TextView itemFeedback;
    @NonNull
    public final SwitchButton switchSmallWindow;
    @NonNull
    public final TextView itemCheckVersion;
    @NonNull
    public final TextView itemClearCache;
    @NonNull
    public final TextView tvCacheSize;
    @NonNull
    public final TextView itemScore;
    @NonNull
    public final TextView itemUserAgreement;
    @NonNull
    public final TextView itemPrivacyPolicy;
    @NonNull
    public final TextView itemBandOldId;
    @NonNull
    public final TextView itemCancellation;
    @NonNull
    public final TextView itemLogout;
    @NonNull
    private final LinearLayout rootLayout;

    public SettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private SettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (MyToolbar) bindings[1];
        this.viewPermissionTip = (View) bindings[2];
        this.tvPermissionTip = (TextView) bindings[3];
        this.itemEditInfo = (TextView) bindings[4];
        this.itemAboutUs = (TextView) bindings[5];
        this.itemFeedback = (TextView) bindings[6];
        this.switchSmallWindow = (SwitchButton) bindings[7];
        this.itemCheckVersion = (TextView) bindings[8];
        this.itemClearCache = (TextView) bindings[9];
        this.tvCacheSize = (TextView) bindings[10];
        this.itemScore = (TextView) bindings[11];
        this.itemUserAgreement = (TextView) bindings[12];
        this.itemPrivacyPolicy = (TextView) bindings[13];
        this.itemBandOldId = (TextView) bindings[14];
        this.itemCancellation = (TextView) bindings[15];
        this.itemLogout = (TextView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    private long mDirtyFlags = -1L;

}
