/*
 * Abstract ViewDataBinding base for the picture-upload layout. It keeps the add icon, rounded
 * picture image, picture container and next-step text as public final fields, which
 * PictureUploadBinding supplies.
 */
package com.ixvilix.meu.module_matching.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PictureUploadBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView addIcon;

    @NonNull
    public final RoundedImageView pictureImage;

    @NonNull
    public final RelativeLayout pictureLayout;

    @NonNull
    public final TextView nextStepText;

    /**
     * PictureUploadBinding passes slots 3, 2, 1 and 4 in this order, so any reordering of these
     * parameters must be matched there.
     */
    protected PictureUploadBaseBinding(Object o, View root, int localFieldCount
        , ImageView addIcon, RoundedImageView pictureImage, RelativeLayout pictureLayout, TextView nextStepText) {
        super(o, root, localFieldCount);
        this.addIcon = addIcon;
        this.pictureImage = pictureImage;
        this.pictureLayout = pictureLayout;
        this.nextStepText = nextStepText;
    }

}
