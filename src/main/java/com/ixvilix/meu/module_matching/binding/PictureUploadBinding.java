/*
 * Binds the picture-upload layout, whose root is a LinearLayout, with no variables or observed
 * fields. mapBindings fills a five-slot array from the root and VIEW_IDS. The private constructor
 * casts the slots into PictureUploadBaseBinding, tags the root and calls invalidateAll(). The flag
 * then stays nonzero until executeBindings() clears it.
 */
package com.ixvilix.meu.module_matching.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixvilix.meu.module_matching.R;

public class PictureUploadBinding extends PictureUploadBaseBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * ll_picture takes slot 1 and is later cast to RelativeLayout for pictureLayout; the other ids
     * follow in slots 2 to 4.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_picture, 1);
        VIEW_IDS.put(R.id.iv_picture, 2);
        VIEW_IDS.put(R.id.iv_add, 3);
        VIEW_IDS.put(R.id.tv_next_step, 4);
    }

    @NonNull
    private final LinearLayout root;
    /**
     * Set to -1 rather than 0 so a new binding counts as pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public PictureUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5: slot 0 for the root plus four mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // clears the pending-binding flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // true while bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every id; the value is not kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Observes no fields and returns false for any id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    // marks the bindings as pending and requests a rebind
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private PictureUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2, 1 and 4 match the base order addIcon, pictureImage, pictureLayout,
        // nextStepText.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RoundedImageView) bindings[2], (RelativeLayout) bindings[1]
            , (TextView) bindings[4]);
        this.root = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used, and setRootTag then stores this binding
        // there.
        this.root.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

}
