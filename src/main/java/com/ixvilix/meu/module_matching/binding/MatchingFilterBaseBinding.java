/*
 * Abstract ViewDataBinding base for the matching-filter layout. MatchingFilterBinding passes its
 * constructor thirty-four views in a fixed parameter order. The constructor forwards the
 * component, root and field count to ViewDataBinding. It copies nineteen of the views into public
 * final fields: the three range seek bars, icons, cover images, gender layouts, the toolbar and
 * two text views.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class MatchingFilterBaseBinding extends ViewDataBinding {

    /**
     * Filled from slot 32, the view with id age_seek_bar.
     */
    @NonNull
    public final RangeSeekBar ageSeekBar;

    /**
     * Filled from slot 26, id al_seek_bar.
     */
    @NonNull
    public final RangeSeekBar alScoreSeekBar;

    /**
     * Filled from slot 29, id degree_seek_bar.
     */
    @NonNull
    public final RangeSeekBar degreeSeekBar;

    @NonNull
    public final ImageView allIcon;

    /**
     * MatchingFilterBinding casts slot 13, id iv_constellation, to RelativeLayout for this field.
     */
    @NonNull
    public final RelativeLayout constellationView;

    /**
     * MatchingFilterBinding casts slot 10, id iv_fate, to RelativeLayout for this field.
     */
    @NonNull
    public final RelativeLayout fateIcon;

    @NonNull
    public final ImageView fateCloseIcon;

    @NonNull
    public final RoundedImageView fateCoverImage;

    @NonNull
    public final ImageView femaleIcon;

    @NonNull
    public final ImageView maleIcon;

    @NonNull
    public final ImageView scoreCloseIcon;

    @NonNull
    public final RoundedImageView scoreCoverImage;

    /**
     * Filled from slot 7, id iv_sincerely.
     */
    @NonNull
    public final RelativeLayout sincerelyIcon;

    @NonNull
    public final LinearLayout allLayout;

    @NonNull
    public final LinearLayout femaleLayout;

    @NonNull
    public final LinearLayout maleLayout;

    /**
     * Filled from slot 33, id toolbar.
     */
    @NonNull
    public final MyToolbar toolbar;

    /**
     * Filled from slot 3, id tv_al_cover_score.
     */
    @NonNull
    public final TextView alCoverScoreText;

    /**
     * Filled from slot 34, id tv_complete.
     */
    @NonNull
    public final TextView completeText;

    /**
     * MatchingFilterBinding's casts depend on this parameter order. Swapping two parameters of the
     * same type still compiles but hands each field the other's view. Changing a parameter's type
     * makes the subclass call fail to compile.
     */
    protected MatchingFilterBaseBinding(Object o, View root, int localFieldCount, RangeSeekBar ageSeekBar
        , RangeSeekBar alScoreSeekBar, ConstraintLayout clGender, RangeSeekBar degreeSeekBar, ImageView allIcon, ImageView bgTopIcon
        , RelativeLayout constellationView, RelativeLayout fateIcon, ImageView fateCloseIcon, RoundedImageView fateCoverImage
        , ImageView femaleIcon, ImageView maleIcon, ImageView scoreCloseIcon, RoundedImageView scoreCoverImage
        , RelativeLayout sincerelyIcon, LinearLayout allLayout, LinearLayout femaleLayout, LinearLayout maleLayout
        , RelativeLayout rlAlScore, RelativeLayout rlDegree, RelativeLayout agreeLayout, MyToolbar toolbar, TextView ageText
        , TextView alCoverScoreText, TextView alScoreText, TextView completeText, TextView constellationText, TextView constellationSettingText
        , TextView fateText, TextView fateTestText, TextView genderText, TextView matchingDegreeText
        , TextView sincerelyText, TextView sincerelyTestText) {
        super(o, root, localFieldCount);
        this.ageSeekBar = ageSeekBar;
        this.alScoreSeekBar = alScoreSeekBar;
        this.degreeSeekBar = degreeSeekBar;
        this.allIcon = allIcon;
        this.constellationView = constellationView;
        this.fateIcon = fateIcon;
        this.fateCloseIcon = fateCloseIcon;
        this.fateCoverImage = fateCoverImage;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.scoreCloseIcon = scoreCloseIcon;
        this.scoreCoverImage = scoreCoverImage;
        this.sincerelyIcon = sincerelyIcon;
        this.allLayout = allLayout;
        this.femaleLayout = femaleLayout;
        this.maleLayout = maleLayout;
        this.toolbar = toolbar;
        this.alCoverScoreText = alCoverScoreText;
        this.completeText = completeText;
    }

}
