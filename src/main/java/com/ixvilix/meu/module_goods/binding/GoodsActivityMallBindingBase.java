/*
 * Abstract ViewDataBinding base for the mall screen. It exposes three ImageViews, three
 * RecyclerViews and a MyToolbar as public final fields.
 */
package com.ixvilix.meu.module_goods.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.common_ui.MyToolbar;

public abstract class GoodsActivityMallBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final RecyclerView recyclerView1;
    @NonNull
    public final RecyclerView recyclerView2;
    @NonNull
    public final RecyclerView recyclerView3;
    @NonNull
    public final MyToolbar toolbar;


    /**
     * Parameters come in alphabetical order of name, from imageView1 to toolbar, and each is
     * stored in the field of the same name. This happens after the superclass has received the
     * component, root and local field count, so a subclass must pass its views in this order.
     */
    protected GoodsActivityMallBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView imageView1, final ImageView imageView2, final ImageView imageView3
        , final RecyclerView recyclerView1, final RecyclerView recyclerView2, final RecyclerView recyclerView3
        , final MyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.toolbar = toolbar;
    }
}
