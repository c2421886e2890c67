/*
 * Builds an EmptyRecyclerView in code with plain views for loading and for empty, and an adapter
 * with no binding logic. It then checks which of the two views is visible while loading, after
 * loading with no items, and once an item arrives.
 */
package com.pelrorio.namechild.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import com.pelrorio.namechild.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import recycler.RecyclerAdapter;
import recycler.ViewHolder;

@RunWith(RobolectricTestRunner.class)
public class EmptyRecyclerViewTest {
    @Test
    public void showsLoadingWhileLoadingAndTheEmptyViewWhenNothingCame() {
        Context context = RuntimeEnvironment.getApplication();
        // Passing null attributes builds the view without any XML.
        EmptyRecyclerView list = new EmptyRecyclerView(context, null);
        View loading = new View(context);
        View empty = new View(context);
        list.setLoadingView(loading);
        list.setErrorView(empty);
        List<String> items = new ArrayList<>();
        // The minimal adapter has one view type and binds nothing, so any existing layout id
        // serves.
        RecyclerAdapter<String> adapter = new RecyclerAdapter<>(items, new RecyclerAdapter.ItemDelegate<String>() {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.dialog_normal;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public void onBindView(String item, ViewHolder holder, int position, int viewType) {
            }
        });
        list.setAdapter(adapter);

        // While loading, the loading view shows and the empty view stays hidden.
        list.showLoading();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        // Ending the load with zero items swaps the loading view for the empty view.
        list.hideLoading();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());

        items.add("王子涵");
        // setData is called again with the same list instance, now holding one item, and the empty
        // view must hide.
        adapter.setData(items);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
