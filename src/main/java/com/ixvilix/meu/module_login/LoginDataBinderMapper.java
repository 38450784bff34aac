/*
 * Lets data binding create this module's binding classes for three login layouts. getDataBinder
 * translates a layout resource id into a local constant through layoutIds. It then checks that the
 * root view's tag matches the tag expected for that layout before building the binding, and it
 * returns null for layouts not in the table. getLayoutId does the reverse lookup from tag to
 * resource id, and collectDependencies returns the mappers for the base adapters, common UI and
 * common library modules.
 */
package com.ixvilix.meu.module_login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_login.databinding.LoginActivityBindingImpl;
import com.ixvilix.meu.module_login.databinding.PerfectInfoActivityBindingImpl;
import com.ixvilix.meu.module_login.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class: 读取dataBinding文件
 */

public class LoginDataBinderMapper extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * can only mean "not one of this module's layouts".
     */
    final static int LAYOUT_LOGINACTIVITYLOGIN = 1;

    final static int LAYOUT_LOGINACTIVITYPERFECTINFO = 2;

    final static int LAYOUT_LOGINACTIVITYWEBVIEW = 3;

    /**
     * Keyed by layout resource id, with one of the three local constants as the value.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
        layoutIds.put(R.layout.login_activity_perfect_info, LAYOUT_LOGINACTIVITYPERFECTINFO);
        layoutIds.put(R.layout.login_activity_webview, LAYOUT_LOGINACTIVITYWEBVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For example, R.layout.login_activity_webview maps to 3 here, and the view's tag must
        // then be exactly "layout/login_activity_webview_0". An id from another module maps to 0
        // and falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // Only a layout that belongs to this module reaches this check, so views from
                // other modules' layouts are never required to have a tag.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_LOGINACTIVITYLOGIN: {
                    if ("layout/login_activity_login_0".equals(tag)) {
                        return new LoginActivityBindingImpl(component, view);
                    }
                    // A mismatched tag throws instead of returning null, so the wrong layout never
                    // gets bound with this class.
                    throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_LOGINACTIVITYPERFECTINFO: {
                    if ("layout/login_activity_perfect_info_0".equals(tag)) {
                        return new PerfectInfoActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_perfect_info is invalid. Received: " + tag);
                }
                case LAYOUT_LOGINACTIVITYWEBVIEW: {
                    if ("layout/login_activity_webview_0".equals(tag)) {
                        return new WebViewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity_webview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // A layout known to this module with an untagged first view throws. Otherwise this variant
        // returns null for every layout, because it builds no bindings from multiple views.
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
        // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
        // apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTags.tags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, to "_all". SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The three dependency mappers are created new on every call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvilix.meu.common_ui.CommonUiDataBinderMapper());
        result.add(new com.ixvilix.meu.lib_common.LibCommonDataBinderMapper());
        return result;
    }

    /**
     * Static nested holder: its table is built only when convertBrIdToString first uses it.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class LayoutTags {
        /**
         * The inverse of layoutIds' keys: each expected root tag maps back to its layout resource
         * id, and the tags match the strings checked in getDataBinder.
         */
        static final HashMap<String, Integer> tags = new HashMap<String, Integer>(3);

        static {
            tags.put("layout/login_activity_login_0", R.layout.login_activity_login);
            tags.put("layout/login_activity_perfect_info_0", R.layout.login_activity_perfect_info);
            tags.put("layout/login_activity_webview_0", R.layout.login_activity_webview);
        }
    }
}
