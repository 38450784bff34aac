/*
 * Binds the conversation list layout, whose root is a ConstraintLayout, to the fields of
 * ConversationBaseBinding. The public constructor asks ViewDataBinding.mapBindings to walk the
 * view tree and fill a 26-slot array, using sViewsWithIds to put each id-bearing view in its slot,
 * and the private constructor casts those slots into the superclass constructor. The layout has no
 * variables or observable fields, so the remaining methods only track whether a rebind is pending:
 * markDirty sets the flag and requests a rebind, and executeBindings clears it.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_message.R;

public class ConversationListBinding extends ConversationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is reserved for the
     * root, so the ids use 1 through 25.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_add_friend, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.rl_matching, 4);
        sViewsWithIds.put(R.id.td_matching, 5);
        sViewsWithIds.put(R.id.iv_more_matching, 6);
        sViewsWithIds.put(R.id.tv_matching_num, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.rl_comment, 9);
        sViewsWithIds.put(R.id.td_comment, 10);
        sViewsWithIds.put(R.id.iv_more_comment, 11);
        sViewsWithIds.put(R.id.tv_comment_num, 12);
        sViewsWithIds.put(R.id.line1, 13);
        sViewsWithIds.put(R.id.rl_like, 14);
        sViewsWithIds.put(R.id.td_like, 15);
        sViewsWithIds.put(R.id.iv_more_like, 16);
        sViewsWithIds.put(R.id.tv_like_num, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.rl_system, 19);
        sViewsWithIds.put(R.id.td_system, 20);
        sViewsWithIds.put(R.id.iv_more_system, 21);
        sViewsWithIds.put(R.id.tv_system_num, 22);
        sViewsWithIds.put(R.id.tv_chat_info, 23);
        sViewsWithIds.put(R.id.cl_conversation, 24);
        sViewsWithIds.put(R.id.td_no_data, 25);
    }
    /**
     * Root of the layout, taken from slot 0 rather than through sViewsWithIds.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * -1 counts as pending until executeBindings() runs. hasPendingBindings() only checks for non-zero.
     */
    private long mDirtyFlags = -1L;

    public ConversationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length: the root in slot 0 plus the 25 ids registered above, so the
        // highest index read, 25 for td_no_data, stays in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ConversationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout) bindings[24]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[21]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[18]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[19]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[10]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[15]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[5]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[25]
                , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[20]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag once mapping is done; binder mappers read that tag to choose a
        // binding class, and the root no longer carries it afterwards.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Overwrites the initial -1 with 1 and schedules the first rebind, so the binding is
        // pending from construction onward.
        markDirty();
    }

    @Override
    protected void executeBindings() {
        // Locked because a long write is not guaranteed atomic in Java and markDirty is public, so
        // it can run on any thread while hasPendingBindings reads the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets a single flag. Any non-zero value makes hasPendingBindings() return true.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called outside the lock, so the scheduling done by ViewDataBinding does not run while
        // this object's monitor is held.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // There is only one flag, so invalidating everything is the same as marking dirty.
        markDirty();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because 0 was passed as the local field count, so
        // no case can match and false tells the base class that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

}
