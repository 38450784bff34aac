/*
 * Maps layout ids and view tags to data-binding classes for a single layout, layout_toolbar.
 * getDataBinder translates the resource id to a local id, checks the view's tag and builds a
 * LayoutToolbarBinding. getLayoutId does the reverse lookup from tag to resource id.
 * collectDependencies returns one further mapper from the androidx data-binding base adapters.
 */
package com.ixvilix.meu.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.lib_common.databinding.LayoutToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibCommonDataBinderMapper extends DataBinderMapper {

    private static final int LAYOUT_LAYOUTTOOLBAR = 1;

    /**
     * Maps resource id to local id. SparseIntArray.get returns 0 for a missing key, which is why
     * both getDataBinder methods test for a value above 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    }

    private static class LayoutTagMap {
        static final HashMap<String, Integer> tags = new HashMap<>(1);

        static {
            tags.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LAYOUTTOOLBAR: {
                    // The tag must match exactly. A view of this layout carrying any other tag
                    // throws rather than getting a null binding.
                    if ("layout/layout_toolbar_0".equals(tag)) {
                        return new LayoutToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a known layout the first view still needs a tag, but this overload returns null in
        // every case once that check passes.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown and null tags both yield 0. For example, "layout/layout_toolbar_0" gives
        // R.layout.layout_toolbar and anything else gives 0.
        Integer tmpVal = LayoutTagMap.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }
}
