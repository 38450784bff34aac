/*
 * Concrete binding for the publish layout, which has no bound variables. The static table gives
 * eleven views with ids the slots 1 to 11 in layout order. mapBindings fills a 12-slot array with
 * the root at 0, and the private constructor casts each slot to the type the base constructor
 * expects, in that constructor's parameter order. The dirty flag starts as all ones, invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings clears it. hasPendingBindings is
 * therefore true only while a rebind is pending.
 */
package com.ixvilix.meu.module_dynamic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.ixvilix.meu.common_ui.MyToolbar;
import com.ixvilix.meu.module_dynamic.R;

public class PublishDynamicBindingImpl extends PublishDynamicBinding {

@Nullable
private static final ViewDataBinding.IncludedLayouts sIncludes;
@Nullable
private static final SparseIntArray sViewsWithIds;
static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number here is the index the constructor reads; for example, et_content is slot 4 and
    // fl_topic is slot 11.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_publish, 2);
    sViewsWithIds.put(R.id.v_line, 3);
    sViewsWithIds.put(R.id.et_content, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.v_line_1, 6);
    sViewsWithIds.put(R.id.tv_select_category, 7);
    sViewsWithIds.put(R.id.rv_category, 8);
    sViewsWithIds.put(R.id.v_line_2, 9);
    sViewsWithIds.put(R.id.rl_topic, 10);
    sViewsWithIds.put(R.id.fl_topic, 11);
    }
    
    // views
    @NonNull
private final RelativeLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PublishDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus eleven views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PublishDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, so a cast mismatch shows up
        // here as a ClassCastException at inflation.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (FlowLayout) bindings[11]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[10]
                , (RecyclerView) bindings[8]
                , (MyToolbar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (View) bindings[3]
                , (View) bindings[6]
                , (View) bindings[9]
            );
        // initialize components
        
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit and schedules a rebind; executeBindings then resets the
            // flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    }
