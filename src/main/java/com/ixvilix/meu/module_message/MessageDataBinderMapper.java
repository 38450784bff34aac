/*
 * Resolves the root views of this module's ten data-binding layouts to their binding classes. It
 * also maps layout tag strings and binding-variable ids back to resource ids and names.
 * getDataBinder first turns the resource layout id into a small local number through layoutIds. It
 * then checks the root view's tag string before constructing the matching binding class.
 * getLayoutId runs the reverse path, from tag string to resource id, through a separate table
 * built on first use. collectDependencies returns four further mappers: one from the data-binding
 * base adapters and three from sibling modules.
 */
package com.ixvilix.meu.module_message;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_message.databinding.ConversationListBinding;
import com.ixvilix.meu.module_message.databinding.DynamicActivityCommentDetailBinding;
import com.ixvilix.meu.module_message.databinding.DynamicActivityLikeListBinding;
import com.ixvilix.meu.module_message.databinding.DynamicActivityMyCommentReplyBinding;
import com.ixvilix.meu.module_message.databinding.DynamicLayoutCommentDetailHeaderBinding;
import com.ixvilix.meu.module_message.databinding.MatchingActivityMessageBinding;
import com.ixvilix.meu.module_message.databinding.MessageActivityAppealBinding;
import com.ixvilix.meu.module_message.databinding.MessageSearchBinding;
import com.ixvilix.meu.module_message.databinding.MyFollowBinding;
import com.ixvilix.meu.module_message.databinding.UserProfileBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout registered here has four parts: a local id constant, one entry in layoutIds, one
 * switch case in getDataBinder and one tag entry in InnerLayoutIdLookup. A layout added to only
 * some of these gets null from getDataBinder or 0 from getLayoutId.
 */
