/*
 * Abstract binding base for the room chat layout. It holds the message list, input row, text
 * field, and the send, voice and more controls as final public fields that a subclass fills
 * through the constructor.
 */
package com.ixvilix.meu.module_game.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

/**
 * 房间聊天 game_fragment_room_chat 的绑定
 */
public abstract class RoomChatBinding extends ViewDataBinding {
    @NonNull
    public final MyRecyclerView recyclerView;

    @NonNull
    public final LinearLayout layoutInput;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final TextView btnVoice;

    @NonNull
    public final ImageView btnMore;

    /**
     * Parameters are stored in the order given, so a subclass must pass the views in exactly this
     * order. The three leading arguments go to ViewDataBinding unchanged.
     */
    protected RoomChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyRecyclerView recyclerView
            , LinearLayout layoutInput
            , EditText etMessage
            , TextView btnSend
            , TextView btnVoice
            , ImageView btnMore
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.layoutInput = layoutInput;
        this.etMessage = etMessage;
        this.btnSend = btnSend;
        this.btnVoice = btnVoice;
        this.btnMore = btnMore;
    }
}
