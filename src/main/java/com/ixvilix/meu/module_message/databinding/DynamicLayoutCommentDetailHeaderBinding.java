/*
 * Concrete binding for the dynamic_layout_comment_detail_header layout, the largest here with
 * fourteen id-tagged views under a ConstraintLayout root. The public constructor maps the tree
 * into a fifteen-slot array. The private constructor casts and reorders those slots into
 * CommentHeaderBaseBinding's fourteen view parameters. It then clears the root tag and schedules
 * an initial rebind, which the dirty-flag methods track.
 */
package com.ixvilix.meu.module_message.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.ixvilix.meu.common_ui.HeadHangerView;
import com.ixvilix.meu.common_ui.comment_view.ga_view.GenderAgeView;
import com.ixvilix.meu.module_message.R;

public class DynamicLayoutCommentDetailHeaderBinding extends CommentHeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The fourteen ids take slots 1 to 14 in layout order, from avatar at 1 to the v_line
        // divider at 14; slot 0 holds the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_floor, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_author, 4);
        sViewsWithIds.put(R.id.gender_age_view, 5);
        sViewsWithIds.put(R.id.tv_like, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
        sViewsWithIds.put(R.id.ll_pic, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_reply, 10);
        sViewsWithIds.put(R.id.v_line_10, 11);
        sViewsWithIds.put(R.id.tv_comment, 12);
        sViewsWithIds.put(R.id.tv_comment_num, 13);
        sViewsWithIds.put(R.id.v_line, 14);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    public DynamicLayoutCommentDetailHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 15 covers the root slot plus the fourteen id slots; mapBindings places each
        // found view at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DynamicLayoutCommentDetailHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not in numeric order. The gender-age
        // view comes from slot 5, the avatar from 1 and the picture layout from 8. The last two
        // arguments are the v_line divider from slot 14 and the v_line_10 view from slot 11. Each
        // cast throws ClassCastException if the layout holds a different widget type at that id.
        super(bindingComponent, root, 0
            , (GenderAgeView) bindings[5]
            , (HeadHangerView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextViewDrawable) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (View) bindings[14]
            , (View) bindings[11]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared only after mapBindings has used it to find slot 0;
        // setRootTag then stores this binding on the root.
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
     * The -1 initializer runs after ViewDataBinding's constructor, and the constructor body's
     * invalidateAll call then sets the value to 1.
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
