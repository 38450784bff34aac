/*
 * Abstract base for the appeal screen binding. It exposes the content input, the reason list, the
 * toolbar and the reason, submit and tips texts as public final fields. A subclass fills them from
 * its mapped view array in constructor order.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class MessageActivityAppealBaseBinding extends ViewDataBinding {

    @NonNull
    public final EditText contentEdit;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MyToolbar toolbar;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final TextView tipsText;

    /**
     * The parameter order is content input, list, toolbar, then the reason, submit and tips texts.
     * This does not follow the layout order, so subclasses must reorder their slots to match.
     */
    protected MessageActivityAppealBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText contentEdit
        , RecyclerView recyclerView
        , MyToolbar toolbar
        , TextView reasonText
        , TextView submitText
        , TextView tipsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = contentEdit;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.reasonText = reasonText;
        this.submitText = submitText;
        this.tipsText = tipsText;
    }

}
