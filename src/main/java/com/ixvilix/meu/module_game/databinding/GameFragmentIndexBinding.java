/*
 * Binds the game index fragment under a root LinearLayout: a tab strip, an offline-game banner,
 * search, quick-join and create-room buttons, three icon-and-label pairs, and a ViewPager.
 * mapBindings walks the view tree and places each view in a thirteen-slot array, using
 * sViewsWithIds to fix which slot each id lands in. The constructor casts each slot to its widget
 * type in the same order, then untags the root and attaches the binding to it. Rebind state lives
 * in mDirtyFlags, which is read and written only under the instance lock.
 */
package com.ixvilix.meu.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixvilix.meu.module_game.R;

public class GameFragmentIndexBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 1 to 12 follow the order of the public fields below, and slot 0 stays free for
        // the root. For example, view_pager maps to 12 and is read back as viewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.offline_game_banner, 2);
        sViewsWithIds.put(R.id.search_button, 3);
        sViewsWithIds.put(R.id.quick_join_button, 4);
        sViewsWithIds.put(R.id.create_room_button, 5);
        sViewsWithIds.put(R.id.mall_icon, 6);
        sViewsWithIds.put(R.id.mall_text, 7);
        sViewsWithIds.put(R.id.vip_icon, 8);
        sViewsWithIds.put(R.id.vip_text, 9);
        sViewsWithIds.put(R.id.follow_icon, 10);
        sViewsWithIds.put(R.id.follow_text, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ImageView offlineGameBanner;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final TextView quickJoinButton;
    @NonNull
    public final TextView createRoomButton;
    @NonNull
    public final ImageView mallIcon;
    @NonNull
    public final TextView mallText;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final TextView followText;
    @NonNull
    public final ViewPager viewPager;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public GameFragmentIndexBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen covers the root at 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GameFragmentIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the widget type at that id in the layout, or construction throws
        // ClassCastException. For example, tab_layout at slot 1 must be a SlidingTabLayout.
        this.tabLayout = (SlidingTabLayout) bindings[1];
        this.offlineGameBanner = (ImageView) bindings[2];
        this.searchButton = (TextView) bindings[3];
        this.quickJoinButton = (TextView) bindings[4];
        this.createRoomButton = (TextView) bindings[5];
        this.mallIcon = (ImageView) bindings[6];
        this.mallText = (TextView) bindings[7];
        this.vipIcon = (ImageView) bindings[8];
        this.vipText = (TextView) bindings[9];
        this.followIcon = (ImageView) bindings[10];
        this.followText = (TextView) bindings[11];
        this.viewPager = (ViewPager) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so a pass that runs right afterwards sees work
        // pending.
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
        long dirtyFlags = 0;
        // Taking and clearing the flags together means hasPendingBindings returns false until
        // something invalidates again. No view is updated here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
