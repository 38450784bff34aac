/*
 * Binds the online room screen's root LinearLayout and eight child views so callers can reach them
 * as typed fields. The constructor asks mapBindings to fill a nine-slot array from the view tree,
 * using sViewsWithIds to put each id in a fixed slot, then casts each slot into its field.
 * Pending-rebind state lives in mDirtyFlags under the instance lock: invalidateAll marks it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.ixvilix.meu.module_game.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvilix.meu.module_game.R;

public class GameActivityOnlineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 8, and the constructor reads
        // each field from the same index; for example, tv_apply goes to slot 2 and becomes
        // tvApply.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_name, 1);
        sViewsWithIds.put(R.id.tv_apply, 2);
        sViewsWithIds.put(R.id.fl_chat, 3);
        sViewsWithIds.put(R.id.tv_voice, 4);
        sViewsWithIds.put(R.id.tv_emoji, 5);
        sViewsWithIds.put(R.id.tv_picture, 6);
        sViewsWithIds.put(R.id.ll_emoji, 7);
        sViewsWithIds.put(R.id.tv_emoji_delete, 8);
    }

    @NonNull
    public final TextView tvRoomName;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final FrameLayout flChat;
    @NonNull
    public final TextView tvVoice;
    @NonNull
    public final TextView tvEmoji;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final LinearLayout llEmoji;
    @NonNull
    public final TextView tvEmojiDelete;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public GameActivityOnlineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the array size: the root plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GameActivityOnlineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        this.tvRoomName = (TextView) bindings[1];
        this.tvApply = (TextView) bindings[2];
        this.flChat = (FrameLayout) bindings[3];
        this.tvVoice = (TextView) bindings[4];
        this.tvEmoji = (TextView) bindings[5];
        this.tvPicture = (TextView) bindings[6];
        this.llEmoji = (LinearLayout) bindings[7];
        this.tvEmojiDelete = (TextView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout marker mapBindings uses to find the root.
        // setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value 1 marks a single pending rebind. hasPendingBindings reports true until
            // executeBindings resets it to 0.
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
