/*
 * Base binding that holds typed references to the views of the matching home page: a toolbar, a
 * star view, four buttons and an online-count label. A concrete subclass looks up the views and
 * passes them to the protected constructor, which only stores them.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.view.starview.StarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 匹配首页（matching_fragment_index_2）的视图
 */
public abstract class MatchingIndexBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final StarView starView;

    @NonNull
    public final TextView btnAl;

    @NonNull
    public final TextView btnSincerely;

    @NonNull
    public final TextView btnFate;

    @NonNull
    public final TextView btnConstellation;

    @NonNull
    public final TextView tvOnlineNum;

    /**
     * The caller must pass each view in the declared order. The fields are final, so they cannot
     * be changed after construction.
     */
    protected MatchingIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, MyToolbar toolbar, StarView starView, TextView btnAl, TextView btnSincerely, TextView btnFate, TextView btnConstellation, TextView tvOnlineNum) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.starView = starView;
        this.btnAl = btnAl;
        this.btnSincerely = btnSincerely;
        this.btnFate = btnFate;
        this.btnConstellation = btnConstellation;
        this.tvOnlineNum = tvOnlineNum;
    }
}
