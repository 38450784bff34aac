/*
 * Checks the paging of MyRecyclerView with a RowAdapter that shows each string in
 * simple_list_item_1. setList appends rows unless setRefresh(true) came just before it, in which
 * case it replaces them. After each layout pass the load-more listener is asked for the next page:
 * two rows lead to page 2, and appending "c" leads to page 3. An empty refreshed page leaves the
 * no-data view in place, and tapping it calls the retry listener.
 */
package com.example.fansonlib.widget.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyRecyclerViewTest {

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
    public void refreshReplacesLoadMoreAppendsAndAsksForNextPageEmptyShowsNoDataAndRetries() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyRecyclerView<String, RowAdapter> list = new MyRecyclerView<>(activity);
        activity.setContentView(list);
        final List<Integer> pagesAsked = new ArrayList<>();
        // A one-element array, because the anonymous listener cannot assign a local variable.
        final int[] retries = {0};
        list.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                pagesAsked.add(page);
            }
        });
        list.setRetryListener(new RetryListener() {
            @Override
            public void onRetry() {
                retries[0]++;
            }
        });
        list.setRvAdapter(new RowAdapter());
        // an empty list shows the no-data view
        assertNotNull(list.getNoDataView().getParent());

        list.setList(Arrays.asList("a", "b"));
        // Once there are rows, the no-data view is detached.
        assertNull(list.getNoDataView().getParent());
        // Laying out and idling the looper is what prompts the list to ask for the next page.
        layout(list);
        assertEquals(Collections.singletonList(2), pagesAsked);

        list.setList(Collections.singletonList("c"));
        // Without a preceding setRefresh(true), setList appends to the rows already shown.
        assertEquals(Arrays.asList("a", "b", "c"), list.getList());
        layout(list);
        assertEquals(Arrays.asList(2, 3), pagesAsked);

        // a refresh replaces the rows; an empty first page shows no-data, whose tap asks again
        list.setRefresh(true);
        // With setRefresh(true) set, "x" replaces a, b and c.
        list.setList(Collections.singletonList("x"));
        assertEquals(Collections.singletonList("x"), list.getList());
        list.setRefresh(true);
        list.setList(Collections.<String>emptyList());
        assertEquals(0, list.getList().size());
        // The tap on the no-data view goes to the retry listener exactly once.
        list.getNoDataView().performClick();
        assertEquals(1, retries[0]);
    }

    /**
     * Measures and lays out the view at a fixed 1080×1920 size, then idles the looper so that work
     * posted during layout runs.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
