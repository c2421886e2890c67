/*
 * Runs HomeNameListActivity in the modes chosen by its intent extras: a classic method by entry
 * index, a special nickname list, and AI lists given by type -1 plus an identifier. Each test
 * waits with Await.until for the adapter to reach a count. Further pages are requested by calling
 * the hosted fragment's own refresh or load-more callback, found in fl_content. The tests then
 * check the names shown, the loading and empty views, collecting a name, and the two web pages
 * that a row opens.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.constant.IntentConstant;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.fragment.AINameFragment;
import com.pelrorio.namechild.fragment.BaseNamePageLoadFragment;
import com.pelrorio.namechild.fragment.WuGeNameListFragment;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class HomeNameListActivityTest extends ScreenTest {
    @Test
    public void aClassicMethodListsPagesOfNamesForTheSurname() {
        Intent intent = new Intent(context, HomeNameListActivity.class);
        // With this index the activity hosts a WuGeNameListFragment in fl_content, as the cast
        // below requires; the title extra becomes the screen title.
        intent.putExtra(IntentConstant.INTENT_ENTRY_INDEX, 2);
        intent.putExtra(IntentConstant.INTENT_ENTRY_TITLE, "五格三才起名");
        intent.putExtra(IntentConstant.INTENT_GENDER, 1);
        intent.putExtra(IntentConstant.INTENT_FIRST_NAME, "王");
        intent.putExtra(IntentConstant.INTENT_NAME_LEN, 2);
        HomeNameListActivity list = launch(HomeNameListActivity.class, intent);
        assertEquals("五格三才起名", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView names = list.findViewById(R.id.rcv);
        // The first page holds 50 names.
        Await.until(() -> names.getAdapter().getItemCount() == 50);

        WuGeNameListFragment wuge = (WuGeNameListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Calls the bottom refresh directly, as a pull-up would. The count going from 50 to 100
        // shows the next page is appended rather than replacing the first.
        wuge.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        Await.until(() -> names.getAdapter().getItemCount() == 100);
        TextView first = row(names, 0).findViewById(R.id.tv_entry_name);
        // matches() covers the whole text, so each name is the surname plus exactly two
        // characters, the INTENT_NAME_LEN given.
        assertTrue(first.getText().toString().matches("王..") );
    }

    /** The names that the list's first rows show in the view. */
    private static List<String> names(RecyclerView list, int textId) {
        // Collects the text of view textId at each adapter position in order, reading the item
        // count from the adapter on every pass.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void bothSexesGetNamesOfBothInAClassicList() {
        // The stored sex "both" is what the nickname list reads; the test expects 小虎 and 贝贝, one
        // name for each sex.
        saveNameInfo("王", "both", 1);
        Intent intent = new Intent(context, HomeNameListActivity.class);
        // These extra keys are literal strings, unlike the IntentConstant keys above, so they must
        // match the keys the activity reads.
        intent.putExtra("INTENT_SPECIAL_NAME_TYPE", BaseNamePageLoadFragment.TYPE_NICK);
        intent.putExtra(IntentConstant.INTENT_FIRST_NAME, "王");
        RecyclerView names = launch(HomeNameListActivity.class, intent).findViewById(R.id.rcv);
        // Any item is enough here; the list's length is not fixed.
        Await.until(() -> names.getAdapter().getItemCount() > 0);
        List<String> shown = names(names, R.id.tv_entry_name);
        assertTrue(shown.contains("小虎") && shown.contains("贝贝"));
    }

    @Test
    public void theStoredWantedAndForbiddenCharactersShapeTheAiNames() {
        NameInfoModel info = saveNameInfo("李", "girl", 2);
        info.setAppointWord("月");
        info.setForbiddenWords("明");
        // Saved again so the wanted 月 and forbidden 明 are in the store that the AI request reads.
        NameInfoStore.save(context, info);
        Intent intent = new Intent(context, HomeNameListActivity.class);
        // Type -1 with an AI identifier selects the AI list, which shows its names in
        // empty_recycler_view instead of rcv.
        intent.putExtra("INTENT_SPECIAL_NAME_TYPE", -1);
        intent.putExtra("INTENT_AI_NAME_IDENTIFY", "poem");
        RecyclerView names = launch(HomeNameListActivity.class, intent).findViewById(R.id.empty_recycler_view);
        Await.until(() -> names.getAdapter().getItemCount() > 0);
        for (String name : names(names, R.id.tv_simplify)) {
            // The name is passed as the failure message, so a failing assertion shows which name
            // broke the rule.
            assertTrue(name, name.contains("月") && !name.contains("明"));
        }
    }

    @Test
    public void aListThatCannotLoadEndsItsLoadingAfterAPullUpToo() {
        saveNameInfo("李", "girl", 2);
        // Points the client at a local port with no server, so each request in this test fails to
        // connect.
        System.setProperty(ApiClient.SERVER_PROPERTY, "http://127.0.0.1:1");
        Intent intent = new Intent(context, HomeNameListActivity.class);
        intent.putExtra("INTENT_SPECIAL_NAME_TYPE", -1);
        intent.putExtra("INTENT_AI_NAME_IDENTIFY", "poem");
        HomeNameListActivity list = launch(HomeNameListActivity.class, intent);
        // The list's own first load starts after its refresh animation and fails.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        View empty = list.findViewById(R.id.vg_empty);
        // A failed first load must end with the empty view shown.
        Await.until(() -> empty.getVisibility() == View.VISIBLE);

        AINameFragment ai = (AINameFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A load-more after the failure must also end with the empty view shown and vg_loading
        // hidden, so the failure path ends the loading state too.
        ai.onLoadMore((RefreshLayout) list.findViewById(R.id.refreshLayout));
        Await.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.vg_loading).getVisibility());
    }

    @Test
    public void anAiProductListsMoreNamesAndCollectsThem() throws Exception {
        // Logged in first, so the collect tap below is made as a user.
        logIn();
        saveNameInfo("李", "girl", 2);
        Intent intent = new Intent(context, HomeNameListActivity.class);
        intent.putExtra("INTENT_SPECIAL_NAME_TYPE", -1);
        intent.putExtra("INTENT_AI_NAME_IDENTIFY", "poem");
        intent.putExtra("INTENT_TYPE_ID", 10);
        HomeNameListActivity list = launch(HomeNameListActivity.class, intent);
        RecyclerView names = list.findViewById(R.id.empty_recycler_view);
        // The first AI page holds 10 names; load-more must add to it and then hide the loading
        // view.
        Await.until(() -> names.getAdapter().getItemCount() == 10);

        AINameFragment ai = (AINameFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ai.onLoadMore((RefreshLayout) list.findViewById(R.id.refreshLayout));
        Await.until(() -> names.getAdapter().getItemCount() > 10);
        assertEquals(View.GONE, list.findViewById(R.id.vg_loading).getVisibility());

        View row = row(names, 0);
        String name = ((TextView) row.findViewById(R.id.tv_simplify)).getText().toString();
        assertTrue(name.startsWith("李"));
        row.findViewById(R.id.iv_collect).performClick();
        // Runs the work the click posted to the main looper before polling the icon.
        ShadowLooper.idleMainLooper();
        // The view holder for position 0 is looked up again rather than reusing row, so the check
        // reads whichever view shows that position after the collect updates the list.
        Await.until(() -> shadowOf(((ImageView) names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect))
                .getDrawable()).getCreatedFromResId() == R.drawable.icon_collected_selected);

        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail).performClick();
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AdvertisementWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The surname is percent-encoded as UTF-8 in the detail URL's query.
        assertTrue(detail.getStringExtra("INTENT_WEBVIEW_URL").contains("last_name=%E6%9D%8E&first_name="));
        // page() fetches through ApiClient.toServer, so the page comes from the in-process server;
        // its heading must be the name in the row.
        assertTrue(page(detail.getStringExtra("INTENT_WEBVIEW_URL")).contains("<h1>" + name + "</h1>"));

        names.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_analysis).performClick();
        Intent analysis = shadowOf(list).getNextStartedActivity();
        // The analysis URL ends with the name encoded by Uri.encode, and its page lists the
        // surname.
        assertTrue(analysis.getStringExtra("INTENT_WEBVIEW_URL").endsWith("huge_data?download=false&name=" + android.net.Uri.encode(name)));
        assertTrue(page(analysis.getStringExtra("INTENT_WEBVIEW_URL")).contains("姓氏：李"));
    }
}
