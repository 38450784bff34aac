/*
 * Resolves this module's layout resource ids to their ViewDataBinding classes for Android data
 * binding. A single root view is resolved in two steps: layoutIds turns the resource id into a
 * local id from 1 to 22, then a switch checks the view's tag against the one string expected for
 * that layout before constructing the binding. TagLayoutIdMap gives the reverse lookup from tag to
 * resource id, InnerBrLookup names binding variable ids, and collectDependencies lists the mappers
 * of the androidx base adapters and three other modules. The lookup tables are filled once in
 * static initializers and only read afterwards.
 */
package com.ixvilix.meu.module_matching;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_matching.binding.FatePasswordBinding;
import com.ixvilix.meu.module_matching.binding.CardStackBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityAlBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityAppearanceLevelScoreBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityConstellationSettingBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityDegressBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityDegressHeaderBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityEachFollowBinding;
import com.ixvilix.meu.module_matching.binding.MatchingActivityFatePassword2Binding;
import com.ixvilix.meu.module_matching.binding.MatchingFilterBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentFateBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentFateEmptyBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentFatePasswordBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentIndex2Binding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentIndexBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentInfoBinding;
import com.ixvilix.meu.module_matching.binding.MatchingFragmentPerfectTipBinding;
import com.ixvilix.meu.module_matching.binding.PagerGuideBinding;
import com.ixvilix.meu.module_matching.binding.PictureUploadBinding;
import com.ixvilix.meu.module_matching.binding.TipScanBinding;
import com.ixvilix.meu.module_matching.binding.ToolbarFrameBinding;
import com.ixvilix.meu.module_matching.binding.WaveCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Several layouts here are bound by classes whose names do not follow the layout name, so the
 * switch below, not any naming pattern, is what links a layout to its binding.
 */
