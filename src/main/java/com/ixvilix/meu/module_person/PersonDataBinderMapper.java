/*
 * Chooses which binding class to create for each layout of this module when a view is bound. A
 * layout resource id is first translated through sLayoutIds into a local number from 1 to 19, then
 * getDataBinder checks that the root view's tag names the same layout before constructing the
 * matching binding. getLayoutId does the reverse, turning a tag string into a layout resource id
 * through the lazily loaded LayoutTags table. collectDependencies returns the mappers of other
 * modules and libraries, which cover layouts this mapper does not know.
 */
package com.ixvilix.meu.module_person;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvilix.meu.module_person.databinding.AboutUsBinding;
import com.ixvilix.meu.module_person.databinding.BeanListBinding;
import com.ixvilix.meu.module_person.databinding.BindPhoneNumBinding;
import com.ixvilix.meu.module_person.databinding.PersonalInfoBindingImpl;
import com.ixvilix.meu.module_person.databinding.FeedbackBindingImpl;
import com.ixvilix.meu.module_person.databinding.GiftBinding;
import com.ixvilix.meu.module_person.databinding.MyExchangeBinding;
import com.ixvilix.meu.module_message.databinding.MyFollowBinding;
import com.ixvilix.meu.module_person.databinding.OpenRenewVipBinding;
import com.ixvilix.meu.module_person.databinding.OpenVipBinding;
import com.ixvilix.meu.module_person.databinding.ProfileHomeBindingImpl;
import com.ixvilix.meu.module_person.databinding.ReceiveSendGiftBinding;
import com.ixvilix.meu.module_person.databinding.SettingBinding;
import com.ixvilix.meu.module_person.databinding.TradingRecordBinding;
import com.ixvilix.meu.module_person.databinding.TransactionRecordBinding;
import com.ixvilix.meu.module_person.databinding.UserGradeBinding;
import com.ixvilix.meu.module_person.databinding.UserInfoBinding;
import com.ixvilix.meu.module_person.databinding.VipIndexBinding;
import com.ixvilix.meu.module_person.databinding.BeanRechargeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonDataBinderMapper extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for an id that was never put,
     * and getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_PERSONACTIVITYABOUTUS = 1;

    private static final int LAYOUT_PERSONACTIVITYBEANLIST = 2;

    private static final int LAYOUT_PERSONACTIVITYBINDPHONENUM = 3;

    private static final int LAYOUT_PERSONACTIVITYEDITINFO = 4;

    private static final int LAYOUT_PERSONACTIVITYFEEDBACK = 5;

    private static final int LAYOUT_PERSONACTIVITYGIFT = 6;

    private static final int LAYOUT_PERSONACTIVITYMYEXCHANGE = 7;

    /**
     * Maps to MyFollowBinding from the message module's binding package rather than a class in
     * this module.
     */
    private static final int LAYOUT_PERSONACTIVITYMYFOLLOW = 8;

    private static final int LAYOUT_PERSONACTIVITYOPENRENEWVIP = 9;

    private static final int LAYOUT_PERSONACTIVITYOPENVIP = 10;

    private static final int LAYOUT_PERSONACTIVITYRECEIVESENDGIFT = 11;

    private static final int LAYOUT_PERSONACTIVITYSETTING = 12;

    private static final int LAYOUT_PERSONACTIVITYTRADINGRECORD = 13;

    private static final int LAYOUT_PERSONACTIVITYTRANSACTIONRECORD = 14;

    private static final int LAYOUT_PERSONACTIVITYUSERGRADE = 15;

    private static final int LAYOUT_PERSONACTIVITYUSERINFO = 16;

    private static final int LAYOUT_PERSONACTIVITYVIPINDEX = 17;

    private static final int LAYOUT_PERSONFRAGMENTGIFT = 18;

    /**
     * Highest local number; the capacity of 19 given to sLayoutIds and to LayoutTags equals this
     * count of layouts.
     */
    private static final int LAYOUT_PERSONFRAGMENTINDEX = 19;

    /**
     * Keyed by R.layout id; the values are the constants above and serve only to pick a switch
     * case.
     */
    private static final SparseIntArray sLayoutIds = new SparseIntArray(19);

    static {
        // A layout must be registered here, in LayoutTags and as a case in getDataBinder; a layout
        // missing from this table makes getDataBinder return null for it.
        sLayoutIds.put(R.layout.person_activity_about_us, LAYOUT_PERSONACTIVITYABOUTUS);
        sLayoutIds.put(R.layout.person_activity_bean_list, LAYOUT_PERSONACTIVITYBEANLIST);
        sLayoutIds.put(R.layout.person_activity_bind_phone_num, LAYOUT_PERSONACTIVITYBINDPHONENUM);
        sLayoutIds.put(R.layout.person_activity_edit_info, LAYOUT_PERSONACTIVITYEDITINFO);
        sLayoutIds.put(R.layout.person_activity_feedback, LAYOUT_PERSONACTIVITYFEEDBACK);
        sLayoutIds.put(R.layout.person_activity_gift, LAYOUT_PERSONACTIVITYGIFT);
        sLayoutIds.put(R.layout.person_activity_my_exchange, LAYOUT_PERSONACTIVITYMYEXCHANGE);
        sLayoutIds.put(R.layout.person_activity_my_follow, LAYOUT_PERSONACTIVITYMYFOLLOW);
        sLayoutIds.put(R.layout.person_activity_open_renew_vip, LAYOUT_PERSONACTIVITYOPENRENEWVIP);
        sLayoutIds.put(R.layout.person_activity_open_vip, LAYOUT_PERSONACTIVITYOPENVIP);
        sLayoutIds.put(R.layout.person_activity_receive_send_gift, LAYOUT_PERSONACTIVITYRECEIVESENDGIFT);
        sLayoutIds.put(R.layout.person_activity_setting, LAYOUT_PERSONACTIVITYSETTING);
        sLayoutIds.put(R.layout.person_activity_trading_record, LAYOUT_PERSONACTIVITYTRADINGRECORD);
        sLayoutIds.put(R.layout.person_activity_transaction_record, LAYOUT_PERSONACTIVITYTRANSACTIONRECORD);
        sLayoutIds.put(R.layout.person_activity_user_grade, LAYOUT_PERSONACTIVITYUSERGRADE);
        sLayoutIds.put(R.layout.person_activity_user_info, LAYOUT_PERSONACTIVITYUSERINFO);
        sLayoutIds.put(R.layout.person_activity_vip_index, LAYOUT_PERSONACTIVITYVIPINDEX);
        sLayoutIds.put(R.layout.person_fragment_gift, LAYOUT_PERSONFRAGMENTGIFT);
        sLayoutIds.put(R.layout.person_fragment_index, LAYOUT_PERSONFRAGMENTINDEX);
    }

    /**
     * Returns a new binding for a layout of this module, or null when layoutId is not in
     * sLayoutIds. For a known layout the view's tag must be present and equal the tag string for
     * that layout; a missing tag throws RuntimeException and a different tag throws
     * IllegalArgumentException. Example: R.layout.person_activity_setting maps to 12, and a root
     * tagged "layout/person_activity_setting_0" yields a new SettingBinding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unregistered layout ids come back as 0 from SparseIntArray, which skips the whole block.
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of other
            // layouts need no tag for this method.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: one exact comparison against the expected tag, then
            // either construct the binding or throw.
            switch(localizedLayoutId) {
                case  LAYOUT_PERSONACTIVITYABOUTUS: {
                    // equals is called on the constant string, so a tag that is not a String fails
                    // the comparison and reaches the throw instead of raising a
                    // ClassCastException.
                    if ("layout/person_activity_about_us_0".equals(tag)) {
                        return new AboutUsBinding(component, view);
                    }
                    // Thrown when the layout matched but the tag names something else, so the
                    // wrong binding class is never built for the view.
                    throw new IllegalArgumentException("The tag for person_activity_about_us is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYBEANLIST: {
                    if ("layout/person_activity_bean_list_0".equals(tag)) {
                        return new BeanListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_bean_list is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYBINDPHONENUM: {
                    if ("layout/person_activity_bind_phone_num_0".equals(tag)) {
                        return new BindPhoneNumBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_bind_phone_num is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYEDITINFO: {
                    // The edit-info layout is bound by PersonalInfoBindingImpl, so here the class
                    // name does not follow the layout name.
                    if ("layout/person_activity_edit_info_0".equals(tag)) {
                        return new PersonalInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_edit_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYFEEDBACK: {
                    if ("layout/person_activity_feedback_0".equals(tag)) {
                        return new FeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_feedback is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYGIFT: {
                    if ("layout/person_activity_gift_0".equals(tag)) {
                        return new GiftBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_gift is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYMYEXCHANGE: {
                    if ("layout/person_activity_my_exchange_0".equals(tag)) {
                        return new MyExchangeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_my_exchange is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYMYFOLLOW: {
                    if ("layout/person_activity_my_follow_0".equals(tag)) {
                        // The constructor of this class maps three slots and expects a
                        // LinearLayout at slot 0, so the layout must have that root.
                        return new MyFollowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_my_follow is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYOPENRENEWVIP: {
                    if ("layout/person_activity_open_renew_vip_0".equals(tag)) {
                        return new OpenRenewVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_open_renew_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYOPENVIP: {
                    if ("layout/person_activity_open_vip_0".equals(tag)) {
                        return new OpenVipBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_open_vip is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYRECEIVESENDGIFT: {
                    if ("layout/person_activity_receive_send_gift_0".equals(tag)) {
                        return new ReceiveSendGiftBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_receive_send_gift is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYSETTING: {
                    if ("layout/person_activity_setting_0".equals(tag)) {
                        return new SettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYTRADINGRECORD: {
                    if ("layout/person_activity_trading_record_0".equals(tag)) {
                        return new TradingRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_trading_record is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYTRANSACTIONRECORD: {
                    if ("layout/person_activity_transaction_record_0".equals(tag)) {
                        return new TransactionRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_transaction_record is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYUSERGRADE: {
                    if ("layout/person_activity_user_grade_0".equals(tag)) {
                        return new UserGradeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_user_grade is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYUSERINFO: {
                    if ("layout/person_activity_user_info_0".equals(tag)) {
                        return new UserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_user_info is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONACTIVITYVIPINDEX: {
                    if ("layout/person_activity_vip_index_0".equals(tag)) {
                        return new VipIndexBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_activity_vip_index is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONFRAGMENTGIFT: {
                    if ("layout/person_fragment_gift_0".equals(tag)) {
                        // person_fragment_gift is bound by BeanRechargeBindingImpl, and
                        // person_fragment_index below by ProfileHomeBindingImpl.
                        return new BeanRechargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_fragment_gift is invalid. Received: " + tag);
                }
                case  LAYOUT_PERSONFRAGMENTINDEX: {
                    if ("layout/person_fragment_index_0".equals(tag)) {
                        return new ProfileHomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for person_fragment_index is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout is not registered in this module; every registered case
        // either returns or throws.
        return null;
    }

    /**
     * Variant for several root views: returns null for a null or empty array. For a registered
     * layout it requires a tag on the first view and throws RuntimeException without one; with a
     * tag present it returns null, since no layout here has a case in this method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = sLayoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Looks up the layout resource id for a root tag such as "layout/person_activity_gift_0"; a
     * null or unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Touching LayoutTags here is what first loads its table, since a nested class's static
        // initializer runs on first use.
        Integer tmpVal = LayoutTags.sLayoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists five other mappers whose layouts this one does not cover: the base adapters library,
     * the common UI, common library and dynamic modules, and ImDataBinderMapper. The ArrayList is
     * sized for exactly those five, and each call builds new mapper instances.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.ixvilix.meu.common_ui.CommonUiDataBinderMapper());
        result.add(new com.ixvilix.meu.lib_common.LibCommonDataBinderMapper());
        result.add(new com.ixvilix.meu.module_dynamic.DynamicDataBinderMapper());
        result.add(new com.ixvilix.meu.tencent_im.ImDataBinderMapper());
        return result;
    }

    /**
     * Keeps the tag-to-layout table in its own class so the map of 19 strings is built only when
     * getLayoutId first runs, not when the mapper is loaded.
     */
    private static class LayoutTags {
        static final HashMap<String, Integer> sLayoutTags = new HashMap<String, Integer>(19);
        static {
            // Keys must match the tag strings checked in getDataBinder exactly, including the _0
            // suffix, or getLayoutId returns 0 for a tag that getDataBinder would accept.
            sLayoutTags.put("layout/person_activity_about_us_0", R.layout.person_activity_about_us);
            sLayoutTags.put("layout/person_activity_bean_list_0", R.layout.person_activity_bean_list);
            sLayoutTags.put("layout/person_activity_bind_phone_num_0", R.layout.person_activity_bind_phone_num);
            sLayoutTags.put("layout/person_activity_edit_info_0", R.layout.person_activity_edit_info);
            sLayoutTags.put("layout/person_activity_feedback_0", R.layout.person_activity_feedback);
            sLayoutTags.put("layout/person_activity_gift_0", R.layout.person_activity_gift);
            sLayoutTags.put("layout/person_activity_my_exchange_0", R.layout.person_activity_my_exchange);
            sLayoutTags.put("layout/person_activity_my_follow_0", R.layout.person_activity_my_follow);
            sLayoutTags.put("layout/person_activity_open_renew_vip_0", R.layout.person_activity_open_renew_vip);
            sLayoutTags.put("layout/person_activity_open_vip_0", R.layout.person_activity_open_vip);
            sLayoutTags.put("layout/person_activity_receive_send_gift_0", R.layout.person_activity_receive_send_gift);
            sLayoutTags.put("layout/person_activity_setting_0", R.layout.person_activity_setting);
            sLayoutTags.put("layout/person_activity_trading_record_0", R.layout.person_activity_trading_record);
            sLayoutTags.put("layout/person_activity_transaction_record_0", R.layout.person_activity_transaction_record);
            sLayoutTags.put("layout/person_activity_user_grade_0", R.layout.person_activity_user_grade);
            sLayoutTags.put("layout/person_activity_user_info_0", R.layout.person_activity_user_info);
            sLayoutTags.put("layout/person_activity_vip_index_0", R.layout.person_activity_vip_index);
            sLayoutTags.put("layout/person_fragment_gift_0", R.layout.person_fragment_gift);
            sLayoutTags.put("layout/person_fragment_index_0", R.layout.person_fragment_index);
        }
    }

    /**
     * Returns null for every id; this mapper keeps no table of binding variable names.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
