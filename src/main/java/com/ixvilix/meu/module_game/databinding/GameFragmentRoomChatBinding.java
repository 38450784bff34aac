/*
 * Binds the room chat fragment under a root LinearLayout: a message list, and an input row with a
 * text field, send and voice buttons, and a more icon. mapBindings fills a seven-slot array, and
 * the six child views are handed to the abstract RoomChatBinding, which exposes them as public
 * fields. This class keeps the root and the mDirtyFlags state that invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock.
 */
package com.ixvilix.meu.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.fansonlib.widget.recyclerview.MyRecyclerView;
import com.ixvilix.meu.module_game.R;

public class GameFragmentRoomChatBinding extends RoomChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here fix the order of the casts below. For example, et_message at 3
        // becomes the EditText argument etMessage.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.layout_input, 2);
        sViewsWithIds.put(R.id.et_message, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
        sViewsWithIds.put(R.id.btn_voice, 5);
        sViewsWithIds.put(R.id.btn_more, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public GameFragmentRoomChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GameFragmentRoomChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RoomChatBinding's parameter order. btn_more at slot 6 is cast to
        // ImageView, while the send and voice buttons are TextViews.
        super(bindingComponent, root, 0
                , (MyRecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable is not stored, and the call reports success for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
