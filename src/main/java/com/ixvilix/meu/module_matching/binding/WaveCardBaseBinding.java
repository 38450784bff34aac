/*
 * Abstract ViewDataBinding base for the wave-card layout. WaveCardBinding calls its constructor
 * with a TinderStackLayout, the score text and the wave avatar, and ViewDataBinding gets the
 * component, root and field count.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.view.WaveAvatarView;
import com.ixvilix.meu.module_matching.view.tinderstackview.TinderStackLayout;

public abstract class WaveCardBaseBinding extends ViewDataBinding {

    protected WaveCardBaseBinding(Object o, View root, int localFieldCount, TinderStackLayout alCardView, TextView scoreText, WaveAvatarView waveAvatarView) {
        super(o, root, localFieldCount);
    }

}
