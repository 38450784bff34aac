/*
 * Holds direct references to the views of a conversation list screen that callers need to reach:
 * the embedded ConversationLayout, four RelativeLayout rows and the TextViews for counts and the
 * add-friend action. A concrete subclass resolves every view from the inflated layout and passes
 * them up through the protected constructor, which stores a subset of them as final fields.
 */
package com.ixvilix.meu.module_message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public abstract class ConversationBaseBinding extends ViewDataBinding {

  /**
   * Set once in the constructor and never reassigned, so callers read it directly instead of
   * looking the view up by id.
   */
  @NonNull
  public final ConversationLayout conversation;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlMatching;

  @NonNull
  public final RelativeLayout rlSystem;

  @NonNull
  public final TextView tvAddFriend;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMatchingNum;

  @NonNull
  public final TextView tvSystemNum;

  /**
   * Argument order is fixed: ConversationListBinding casts slots of its mapped view array into
   * exactly these positions, so inserting or reordering a parameter would hand a view to the wrong
   * field or fail with a ClassCastException. _localFieldCount is forwarded to ViewDataBinding
   * unchanged.
   */
  protected ConversationBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationLayout conversation, ImageView ivMoreComment, ImageView ivMoreLike,
      ImageView ivMoreMatching, ImageView ivMoreSystem, View line0, View line1, View line2,
      RelativeLayout rlComment, RelativeLayout rlLike, RelativeLayout rlMatching,
      RelativeLayout rlSystem, TextViewDrawable tdComment, TextViewDrawable tdLike,
      TextViewDrawable tdMatching, TextViewDrawable tdNoData, TextViewDrawable tdSystem,
      TextView tvAddFriend, TextView tvChatInfo, TextView tvCommentNum, TextView tvLikeNum,
      TextView tvMatchingNum, TextView tvSystemNum, TextView tvTitle, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversation = conversation;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlMatching = rlMatching;
    this.rlSystem = rlSystem;
    this.tvAddFriend = tvAddFriend;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvMatchingNum = tvMatchingNum;
    this.tvSystemNum = tvSystemNum;
  }
}
