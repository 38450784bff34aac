/*
 * Resolves this module's layout resource ids to their binding classes and back. To build a
 * binding, INTERNAL_LAYOUT_ID_LOOKUP first turns the layout id into a small local number. A switch
 * on that number then checks the root view's tag against an exact string before it constructs the
 * binding. getLayoutId runs from tag string to layout id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. Each layout needs a constant, a
 * lookup entry, a switch case and a tag entry, kept in step.
 */
package com.ixvilix.meu.module_game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_game.databinding.GameActivityCreateRoomBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityFpGameBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityJoinGameApplyBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityMatchingBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityOfflineBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityOnlineBinding;
import com.ixvilix.meu.module_game.databinding.GameActivityReportBinding;
import com.ixvilix.meu.module_game.databinding.GameActivitySearchRoomBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentChatFuncBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentCreateRoomBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentIndexBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentItemGameVpBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentRoomChatBinding;
import com.ixvilix.meu.module_game.databinding.GameFragmentSearchRoomBinding;
import com.ixvilix.meu.module_game.databinding.GameLayoutOnlineHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 15 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as a layout this module does not own. A new layout must
   * take the next free number and must not reuse one.
   */
  private static final int LAYOUT_GAMEACTIVITYCREATEROOM = 1;

  private static final int LAYOUT_GAMEACTIVITYFPGAME = 2;

  private static final int LAYOUT_GAMEACTIVITYJOINGAMEAPPLY = 3;

  private static final int LAYOUT_GAMEACTIVITYMATCHING = 4;

  private static final int LAYOUT_GAMEACTIVITYOFFLINE = 5;

  private static final int LAYOUT_GAMEACTIVITYONLINE = 6;

  private static final int LAYOUT_GAMEACTIVITYREPORT = 7;

  private static final int LAYOUT_GAMEACTIVITYSEARCHROOM = 8;

  private static final int LAYOUT_GAMEFRAGMENTCHATFUNC = 9;

  private static final int LAYOUT_GAMEFRAGMENTCREATEROOM = 10;

  private static final int LAYOUT_GAMEFRAGMENTINDEX = 11;

  private static final int LAYOUT_GAMEFRAGMENTITEMGAMEVP = 12;

  private static final int LAYOUT_GAMEFRAGMENTROOMCHAT = 13;

  private static final int LAYOUT_GAMEFRAGMENTSEARCHROOM = 14;

  private static final int LAYOUT_GAMELAYOUTONLINEHEADER = 15;

  /**
   * Maps each of the 15 layout resource ids of this module to its local number; the initial
   * capacity of 15 matches the entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled once when the class is initialized, before any instance can run a lookup. Each
    // resource id appears once; a second put for the same id would replace the first number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_create_room, LAYOUT_GAMEACTIVITYCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_fp_game, LAYOUT_GAMEACTIVITYFPGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_join_game_apply, LAYOUT_GAMEACTIVITYJOINGAMEAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_matching, LAYOUT_GAMEACTIVITYMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_offline, LAYOUT_GAMEACTIVITYOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_online, LAYOUT_GAMEACTIVITYONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_report, LAYOUT_GAMEACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_activity_search_room, LAYOUT_GAMEACTIVITYSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_chat_func, LAYOUT_GAMEFRAGMENTCHATFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_create_room, LAYOUT_GAMEFRAGMENTCREATEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_index, LAYOUT_GAMEFRAGMENTINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_item_game_vp, LAYOUT_GAMEFRAGMENTITEMGAMEVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_room_chat, LAYOUT_GAMEFRAGMENTROOMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_fragment_search_room, LAYOUT_GAMEFRAGMENTSEARCHROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixvilix.meu.module_game.R.layout.game_layout_online_header, LAYOUT_GAMELAYOUTONLINEHEADER);
  }

  /**
   * Builds the binding for a single root view. For the layout id of game_fragment_index the lookup
   * gives 11, the tag must equal "layout/game_fragment_index_0", and a GameFragmentIndexBinding is
   * returned. A layout id from another module gives 0, and the method returns null without reading
   * the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this module owns, and for those a missing tag is an
      // error, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact match on the expected tag string builds the
      // binding, and anything else throws IllegalArgumentException naming the layout and echoing
      // the tag received. No case falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_GAMEACTIVITYCREATEROOM: {
          // equals is called on the literal, so a tag that is not a String fails the match and
          // reaches the throw instead of causing a ClassCastException.
          if ("layout/game_activity_create_room_0".equals(tag)) {
            return new GameActivityCreateRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_create_room is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYFPGAME: {
          if ("layout/game_activity_fp_game_0".equals(tag)) {
            return new GameActivityFpGameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_fp_game is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYJOINGAMEAPPLY: {
          if ("layout/game_activity_join_game_apply_0".equals(tag)) {
            return new GameActivityJoinGameApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_join_game_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYMATCHING: {
          if ("layout/game_activity_matching_0".equals(tag)) {
            return new GameActivityMatchingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_matching is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYOFFLINE: {
          if ("layout/game_activity_offline_0".equals(tag)) {
            return new GameActivityOfflineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYONLINE: {
          if ("layout/game_activity_online_0".equals(tag)) {
            return new GameActivityOnlineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_online is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYREPORT: {
          if ("layout/game_activity_report_0".equals(tag)) {
            return new GameActivityReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEACTIVITYSEARCHROOM: {
          if ("layout/game_activity_search_room_0".equals(tag)) {
            return new GameActivitySearchRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_activity_search_room is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTCHATFUNC: {
          if ("layout/game_fragment_chat_func_0".equals(tag)) {
            return new GameFragmentChatFuncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_chat_func is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTCREATEROOM: {
          if ("layout/game_fragment_create_room_0".equals(tag)) {
            return new GameFragmentCreateRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_create_room is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTINDEX: {
          if ("layout/game_fragment_index_0".equals(tag)) {
            return new GameFragmentIndexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_index is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTITEMGAMEVP: {
          if ("layout/game_fragment_item_game_vp_0".equals(tag)) {
            return new GameFragmentItemGameVpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_item_game_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTROOMCHAT: {
          if ("layout/game_fragment_room_chat_0".equals(tag)) {
            return new GameFragmentRoomChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_room_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEFRAGMENTSEARCHROOM: {
          if ("layout/game_fragment_search_room_0".equals(tag)) {
            return new GameFragmentSearchRoomBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_fragment_search_room is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMELAYOUTONLINEHEADER: {
          if ("layout/game_layout_online_header_0".equals(tag)) {
            return new GameLayoutOnlineHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for game_layout_online_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the layout id is not in this module's
    // table.
    return null;
  }

  /**
   * Builds a binding for a layout whose content has several root views; only the first view's tag
   * is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below cannot go out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases: none of this module's layouts is bound from several root views.
      // Even a known layout id with a tagged first view therefore ends at null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id. A null tag or a tag not in the table
   * yields 0. For example, "layout/game_activity_report_0" yields the id of game_activity_report.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check before returning avoids unboxing a missing entry, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all"; SparseArray.get returns null for any other id, and that null is
   * passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one new instance of each of four mappers in the
   * order listed; the initial capacity of 4 matches that count.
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
   * Held in a nested class so its table is built only when convertBrIdToString first touches it,
   * since Java initializes a nested class on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP combined with the switch. Its keys must be the very
   * strings the switch compares against, or getLayoutId and getDataBinder would disagree about a
   * layout. Like InnerBrLookup, it is built on first use, here by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/game_activity_create_room_0", com.ixvilix.meu.module_game.R.layout.game_activity_create_room);
      sKeys.put("layout/game_activity_fp_game_0", com.ixvilix.meu.module_game.R.layout.game_activity_fp_game);
      sKeys.put("layout/game_activity_join_game_apply_0", com.ixvilix.meu.module_game.R.layout.game_activity_join_game_apply);
      sKeys.put("layout/game_activity_matching_0", com.ixvilix.meu.module_game.R.layout.game_activity_matching);
      sKeys.put("layout/game_activity_offline_0", com.ixvilix.meu.module_game.R.layout.game_activity_offline);
      sKeys.put("layout/game_activity_online_0", com.ixvilix.meu.module_game.R.layout.game_activity_online);
      sKeys.put("layout/game_activity_report_0", com.ixvilix.meu.module_game.R.layout.game_activity_report);
      sKeys.put("layout/game_activity_search_room_0", com.ixvilix.meu.module_game.R.layout.game_activity_search_room);
      sKeys.put("layout/game_fragment_chat_func_0", com.ixvilix.meu.module_game.R.layout.game_fragment_chat_func);
      sKeys.put("layout/game_fragment_create_room_0", com.ixvilix.meu.module_game.R.layout.game_fragment_create_room);
      sKeys.put("layout/game_fragment_index_0", com.ixvilix.meu.module_game.R.layout.game_fragment_index);
      sKeys.put("layout/game_fragment_item_game_vp_0", com.ixvilix.meu.module_game.R.layout.game_fragment_item_game_vp);
      sKeys.put("layout/game_fragment_room_chat_0", com.ixvilix.meu.module_game.R.layout.game_fragment_room_chat);
      sKeys.put("layout/game_fragment_search_room_0", com.ixvilix.meu.module_game.R.layout.game_fragment_search_room);
      sKeys.put("layout/game_layout_online_header_0", com.ixvilix.meu.module_game.R.layout.game_layout_online_header);
    }
  }
}