public class MessageDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as a layout outside this table.
   */
  private final static int LAYOUT_DYNAMICACTIVITYCOMMENTDETAIL = 1;

  private final static int LAYOUT_DYNAMICACTIVITYLIKELIST = 2;

  private final static int LAYOUT_DYNAMICACTIVITYMYCOMMENTREPLY = 3;

  private final static int LAYOUT_DYNAMICLAYOUTCOMMENTDETAILHEADER = 4;

  private final static int LAYOUT_MATCHINGACTIVITYMESSAGE = 5;

  private final static int LAYOUT_MESSAGEACTIVITYAPPEAL = 6;

  private final static int LAYOUT_MESSAGEACTIVITYSEARCHUSER = 7;

  private final static int LAYOUT_MESSAGEACTIVITYSYSTEMNOTICE = 8;

  private final static int LAYOUT_MESSAGEACTIVITYUSERCOVER = 9;

  private final static int LAYOUT_MESSAGEFRAGMENTINDEX = 10;

  /**
   * Keyed by the generated R.layout resource id and valued by the local constants above; the
   * capacity of 10 matches the ten entries put in the static block.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.dynamic_activity_comment_detail, LAYOUT_DYNAMICACTIVITYCOMMENTDETAIL);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.dynamic_activity_like_list, LAYOUT_DYNAMICACTIVITYLIKELIST);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.dynamic_activity_my_comment_reply, LAYOUT_DYNAMICACTIVITYMYCOMMENTREPLY);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.dynamic_layout_comment_detail_header, LAYOUT_DYNAMICLAYOUTCOMMENTDETAILHEADER);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.matching_activity_message, LAYOUT_MATCHINGACTIVITYMESSAGE);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.message_activity_appeal, LAYOUT_MESSAGEACTIVITYAPPEAL);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.message_activity_search_user, LAYOUT_MESSAGEACTIVITYSEARCHUSER);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.message_activity_system_notice, LAYOUT_MESSAGEACTIVITYSYSTEMNOTICE);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.message_activity_user_cover, LAYOUT_MESSAGEACTIVITYUSERCOVER);
    layoutIds.put(com.ixvilix.meu.module_message.R.layout.message_fragment_index, LAYOUT_MESSAGEFRAGMENTINDEX);
  }

  /**
   * Builds a binding for a single-root layout. For example, R.layout.message_fragment_index maps
   * to local id 10, and a root tagged "layout/message_fragment_index_0" then yields a new
   * ConversationListBinding over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A local id of 0 means the resource id is not one of the ten here, so the tag is never read
    // and the method returns null.
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is rejected with an exception instead of a null
      // result, so a caller cannot mistake it for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DYNAMICACTIVITYCOMMENTDETAIL: {
          // The tag must equal this exact string; any other tag throws, and the received value is
          // put in the message to help trace a mismatched inflation.
          if ("layout/dynamic_activity_comment_detail_0".equals(tag)) {
            return new DynamicActivityCommentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_comment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICACTIVITYLIKELIST: {
          if ("layout/dynamic_activity_like_list_0".equals(tag)) {
            return new DynamicActivityLikeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICACTIVITYMYCOMMENTREPLY: {
          if ("layout/dynamic_activity_my_comment_reply_0".equals(tag)) {
            return new DynamicActivityMyCommentReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_activity_my_comment_reply is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICLAYOUTCOMMENTDETAILHEADER: {
          if ("layout/dynamic_layout_comment_detail_header_0".equals(tag)) {
            return new DynamicLayoutCommentDetailHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_layout_comment_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHINGACTIVITYMESSAGE: {
          if ("layout/matching_activity_message_0".equals(tag)) {
            return new MatchingActivityMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for matching_activity_message is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYAPPEAL: {
          if ("layout/message_activity_appeal_0".equals(tag)) {
            return new MessageActivityAppealBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_appeal is invalid. Received: " + tag);
        }
        // The class built here is MessageSearchBinding, whose name does not follow the layout
        // name; the user cover and fragment index cases below likewise build UserProfileBinding
        // and ConversationListBinding.
        case  LAYOUT_MESSAGEACTIVITYSEARCHUSER: {
          if ("layout/message_activity_search_user_0".equals(tag)) {
            return new MessageSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_search_user is invalid. Received: " + tag);
        }
        // This layout's binding class is MyFollowBinding (a ToolbarRecyclerBinding), so the class
        // name does not follow the layout file name.
        case  LAYOUT_MESSAGEACTIVITYSYSTEMNOTICE: {
          if ("layout/message_activity_system_notice_0".equals(tag)) {
            return new MyFollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_system_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEACTIVITYUSERCOVER: {
          if ("layout/message_activity_user_cover_0".equals(tag)) {
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_activity_user_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_MESSAGEFRAGMENTINDEX: {
          if ("layout/message_fragment_index_0".equals(tag)) {
            return new ConversationListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_fragment_index is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids missing from layoutIds, since every local id from 1 to 10 has
    // a case that either returns or throws.
    return null;
  }

  /**
   * Overload for layouts with several root views. A null or empty array returns null. For a known
   * layout it only requires a tag on the first view. Every call that does not throw returns null,
   * because none of the ten layouts here is constructed through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to its layout resource id. For example,
   * "layout/message_activity_appeal_0" gives R.layout.message_activity_appeal, while a null tag or
   * a string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list is rebuilt on each call with a capacity of 4, matching the four mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvilix.meu.common_ui.CommonUiDataBinderMapper());
    result.add(new com.ixvilix.meu.lib_common.LibCommonDataBinderMapper());
    result.add(new com.ixvilix.meu.tencent_im.ImDataBinderMapper());
    return result;
  }

  /**
   * Keeping the table in a nested class defers building it until convertBrIdToString first reads
   * sKeys, because Java initializes a nested class on first use.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Uses the same deferred holder: the ten tag strings enter the map only when getLayoutId first
   * reads it. Each key must equal the tag string that getDataBinder checks for the same layout, or
   * the two lookups disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dynamic_activity_comment_detail_0", com.ixvilix.meu.module_message.R.layout.dynamic_activity_comment_detail);
      sKeys.put("layout/dynamic_activity_like_list_0", com.ixvilix.meu.module_message.R.layout.dynamic_activity_like_list);
      sKeys.put("layout/dynamic_activity_my_comment_reply_0", com.ixvilix.meu.module_message.R.layout.dynamic_activity_my_comment_reply);
      sKeys.put("layout/dynamic_layout_comment_detail_header_0", com.ixvilix.meu.module_message.R.layout.dynamic_layout_comment_detail_header);
      sKeys.put("layout/matching_activity_message_0", com.ixvilix.meu.module_message.R.layout.matching_activity_message);
      sKeys.put("layout/message_activity_appeal_0", com.ixvilix.meu.module_message.R.layout.message_activity_appeal);
      sKeys.put("layout/message_activity_search_user_0", com.ixvilix.meu.module_message.R.layout.message_activity_search_user);
      sKeys.put("layout/message_activity_system_notice_0", com.ixvilix.meu.module_message.R.layout.message_activity_system_notice);
      sKeys.put("layout/message_activity_user_cover_0", com.ixvilix.meu.module_message.R.layout.message_activity_user_cover);
      sKeys.put("layout/message_fragment_index_0", com.ixvilix.meu.module_message.R.layout.message_fragment_index);
    }
  }
}