public class MatchingDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this mapper does not know. No constant may therefore be 0,
     * and each must be unique so the switch has one case per layout.
     */
    private static final int LAYOUT_MATCHINGACTIVITYAL = 1;
    private static final int LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE = 2;
    private static final int LAYOUT_MATCHINGACTIVITYCONSTELLATIONSETTING = 3;
    private static final int LAYOUT_MATCHINGACTIVITYDEGRESS = 4;
    private static final int LAYOUT_MATCHINGACTIVITYDEGRESSHEADER = 5;
    private static final int LAYOUT_MATCHINGACTIVITYEACHFOLLOW = 6;
    private static final int LAYOUT_MATCHINGACTIVITYFATEPASSWORD = 7;
    private static final int LAYOUT_MATCHINGACTIVITYFATEPASSWORD2 = 8;
    private static final int LAYOUT_MATCHINGACTIVITYSETTING = 9;
    private static final int LAYOUT_MATCHINGACTIVITYSUBJECT = 10;
    private static final int LAYOUT_MATCHINGFRAGMENT = 11;
    private static final int LAYOUT_MATCHINGFRAGMENTAL = 12;
    private static final int LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE = 13;
    private static final int LAYOUT_MATCHINGFRAGMENTFATE = 14;
    private static final int LAYOUT_MATCHINGFRAGMENTFATEEMPTY = 15;
    private static final int LAYOUT_MATCHINGFRAGMENTFATEPASSWORD = 16;
    private static final int LAYOUT_MATCHINGFRAGMENTINDEX = 17;
    private static final int LAYOUT_MATCHINGFRAGMENTINDEX2 = 18;
    private static final int LAYOUT_MATCHINGFRAGMENTINFO = 19;
    private static final int LAYOUT_MATCHINGFRAGMENTPERFECTTIP = 20;
    private static final int LAYOUT_MATCHINGFRAGMENTPICTURE = 21;
    private static final int LAYOUT_MATCHINGFRAGMENTSUBJECT = 22;

    /**
     * Capacity 22 equals the number of entries put below. Adding a layout needs four matching
     * edits: a constant above, an entry here, a case in the switch and a tag in TagLayoutIdMap.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(22);
    static {
        // Keys are resource ids from this module's R class and values are the local ids; for
        // example, R.layout.matching_fragment_al maps to 12.
        layoutIds.put(R.layout.matching_activity_al, LAYOUT_MATCHINGACTIVITYAL);
        layoutIds.put(R.layout.matching_activity_appearance_level_score, LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE);
        layoutIds.put(R.layout.matching_activity_constellation_setting, LAYOUT_MATCHINGACTIVITYCONSTELLATIONSETTING);
        layoutIds.put(R.layout.matching_activity_degress, LAYOUT_MATCHINGACTIVITYDEGRESS);
        layoutIds.put(R.layout.matching_activity_degress_header, LAYOUT_MATCHINGACTIVITYDEGRESSHEADER);
        layoutIds.put(R.layout.matching_activity_each_follow, LAYOUT_MATCHINGACTIVITYEACHFOLLOW);
        layoutIds.put(R.layout.matching_activity_fate_password, LAYOUT_MATCHINGACTIVITYFATEPASSWORD);
        layoutIds.put(R.layout.matching_activity_fate_password_2, LAYOUT_MATCHINGACTIVITYFATEPASSWORD2);
        layoutIds.put(R.layout.matching_activity_setting, LAYOUT_MATCHINGACTIVITYSETTING);
        layoutIds.put(R.layout.matching_activity_subject, LAYOUT_MATCHINGACTIVITYSUBJECT);
        layoutIds.put(R.layout.matching_fragment, LAYOUT_MATCHINGFRAGMENT);
        layoutIds.put(R.layout.matching_fragment_al, LAYOUT_MATCHINGFRAGMENTAL);
        layoutIds.put(R.layout.matching_fragment_appearance_level_score, LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE);
        layoutIds.put(R.layout.matching_fragment_fate, LAYOUT_MATCHINGFRAGMENTFATE);
        layoutIds.put(R.layout.matching_fragment_fate_empty, LAYOUT_MATCHINGFRAGMENTFATEEMPTY);
        layoutIds.put(R.layout.matching_fragment_fate_password, LAYOUT_MATCHINGFRAGMENTFATEPASSWORD);
        layoutIds.put(R.layout.matching_fragment_index, LAYOUT_MATCHINGFRAGMENTINDEX);
        layoutIds.put(R.layout.matching_fragment_index_2, LAYOUT_MATCHINGFRAGMENTINDEX2);
        layoutIds.put(R.layout.matching_fragment_info, LAYOUT_MATCHINGFRAGMENTINFO);
        layoutIds.put(R.layout.matching_fragment_perfect_tip, LAYOUT_MATCHINGFRAGMENTPERFECTTIP);
        layoutIds.put(R.layout.matching_fragment_picture, LAYOUT_MATCHINGFRAGMENTPICTURE);
        layoutIds.put(R.layout.matching_fragment_subject, LAYOUT_MATCHINGFRAGMENTSUBJECT);
    }

    /**
     * Returns null when layoutId is not one of this module's layouts; for a known layout it either
     * builds a new binding or throws. Example: a view inflated from matching_fragment_al whose tag
     * is "layout/matching_fragment_al_0" gives local id 12, case LAYOUT_MATCHINGFRAGMENTAL accepts
     * the tag, and a WaveCardBinding is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layoutId yields the default 0, which fails the check below and falls
        // through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be verified, so it fails here instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the exact tag of its own layout. A missing suffix, a
            // different suffix, or a tag belonging to another layout of this module all end in an
            // IllegalArgumentException that carries the received tag.
            switch(localizedLayoutId) {
                // Local id 1. Its binding class follows the layout name, as do those of ids 2 to
                // 6, 8 and 14 to 20; the remaining ids use differently named classes.
                case  LAYOUT_MATCHINGACTIVITYAL: {
                    if("layout/matching_activity_al_0".equals(tag)) {
                        return new MatchingActivityAlBinding(bindingComponent, view);
                    }
                    // Reached only when a tag is present but unequal, for example
                    // "layout/matching_activity_al_1".
                    throw new IllegalArgumentException("The tag for matching_activity_al is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGACTIVITYAPPEARANCELEVELSCORE: {
                    if("layout/matching_activity_appearance_level_score_0".equals(tag)) {
                        return new MatchingActivityAppearanceLevelScoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_appearance_level_score is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGACTIVITYCONSTELLATIONSETTING: {
                    if("layout/matching_activity_constellation_setting_0".equals(tag)) {
                        return new MatchingActivityConstellationSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_constellation_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGACTIVITYDEGRESS: {
                    if("layout/matching_activity_degress_0".equals(tag)) {
                        return new MatchingActivityDegressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_degress is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGACTIVITYDEGRESSHEADER: {
                    if("layout/matching_activity_degress_header_0".equals(tag)) {
                        return new MatchingActivityDegressHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_degress_header is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGACTIVITYEACHFOLLOW: {
                    if("layout/matching_activity_each_follow_0".equals(tag)) {
                        return new MatchingActivityEachFollowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_each_follow is invalid. Received: " + tag);
                }
                // Local id 7: matching_activity_fate_password is bound by FatePasswordBinding, a
                // name that cannot be derived from the layout name.
                case  LAYOUT_MATCHINGACTIVITYFATEPASSWORD: {
                    if("layout/matching_activity_fate_password_0".equals(tag)) {
                        return new FatePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_fate_password is invalid. Received: " + tag);
                }
                // Local id 8 uses the layout-derived MatchingActivityFatePassword2Binding, unlike
                // id 7 just above, although both layouts share the fate_password prefix.
                case  LAYOUT_MATCHINGACTIVITYFATEPASSWORD2: {
                    if("layout/matching_activity_fate_password_2_0".equals(tag)) {
                        return new MatchingActivityFatePassword2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_fate_password_2 is invalid. Received: " + tag);
                }
                // Local id 9: the layout is named setting, but its binding class is
                // MatchingFilterBinding.
                case  LAYOUT_MATCHINGACTIVITYSETTING: {
                    if("layout/matching_activity_setting_0".equals(tag)) {
                        return new MatchingFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_setting is invalid. Received: " + tag);
                }
                // Local id 10: matching_activity_subject is bound by ToolbarFrameBinding.
                case  LAYOUT_MATCHINGACTIVITYSUBJECT: {
                    if("layout/matching_activity_subject_0".equals(tag)) {
                        return new ToolbarFrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_activity_subject is invalid. Received: " + tag);
                }
                // Local id 11: the tag "layout/matching_fragment_0" has no further name part.
                // Because equals compares whole strings, tags such as
                // "layout/matching_fragment_al_0" never reach this binding, CardStackBinding.
                case  LAYOUT_MATCHINGFRAGMENT: {
                    if("layout/matching_fragment_0".equals(tag)) {
                        return new CardStackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment is invalid. Received: " + tag);
                }
                // Local id 12, matching_fragment_al, is bound by WaveCardBinding, while the
                // activity layout matching_activity_al at id 1 uses the layout-derived class.
                case  LAYOUT_MATCHINGFRAGMENTAL: {
                    if("layout/matching_fragment_al_0".equals(tag)) {
                        return new WaveCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_al is invalid. Received: " + tag);
                }
                // Local id 13 builds TipScanBinding, while the activity layout with the same
                // suffix at id 2 uses the layout-derived class instead.
                case  LAYOUT_MATCHINGFRAGMENTAPPEARANCELEVELSCORE: {
                    if("layout/matching_fragment_appearance_level_score_0".equals(tag)) {
                        return new TipScanBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_appearance_level_score is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGFRAGMENTFATE: {
                    if("layout/matching_fragment_fate_0".equals(tag)) {
                        return new MatchingFragmentFateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_fate is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGFRAGMENTFATEEMPTY: {
                    if("layout/matching_fragment_fate_empty_0".equals(tag)) {
                        return new MatchingFragmentFateEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_fate_empty is invalid. Received: " + tag);
                }
                // Local id 16 is the fragment layout of the fate_password pair and, unlike id 7,
                // uses the layout-derived class name.
                case  LAYOUT_MATCHINGFRAGMENTFATEPASSWORD: {
                    if("layout/matching_fragment_fate_password_0".equals(tag)) {
                        return new MatchingFragmentFatePasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_fate_password is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGFRAGMENTINDEX: {
                    if("layout/matching_fragment_index_0".equals(tag)) {
                        return new MatchingFragmentIndexBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_index is invalid. Received: " + tag);
                }
                // The _2 belongs to the layout name, so this tag ends in "_2_0" and is distinct
                // from id 17's tag.
                case  LAYOUT_MATCHINGFRAGMENTINDEX2: {
                    if("layout/matching_fragment_index_2_0".equals(tag)) {
                        return new MatchingFragmentIndex2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_index_2 is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGFRAGMENTINFO: {
                    if("layout/matching_fragment_info_0".equals(tag)) {
                        return new MatchingFragmentInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_info is invalid. Received: " + tag);
                }
                case  LAYOUT_MATCHINGFRAGMENTPERFECTTIP: {
                    if("layout/matching_fragment_perfect_tip_0".equals(tag)) {
                        return new MatchingFragmentPerfectTipBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_perfect_tip is invalid. Received: " + tag);
                }
                // Local id 21: matching_fragment_picture is bound by PictureUploadBinding.
                case  LAYOUT_MATCHINGFRAGMENTPICTURE: {
                    if("layout/matching_fragment_picture_0".equals(tag)) {
                        return new PictureUploadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_picture is invalid. Received: " + tag);
                }
                // Local id 22, the highest, builds PagerGuideBinding for
                // matching_fragment_subject.
                case  LAYOUT_MATCHINGFRAGMENTSUBJECT: {
                    if("layout/matching_fragment_subject_0".equals(tag)) {
                        return new PagerGuideBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for matching_fragment_subject is invalid. Received: " + tag);
                }
            }
        }
        // Only reached when layoutIds gave 0, since every case for ids 1 to 22 either returns or
        // throws.
        return null;
    }

    /**
     * This overload takes several root views and returns null in every case. It only checks that
     * views is non-empty and, for a known layout, that the first view carries a tag, throwing if
     * it does not.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before layoutIds is consulted, so views[0] below is
        // never out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined; the rest of the array is not read.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to a resource id; for example,
     * "layout/matching_fragment_info_0" gives R.layout.matching_fragment_info. Null and unknown
     * tags both give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLayoutIdMap.tagToLayoutId.get(tag);
        // The null check keeps an unknown tag from unboxing a null Integer, which would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of a binding variable id. Only id 0, named "_all", is registered, and
     * SparseArray.get gives null for any other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four mappers added below, and each call builds new instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvilix.meu.common_ui.CommonUiDataBinderMapper());
        result.add(new com.ixvilix.meu.lib_common.LibCommonDataBinderMapper());
        result.add(new com.ixvilix.meu.tencent_im.ImDataBinderMapper());
        return result;
    }

    /**
     * Holds the single binding variable name known to this module. It is kept in its own class so
     * the table is created only when convertBrIdToString first uses it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Mirror of layoutIds keyed by tag. Each of its 22 tags must equal the string tested in the
     * matching switch case, otherwise getLayoutId and getDataBinder would disagree about a view.
     */
    private static class TagLayoutIdMap {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(22);

        static {
            // Each tag is "layout/" followed by the layout file name and "_0", and the value is
            // that layout's resource id.
            tagToLayoutId.put("layout/matching_activity_al_0", R.layout.matching_activity_al);
            tagToLayoutId.put("layout/matching_activity_appearance_level_score_0", R.layout.matching_activity_appearance_level_score);
            tagToLayoutId.put("layout/matching_activity_constellation_setting_0", R.layout.matching_activity_constellation_setting);
            tagToLayoutId.put("layout/matching_activity_degress_0", R.layout.matching_activity_degress);
            tagToLayoutId.put("layout/matching_activity_degress_header_0", R.layout.matching_activity_degress_header);
            tagToLayoutId.put("layout/matching_activity_each_follow_0", R.layout.matching_activity_each_follow);
            tagToLayoutId.put("layout/matching_activity_fate_password_0", R.layout.matching_activity_fate_password);
            tagToLayoutId.put("layout/matching_activity_fate_password_2_0", R.layout.matching_activity_fate_password_2);
            tagToLayoutId.put("layout/matching_activity_setting_0", R.layout.matching_activity_setting);
            tagToLayoutId.put("layout/matching_activity_subject_0", R.layout.matching_activity_subject);
            tagToLayoutId.put("layout/matching_fragment_0", R.layout.matching_fragment);
            tagToLayoutId.put("layout/matching_fragment_al_0", R.layout.matching_fragment_al);
            tagToLayoutId.put("layout/matching_fragment_appearance_level_score_0", R.layout.matching_fragment_appearance_level_score);
            tagToLayoutId.put("layout/matching_fragment_fate_0", R.layout.matching_fragment_fate);
            tagToLayoutId.put("layout/matching_fragment_fate_empty_0", R.layout.matching_fragment_fate_empty);
            tagToLayoutId.put("layout/matching_fragment_fate_password_0", R.layout.matching_fragment_fate_password);
            tagToLayoutId.put("layout/matching_fragment_index_0", R.layout.matching_fragment_index);
            tagToLayoutId.put("layout/matching_fragment_index_2_0", R.layout.matching_fragment_index_2);
            tagToLayoutId.put("layout/matching_fragment_info_0", R.layout.matching_fragment_info);
            tagToLayoutId.put("layout/matching_fragment_perfect_tip_0", R.layout.matching_fragment_perfect_tip);
            tagToLayoutId.put("layout/matching_fragment_picture_0", R.layout.matching_fragment_picture);
            tagToLayoutId.put("layout/matching_fragment_subject_0", R.layout.matching_fragment_subject);
        }
    }
}
