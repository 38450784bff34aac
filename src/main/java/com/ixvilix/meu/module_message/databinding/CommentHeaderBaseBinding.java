/*
 * Abstract base for the comment-detail header binding. It exposes nine widgets as public final
 * fields: the avatar, the gender-age badge, the picture container and the author, content, like,
 * name, reply and time texts. A subclass passes fourteen mapped views to the constructor. The
 * constructor forwards the first three arguments to ViewDataBinding and stores the views listed as
 * fields.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.ixvilix.meu.common_ui.HeadHangerView;
import com.ixvilix.meu.common_ui.comment_view.ga_view.GenderAgeView;

public abstract class CommentHeaderBaseBinding extends ViewDataBinding {

    @NonNull
    public final GenderAgeView genderAgeView;

    @NonNull
    public final HeadHangerView avatarView;

    @NonNull
    public final LinearLayout picLayout;

    @NonNull
    public final TextView authorView;

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextViewDrawable likeView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView replyView;

    @NonNull
    public final TextView timeView;

    /**
     * The parameter order is not the layout's id order, so each subclass must cast and pass its
     * bindings entries in exactly this order. For example, the header subclass passes bindings[5]
     * first as the gender-age view and bindings[1] second as the avatar.
     */
    protected CommentHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GenderAgeView genderAgeView
        , HeadHangerView avatarView
        , LinearLayout picLayout
        , TextView authorView
        , TextView commentText
        , TextView commentNumText
        , TextView contentView
        , TextView floorView
        , TextViewDrawable likeView
        , TextView nameView
        , TextView replyView
        , TextView timeView
        , View lineView
        , View reserveView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genderAgeView = genderAgeView;
        this.avatarView = avatarView;
        this.picLayout = picLayout;
        this.authorView = authorView;
        this.contentView = contentView;
        this.likeView = likeView;
        this.nameView = nameView;
        this.replyView = replyView;
        this.timeView = timeView;
    }

}
