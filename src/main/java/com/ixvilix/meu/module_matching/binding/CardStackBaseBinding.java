/*
 * Abstract ViewDataBinding base for the card-stack layout. CardStackBinding calls its constructor
 * with three TinderStackLayout views, the score text and the wave avatar, and ViewDataBinding
 * receives the component, root and field count.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.view.WaveAvatarView;
import com.ixvilix.meu.module_matching.view.tinderstackview.TinderStackLayout;

public abstract class CardStackBaseBinding extends ViewDataBinding {

    protected CardStackBaseBinding(Object o, View root, int localFieldCount, TinderStackLayout alCardView
        , TinderStackLayout fateCardView, TinderStackLayout sincerelyCardView, TextView scoreText, WaveAvatarView waveAvatarView) {
        super(o, root, localFieldCount);
    }

}
