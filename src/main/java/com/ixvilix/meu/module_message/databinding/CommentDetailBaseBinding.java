/*
 * Abstract base for the comment-detail screen binding, exposing the comment input view and toolbar
 * as public final fields that a subclass fills from its mapped view array.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.comment_view.CommentView;

public abstract class CommentDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final CommentView commentView;

    @NonNull
    public final MyToolbar toolbar;

    /**
     * Hands the binding component, root and observable-field count to ViewDataBinding before
     * storing the view references.
     */
    protected CommentDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommentView commentView
        , MyRecyclerView recyclerView
        , MyToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = commentView;
        this.toolbar = toolbar;
    }

}
