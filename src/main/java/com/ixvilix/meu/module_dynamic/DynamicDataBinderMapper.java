/*
 * Maps this module's eleven data-binding layouts to their binding classes. layoutIds turns a
 * layout resource id into a local id from 1 to 11. The view's tag must then equal "layout/<layout
 * name>_0" before the matching binding is built. LayoutTagMap does the reverse lookup from tag to
 * resource id, and InnerBrLookup turns binding variable ids into names. Adding a layout means
 * updating layoutIds, the switch and LayoutTagMap together.
 */
package com.ixvilix.meu.module_dynamic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ixvilix.meu.common_ui.CommonUiDataBinderMapper;
import com.ixvilix.meu.lib_common.LibCommonDataBinderMapper;
import com.ixvilix.meu.module_dynamic.databinding.BackTitleBindingImpl;
import com.ixvilix.meu.module_dynamic.databinding.DynamicDetailBindingImpl;
import com.ixvilix.meu.module_dynamic.databinding.DynamicFragmentNewestBinding;
import com.ixvilix.meu.module_dynamic.databinding.FragmentDynamicIndexBinding;
import com.ixvilix.meu.module_dynamic.databinding.FragmentSearchTopicBinding;
import com.ixvilix.meu.module_dynamic.databinding.FragmentTopicIndexBinding;
import com.ixvilix.meu.module_dynamic.databinding.LayoutDetailHeaderBinding;
import com.ixvilix.meu.module_dynamic.databinding.NewestFragmentBindingImpl;
import com.ixvilix.meu.module_dynamic.databinding.PublishDynamicBindingImpl;
import com.ixvilix.meu.module_dynamic.databinding.SearchBindingImpl;
import com.ixvilix.meu.module_dynamic.databinding.TopicDetailHeaderBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout resource id to local id. Local ids start at 1 because SparseIntArray.get returns
     * 0 for a missing key, and callers treat 0 as not belonging to this module.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // These numbers must match the case labels in getDataBinder; for example,
        // dynamic_activity_detail maps to 1, which builds DynamicDetailBindingImpl.
        layoutIds.put(R.layout.dynamic_activity_detail, 1);
        layoutIds.put(R.layout.dynamic_activity_publish, 2);
        layoutIds.put(R.layout.dynamic_activity_select_topic, 3);
        layoutIds.put(R.layout.dynamic_activity_topic_detail, 4);
        layoutIds.put(R.layout.dynamic_fragment_hot_newest_topic, 5);
        layoutIds.put(R.layout.dynamic_fragment_index, 6);
        layoutIds.put(R.layout.dynamic_fragment_newest, 7);
        layoutIds.put(R.layout.dynamic_fragment_search_topic, 8);
        layoutIds.put(R.layout.dynamic_fragment_topic_index, 9);
        layoutIds.put(R.layout.dynamic_layout_detail_header, 10);
        layoutIds.put(R.layout.dynamic_layout_topic_detail_header, 11);
    }

    /**
     * Builds the binding for a single inflated root view. For a known layout, a view with no tag
     * throws RuntimeException. A tag other than the one expected for that layout throws
     * IllegalArgumentException that names the received tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Returns null for layouts from other modules, so a mapper from collectDependencies
        // can handle them instead.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Class names don't always follow layout names: dynamic_activity_select_topic builds
            // SearchBindingImpl and dynamic_activity_topic_detail builds BackTitleBindingImpl, so
            // check this switch before renaming a binding.
            switch (localizedLayoutId) {
                case 1:
                    // The literal is the receiver, so a tag of another type makes equals return
                    // false and reach the throw below, rather than failing inside equals.
                    if ("layout/dynamic_activity_detail_0".equals(tag)) {
                        return new DynamicDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_detail is invalid. Received: " + tag);
                case 2:
                    if ("layout/dynamic_activity_publish_0".equals(tag)) {
                        return new PublishDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_publish is invalid. Received: " + tag);
                case 3:
                    if ("layout/dynamic_activity_select_topic_0".equals(tag)) {
                        return new SearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_select_topic is invalid. Received: " + tag);
                case 4:
                    if ("layout/dynamic_activity_topic_detail_0".equals(tag)) {
                        return new BackTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_topic_detail is invalid. Received: " + tag);
                case 5:
                    if ("layout/dynamic_fragment_hot_newest_topic_0".equals(tag)) {
                        return new NewestFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_hot_newest_topic is invalid. Received: " + tag);
                case 6:
                    if ("layout/dynamic_fragment_index_0".equals(tag)) {
                        return new FragmentDynamicIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_index is invalid. Received: " + tag);
                case 7:
                    if ("layout/dynamic_fragment_newest_0".equals(tag)) {
                        return new DynamicFragmentNewestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_newest is invalid. Received: " + tag);
                case 8:
                    if ("layout/dynamic_fragment_search_topic_0".equals(tag)) {
                        return new FragmentSearchTopicBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_search_topic is invalid. Received: " + tag);
                case 9:
                    if ("layout/dynamic_fragment_topic_index_0".equals(tag)) {
                        return new FragmentTopicIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_topic_index is invalid. Received: " + tag);
                case 10:
                    if ("layout/dynamic_layout_detail_header_0".equals(tag)) {
                        return new LayoutDetailHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_layout_detail_header is invalid. Received: " + tag);
                case 11:
                    if ("layout/dynamic_layout_topic_detail_header_0".equals(tag)) {
                        return new TopicDetailHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_layout_topic_detail_header is invalid. Received: " + tag);
            }
        }
        return null;
    }

    /**
     * For layouts with several root views. For a known layout it only checks that the first view
     * has a tag, throwing when it doesn't. Every other path returns null, including null or empty
     * input.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag to its layout resource id; a null or unknown tag returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = LayoutTagMap.LAYOUT_TAG_IDS.get(tag);
        return id == null ? 0 : id;
    }

    /**
     * Only local id 0 is known and maps to "_all"; SparseArray.get returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns a new list on each call, holding the base-adapters mapper and the CommonUi and
     * LibCommon mappers; the capacity of 3 matches the three added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> bindings = new ArrayList<>(3);
        bindings.add(new DataBinderMapperImpl());
        bindings.add(new CommonUiDataBinderMapper());
        bindings.add(new LibCommonDataBinderMapper());
        return bindings;
    }

    /**
     * Table from binding variable id to name, read by convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Table from tag to layout resource id, read by getLayoutId. Its keys are the same strings
     * that the switch in getDataBinder compares against.
     */
    private static class LayoutTagMap {
        static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<>(11);

        static {
            LAYOUT_TAG_IDS.put("layout/dynamic_activity_detail_0", R.layout.dynamic_activity_detail);
            LAYOUT_TAG_IDS.put("layout/dynamic_activity_publish_0", R.layout.dynamic_activity_publish);
            LAYOUT_TAG_IDS.put("layout/dynamic_activity_select_topic_0", R.layout.dynamic_activity_select_topic);
            LAYOUT_TAG_IDS.put("layout/dynamic_activity_topic_detail_0", R.layout.dynamic_activity_topic_detail);
            LAYOUT_TAG_IDS.put("layout/dynamic_fragment_hot_newest_topic_0", R.layout.dynamic_fragment_hot_newest_topic);
            LAYOUT_TAG_IDS.put("layout/dynamic_fragment_index_0", R.layout.dynamic_fragment_index);
            LAYOUT_TAG_IDS.put("layout/dynamic_fragment_newest_0", R.layout.dynamic_fragment_newest);
            LAYOUT_TAG_IDS.put("layout/dynamic_fragment_search_topic_0", R.layout.dynamic_fragment_search_topic);
            LAYOUT_TAG_IDS.put("layout/dynamic_fragment_topic_index_0", R.layout.dynamic_fragment_topic_index);
            LAYOUT_TAG_IDS.put("layout/dynamic_layout_detail_header_0", R.layout.dynamic_layout_detail_header);
            LAYOUT_TAG_IDS.put("layout/dynamic_layout_topic_detail_header_0", R.layout.dynamic_layout_topic_detail_header);
        }
    }
}
