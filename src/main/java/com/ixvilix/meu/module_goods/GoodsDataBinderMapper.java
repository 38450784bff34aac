/*
 * Maps this module's eleven layout resources to their binding classes for the data binding
 * runtime. A layout id is first turned into a local index from 1 to 11 through layoutIds. The root
 * view's tag is then checked against the expected "layout/<name>_0" string before the matching
 * binding is built on that view. getLayoutId runs the reverse lookup, from tag to resource id,
 * through LayoutTagHolder, and convertBrIdToString resolves variable ids through InnerBrLookup.
 * collectDependencies names three further mappers, and both lookup tables are filled once in
 * static initializers and only read after that.
 */
package com.ixvilix.meu.module_goods;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.ixvilix.meu.common_ui.CommonUiDataBinderMapper;
import com.ixvilix.meu.lib_common.LibCommonDataBinderMapper;
import com.ixvilix.meu.module_goods.binding.GameItemTransactionRecordsBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityBugDiamondBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityBuyDiamondSuccessBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityDetailsBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityHeadHangerBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityListBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityMallBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityOrderDetailsBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityShoppingMallBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivitySkuDetailBinding;
import com.ixvilix.meu.module_goods.binding.GoodsActivityTransactionRecordsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDataBinderMapper extends DataBinderMapper {
    // Maps layout resource ids to the local indices used by getDataBinder.
    private static final SparseIntArray layoutIds;

    static {
        // Keys are R.layout ids and values are the case labels in getDataBinder, so adding a
        // layout needs an entry here, a case there and a tag in LayoutTagHolder. Index 0 is left
        // unused because SparseIntArray.get returns 0 for an absent key, which is how an unknown
        // layout is recognised.
        layoutIds = new SparseIntArray(11);
        layoutIds.put(R.layout.game_item_transaction_records, 1);
        layoutIds.put(R.layout.goods_activity_bug_diamond, 2);
        layoutIds.put(R.layout.goods_activity_buy_diamond_success, 3);
        layoutIds.put(R.layout.goods_activity_details, 4);
        layoutIds.put(R.layout.goods_activity_head_hanger, 5);
        layoutIds.put(R.layout.goods_activity_list, 6);
        layoutIds.put(R.layout.goods_activity_mall, 7);
        layoutIds.put(R.layout.goods_activity_order_details, 8);
        layoutIds.put(R.layout.goods_activity_shopping_mall, 9);
        layoutIds.put(R.layout.goods_activity_sku_detail, 10);
        layoutIds.put(R.layout.goods_activity_transaction_records, 11);
    }

    /**
     * Builds the binding for a single inflated root view. For example,
     * R.layout.goods_activity_list looks up 6, the view's tag must then equal
     * "layout/goods_activity_list_0", and a new GoodsActivityListBinding is returned. A layout
     * missing from the table gets 0, fails the > 0 test and returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose view has no tag throws a RuntimeException instead of returning
            // null, because the tag comparison below is the only check that the view belongs to
            // that layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // equals is called on the literal, so a tag that is not a matching String
                    // fails here and reaches the IllegalArgumentException, which includes the
                    // received tag in its message.
                    if ("layout/game_item_transaction_records_0".equals(tag)) {
                        return new GameItemTransactionRecordsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for game_item_transaction_records is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/goods_activity_bug_diamond_0".equals(tag)) {
                        return new GoodsActivityBugDiamondBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_bug_diamond is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/goods_activity_buy_diamond_success_0".equals(tag)) {
                        return new GoodsActivityBuyDiamondSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_buy_diamond_success is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/goods_activity_details_0".equals(tag)) {
                        return new GoodsActivityDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_details is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/goods_activity_head_hanger_0".equals(tag)) {
                        return new GoodsActivityHeadHangerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_head_hanger is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/goods_activity_list_0".equals(tag)) {
                        return new GoodsActivityListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_list is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/goods_activity_mall_0".equals(tag)) {
                        return new GoodsActivityMallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_mall is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/goods_activity_order_details_0".equals(tag)) {
                        return new GoodsActivityOrderDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_order_details is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/goods_activity_shopping_mall_0".equals(tag)) {
                        return new GoodsActivityShoppingMallBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_shopping_mall is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/goods_activity_sku_detail_0".equals(tag)) {
                        return new GoodsActivitySkuDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_sku_detail is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/goods_activity_transaction_records_0".equals(tag)) {
                        return new GoodsActivityTransactionRecordsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_activity_transaction_records is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns early, before views[0] is read, which would otherwise
        // throw.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout the first view must still carry a tag, or a RuntimeException is
            // thrown.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder. A null tag, or one not in the table, gives 0;
     * "layout/goods_activity_mall_0" gives R.layout.goods_activity_mall.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The explicit null test is needed because unboxing a null Integer on return would throw a
        // NullPointerException.
        Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * SparseArray.get returns null for any id other than 0, and 0 maps to "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A nested holder, so the id-to-name table is built on the first convertBrIdToString call
     * rather than when the mapper class loads.
     */
    private static class InnerBrLookup {
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Each call builds a new mutable list of three new mapper instances, sized exactly for them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new DataBinderMapperImpl());
        result.add(new CommonUiDataBinderMapper());
        result.add(new LibCommonDataBinderMapper());
        return result;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so fills tagToLayoutId, on the first
     * getLayoutId call with a non-null tag. Class initialization also makes the filled map visible
     * to every thread that reads it later.
     */
    private static class LayoutTagHolder {
        static final HashMap<String, Integer> tagToLayoutId;

        static {
            tagToLayoutId = new HashMap<String, Integer>(11);

            // Each key must be the exact string that getDataBinder compares for the same layout,
            // and each value the R.layout id used as the key in layoutIds.
            tagToLayoutId.put("layout/game_item_transaction_records_0", com.ixvilix.meu.module_goods.R.layout.game_item_transaction_records);
            tagToLayoutId.put("layout/goods_activity_bug_diamond_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_bug_diamond);
            tagToLayoutId.put("layout/goods_activity_buy_diamond_success_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_buy_diamond_success);
            tagToLayoutId.put("layout/goods_activity_details_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_details);
            tagToLayoutId.put("layout/goods_activity_head_hanger_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_head_hanger);
            tagToLayoutId.put("layout/goods_activity_list_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_list);
            tagToLayoutId.put("layout/goods_activity_mall_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_mall);
            tagToLayoutId.put("layout/goods_activity_order_details_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_order_details);
            tagToLayoutId.put("layout/goods_activity_shopping_mall_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_shopping_mall);
            tagToLayoutId.put("layout/goods_activity_sku_detail_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_sku_detail);
            tagToLayoutId.put("layout/goods_activity_transaction_records_0", com.ixvilix.meu.module_goods.R.layout.goods_activity_transaction_records);
        }
    }
}
