/*
 * Abstract binding base for the room search fragment. It holds the search field, search button,
 * result-count label and result list as final public fields, set once by a subclass constructor.
 */
package com.ixvilix.meu.module_game.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;

/**
 * 搜索房间 game_fragment_search_room 的绑定
 */
public abstract class SearchRoomFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvResultNum;

    @NonNull
    public final MyRecyclerView recyclerView;

    /**
     * Views are assigned in parameter order, and the first three arguments go to ViewDataBinding
     * unchanged. All four fields are marked non-null, so a subclass should pass mapped views.
     */
    protected SearchRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etSearch
            , TextView tvSearch
            , TextView tvResultNum
            , MyRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.tvResultNum = tvResultNum;
        this.recyclerView = recyclerView;
    }
}
