/*
 * Runs RefreshRecyclerView inside a bare Robolectric activity, with a small string adapter
 * supplying the rows. Two lists are set first. setRefreshing must then call the refresh listener
 * once and mark the view as refreshing. The next setList must end the refresh and leave exactly
 * its own rows in the adapter.
 */
package com.ixvilix.meu.common_ui.refresh_recycler_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewTest {

    /**
     * Binds each string to the platform's simple_list_item_1 text view, so the list can be filled
     * without any app layout.
     */
    private static class RowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        RowAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item);
        }
    }

    @Test
    public void setRefreshingAsksForPageOneAndItsPageReplacesTheRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RefreshRecyclerView<String, RowAdapter> list = new RefreshRecyclerView<>(activity);
        // A one-element array lets the anonymous listener count calls, because a plain local int
        // can't be changed from inside it.
        final int[] refreshes = {0};
        list.setOnRvRefreshListener(new OnRvRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes[0]++;
            }
        });
        list.setAdapter(new RowAdapter());
        // Two lists are set before the refresh, so the later check shows that the page after
        // setRefreshing holds only "x", not a, b or c.
        list.setList(Arrays.asList("a", "b"));
        list.setList(Collections.singletonList("c"));

        list.setRefreshing();
        assertEquals(1, refreshes[0]);
        assertTrue(list.isRefreshing());
        list.setList(Collections.singletonList("x"));
        assertFalse(list.isRefreshing());
        assertEquals(Collections.singletonList("x"), list.getAdapter().getData());
        // checkListItem is true for index 0 and false for index 1, matching the single row now
        // held.
        assertTrue(list.checkListItem(0));
        assertFalse(list.checkListItem(1));
    }
}
