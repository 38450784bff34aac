/*
 * Abstract binding for the search layout, holding the search input, toolbar and cancel text; the
 * frame view is passed in by the concrete subclass too, but is not stored as a field.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class SearchBinding extends ViewDataBinding {
protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , FrameLayout flMain
        , MyToolbar toolbar
        , TextView tvCancel
    ) {
        // The subclass passes 0 as the local field count, so no fields are observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        }
@NonNull
public final EditText etSearch;
@NonNull
public final MyToolbar toolbar;
@NonNull
public final TextView tvCancel;
    }
