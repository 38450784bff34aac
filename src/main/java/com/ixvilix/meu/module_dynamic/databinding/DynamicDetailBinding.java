/*
 * Abstract binding for the dynamic detail layout, holding the comment view and toolbar that the
 * concrete subclass finds and passes in.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.comment_view.CommentView;

public abstract class DynamicDetailBinding extends ViewDataBinding {
protected DynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommentView commentView
        , MyRecyclerView recyclerView
        , MyToolbar toolbar
    ) {
        // Subclasses pass 0 as the local field count because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentView = commentView;
        this.toolbar = toolbar;
        }
@NonNull
public final CommentView commentView;
@NonNull
public final MyToolbar toolbar;
    }
