/*
 * Drives two list screens under Robolectric with the helpers inherited from ScreenTest. It
 * launches the entry list with a surname extra, taps one entry and checks the intent that the tap
 * records instead of following it. It then launches the popular-names report and waits until its
 * list has filled from the server.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.constant.IntentConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ScreenTest {
    @Test
    public void theEntriesOpenTheirNameListsAndThePopularReportLoads() {
        Intent entries = new Intent(context, HomePageEntryListActivity.class).putExtra(IntentConstant.INTENT_FIRST_NAME, "李");
        HomePageEntryListActivity list = launch(HomePageEntryListActivity.class, entries);
        RecyclerView rows = list.findViewById(R.id.rcv_name_entry);
        // The count is asserted before any wait, so all nine entry rows must exist as soon as
        // launch returns.
        assertEquals(9, rows.getAdapter().getItemCount());
        row(rows, 3).performClick();
        // getNextStartedActivity returns the intent the click recorded without starting that
        // screen, so its extras can be read directly: the row at index 3 must pass index 3 and the
        // poem-naming title.
        Intent shici = shadowOf(list).getNextStartedActivity();
        assertEquals(3, shici.getIntExtra(IntentConstant.INTENT_ENTRY_INDEX, -1));
        assertEquals("诗词起名", shici.getStringExtra(IntentConstant.INTENT_ENTRY_TITLE));

        Intent popular = new Intent(context, PopularNameListActivity.class)
                .putExtra(IntentConstant.INTENT_FIRST_NAME, "李").putExtra(IntentConstant.INTENT_GENDER, 0);
        PopularNameListActivity report = launch(PopularNameListActivity.class, popular);
        RecyclerView names = report.findViewById(R.id.rcv);
        // The report fills its adapter asynchronously, so the test polls until thirty rows are
        // present; reading the count straight after launch would see fewer rows.
        Await.until(() -> names.getAdapter().getItemCount() == 30);
        // With surname 李 and gender 0, the first row's name text must be exactly two characters
        // long.
        assertEquals(2, ((TextView) row(names, 0).findViewById(R.id.tv_entry_name)).getText().length());
    }
}
