/*
 * Holds the matching screen's toolbar, score text, wave avatar and extra view as public final
 * fields. MatchingActivityAlBinding looks them up and passes them in through the protected
 * constructor.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_matching.view.WaveAvatarView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 匹配页（matching_activity_al）的视图
 */
public abstract class MatchingActivityBinding extends ViewDataBinding {

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final WaveAvatarView waveAvatarView;

    @NonNull
    public final View extraView;

    /**
     * Argument order matters to callers: toolbar, score text, wave avatar view, then extra view,
     * each stored unchanged.
     */
    protected MatchingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, MyToolbar toolbar, TextView tvScore, WaveAvatarView waveAvatarView, View extraView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvScore = tvScore;
        this.waveAvatarView = waveAvatarView;
        this.extraView = extraView;
    }
}
