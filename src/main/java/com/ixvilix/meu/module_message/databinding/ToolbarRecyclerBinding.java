/*
 * Shared base for layouts made of a MyToolbar and a RefreshRecyclerView: a subclass such as
 * MyFollowBinding finds both views and passes them to the constructor, which keeps them as public
 * final fields.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.common_ui.refresh_recycler_view.RefreshRecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

  @NonNull
  public final RefreshRecyclerView refreshRecyclerView;

  @NonNull
  public final MyToolbar toolbar;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshRecyclerView refreshRecyclerView, MyToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshRecyclerView = refreshRecyclerView;
    this.toolbar = toolbar;
  }
}
