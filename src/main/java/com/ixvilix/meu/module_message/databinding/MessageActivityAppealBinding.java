/*
 * Concrete binding for the message_activity_appeal layout, with six id-tagged views under a
 * LinearLayout root. The public constructor maps them into a seven-slot array. The private
 * constructor reorders the slots into MessageActivityAppealBaseBinding's parameters, removes the
 * root's layout tag and schedules an initial rebind, which the dirty-flag methods then track.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_message.R;

public class MessageActivityAppealBinding extends MessageActivityAppealBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes, the toolbar, tips text, recycler view, reason text, content input and
        // submit text take slots 1 to 6 in that order; slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_reason, 4);
        sViewsWithIds.put(R.id.et_content, 5);
        sViewsWithIds.put(R.id.tv_submit, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public MessageActivityAppealBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 is the root slot plus six id slots; each id in sViewsWithIds must have an
        // index below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MessageActivityAppealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to the base constructor: content input from slot 5, list from 3, toolbar from
        // 1, reason from 4, submit from 6 and tips from 2. Mixing up the three TextView slots
        // would still compile but swap the fields.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (RecyclerView) bindings[3]
            , (MyToolbar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag was needed only for mapBindings to locate the root; clearing it afterwards and
        // calling setRootTag links the root view to this binding instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    // Nothing is bound from variables; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The initial -1 is overwritten with 1 by the constructor's invalidateAll, because field
     * initializers run before the constructor body.
     */
    private long mDirtyFlags = -1L;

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

}
