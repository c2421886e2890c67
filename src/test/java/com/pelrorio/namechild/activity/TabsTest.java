/*
 * Exercises the tabs of MainActivity. On the online product list, a tap leads to the pay screen,
 * to a comment dialog, or to the name list, depending on the product and a "commented" pref. The
 * user page must show the account details and open the collection and setting screens. The find
 * page must validate a name before opening the name-test web page, and its article rows must open
 * their articles. Rows are found by their text, and the intents that taps start are inspected
 * rather than followed.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TabsTest extends ScreenTest {
    /** The row of the list that shows the text in the view, scrolled into place; null when none does. */
    private static View row(RecyclerView list, int textId, String text) {
        // The first match wins. A row whose layout has no view with textId is skipped rather than
        // failing, so one list can mix row layouts.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView view = row.findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void onlineProductTapsLeadToPayTheCommentOrTheNameList() {
        logIn();
        saveNameInfo("王", "boy", 2);
        MainActivity main = launch(MainActivity.class);
        RecyclerView online = main.findViewById(R.id.empty_recycler_view);
        // Products arrive asynchronously, so the test waits for more than twenty rows before
        // searching them.
        Await.until(() -> online.getAdapter().getItemCount() > 20);
        // The fortune-telling product must not appear at all, so excluded products are filtered
        // out before they are shown.
        assertNull(row(online, R.id.tv_entry_name, "八字算命"));

        // A locked product opens NamePayActivity; the locked-list JSON extra must include a
        // related product, and the index extra must be 0.
        row(online, R.id.tv_entry_name, "AI五行起名").performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(NamePayActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("INTENT_KEY_LOCKED_LIST_JSON").contains("AI五格起名"));
        assertEquals(0, pay.getIntExtra("INTENT_KEY_LOCKED_LIST_INDEX", -1));
        // Running pending main-thread work between taps keeps the result of one tap from spilling
        // into the next assertion.
        ShadowLooper.idleMainLooper();

        row(online, R.id.tv_entry_name, "周易起名").performClick();
        // While the "commented" pref is unset, a tap on this product shows a dialog instead of
        // starting a screen.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper();

        // Once the pref is true, the same tap opens the name list, passing special type 0 and the
        // saved surname 王.
        PrefUtils.putBoolean(context, "commented", true);
        row(online, R.id.tv_entry_name, "周易起名").performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeNameListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(0, list.getIntExtra("INTENT_SPECIAL_NAME_TYPE", -1));
        assertEquals("王", list.getStringExtra("INTENT_FIRST_NAME"));
        ShadowLooper.idleMainLooper();

        // A name row, found by tv_name rather than tv_entry_name, switches the pager to page 1
        // instead of starting an activity.
        row(online, R.id.tv_name, "王子涵").performClick();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_container)).getCurrentItem());
    }

    @Test
    public void theUserPageShowsTheAccountAndOpensItsScreens() {
        logIn();
        saveNameInfo("王", "boy", 2);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_user);

        // The phone number is filled in asynchronously after the user tab opens, so the test waits
        // for the text instead of reading it at once.
        Await.until(() -> "13800138000".equals(((TextView) main.findViewById(R.id.tv_phone)).getText().toString()));
        // The name-info line joins the saved surname and sex with a date-time string.
        assertEquals("王姓;男孩2024-05-01 08:30", ((TextView) main.findViewById(R.id.tv_name_info)).getText().toString());
        click(main, R.id.rl_collection);
        assertEquals(UserCollectionActivity.class, started(main));
        // Takes the collection intent off the list of started activities so that the next
        // started() check reads the setting screen's intent.
        shadowOf(main).getNextStartedActivity();
        click(main, R.id.rl_setting);
        assertEquals(SettingActivity.class, started(main));
    }

    @Test
    public void theFindPageChecksTheNameBeforeTestingItAndOpensArticles() throws Exception {
        // There is no logIn call here, so the find page has to work without an account.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.tv_popular);
        RecyclerView find = main.findViewById(R.id.rcv_info_list);
        Await.until(() -> find.getAdapter().getItemCount() == 5);
        // Row 0 is the header that holds the name field and the test button.
        View head = row(find, 0);

        ((TextView) head.findViewById(R.id.et_name)).setText("Wang");
        head.findViewById(R.id.btn_star_expain_name).performClick();
        assertEquals(main.getString(R.string.tip_input_valid_name), toast());
        ShadowLooper.idleMainLooper();

        ((TextView) head.findViewById(R.id.et_name)).setText("张浩然");
        head.findViewById(R.id.btn_star_expain_name).performClick();
        Intent test = shadowOf(main).getNextStartedActivity();
        assertTrue(test.getStringExtra("INTENT_WEBVIEW_URL").endsWith("last_name=张&first_name=浩然"));
        String detail = page(test.getStringExtra("INTENT_WEBVIEW_URL"));
        assertTrue(detail.contains("<h1>张浩然</h1>") && detail.contains("浩：hào，10画") && detail.contains("总格29"));
        ShadowLooper.idleMainLooper();

        View article = row(find, 1);
        String digest = ((TextView) article.findViewById(R.id.tv_info_head)).getText().toString();
        article.performClick();
        // The article's digest, read from its row, must appear in the page that its URL serves.
        assertTrue(page(shadowOf(main).getNextStartedActivity().getStringExtra("INTENT_WEBVIEW_URL")).contains(digest));
    }
}
