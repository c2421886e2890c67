/*
 * Covers the user screens against the test server: the collection list and removal from it,
 * feedback, logout and account deletion, and the web-page screen. The collect helper calls
 * ApiClient directly, both to prepare the server's data and to read it back, so the assertions can
 * compare what a screen shows with what the server holds. Screen actions that answer
 * asynchronously are awaited with Await.until before anything is asserted.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.model.CollectionNameResponse;
import com.pelrorio.namechild.retrofit.ApiClient;
import com.pelrorio.namechild.retrofit.ApiParams;
import com.pelrorio.namechild.utils.LoginUtils;
import com.pelrorio.namechild.widget.EmptyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import api.CollectionApi;
import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends ScreenTest {
    /**
     * Sends one collection request for the given name, with type value 10, to whichever
     * CollectionApi method the call argument selects, and waits until onSuccess stores the
     * response. onFailure stores nothing, so a failed request never ends the wait. With an empty
     * name and getCollectList, the helper only reads the server's current list.
     */
    private CollectionNameResponse collect(String name, ApiClient.NetCallFactory<CollectionApi> call) {
        AtomicReference<CollectionNameResponse> result = new AtomicReference<>();
        ApiClient.request(context, CollectionApi.class, ApiParams.collectParams(context, name, 10), call,
                new ApiClient.ApiCallback<CollectionNameResponse>() {
                    @Override
                    public void onSuccess(CollectionNameResponse response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void aCollectedNameIsListedAndRemoved() {
        logIn();
        // Three names are collected in order, and the screen is expected to list them in that same
        // order, with the first collected name in row 0.
        collect("王子涵", CollectionApi::collectName);
        collect("王浩然", CollectionApi::collectName);
        collect("王一诺", CollectionApi::collectName);
        UserCollectionActivity collection = launch(UserCollectionActivity.class);
        RecyclerView names = collection.findViewById(R.id.empty_recycler_view);
        Await.until(() -> names.getAdapter().getItemCount() == 3);
        assertEquals("王子涵", ((TextView) row(names, 0).findViewById(R.id.tv_entry_name)).getText().toString());

        // Removing from the screen is checked on the screen (two rows) and on the server (two
        // names left).
        row(names, 0).findViewById(R.id.iv_collection).performClick();
        Await.until(() -> names.getAdapter().getItemCount() == 2);
        assertEquals(2, collect("", CollectionApi::getCollectList).getCollect_name().size());

        // The tapped row's holder shows another name before the answer comes.
        RecyclerView.ViewHolder tapped = names.findViewHolderForAdapterPosition(0);
        tapped.itemView.findViewById(R.id.iv_collection).performClick();
        // Rebinding the tapped holder to position 1 before the reply arrives checks that removal
        // uses the name captured at tap time. The list is 王浩然, 王一诺; the tap is on 王浩然, and then
        // the holder shows 王一诺. Only 王一诺 must remain, both on screen and on the server.
        names.getAdapter().bindViewHolder(tapped, 1);
        Await.until(() -> names.getAdapter().getItemCount() == 1);
        assertEquals("王一诺", ((TextView) row(names, 0).findViewById(R.id.tv_entry_name)).getText().toString());
        assertEquals("一诺", collect("", CollectionApi::getCollectList).getCollect_name().get(0).getFirst_name());
    }

    @Test
    public void feedbackNeedsItsTextAndIsSent() {
        FeedBackActivity feedback = launch(FeedBackActivity.class);
        // Committing with no text must only show the please-input toast.
        click(feedback, R.id.btn_commit);
        assertEquals(feedback.getString(R.string.please_input_feedback), toast());

        // Tapping the whole row toggles its checkbox, so the box reads checked afterwards.
        click(feedback, R.id.ll_always_problem);
        assertTrue(((CheckBox) feedback.findViewById(R.id.cb_is_always_question)).isChecked());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("名字太少了");
        click(feedback, R.id.btn_commit);
        // The send is asynchronous; the activity finishes only after success, and the thanks toast
        // follows.
        Await.until(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_thanks), toast());
    }

    @Test
    public void loggingOutAndOffClearTheAccount() {
        logIn();
        SettingActivity setting = launch(SettingActivity.class);
        // Logout is checked synchronously: the login is cleared at once and the login screen is
        // started.
        click(setting, R.id.btn_logout);
        assertFalse(LoginUtils.isLoggedIn(context));
        assertEquals(UserLogInActivity.class, started(setting));

        logIn();
        saveNameInfo("王", "boy", 2);
        setting = launch(SettingActivity.class);
        // Log-off asks for confirmation first. After the positive button is pressed, the request
        // completes asynchronously and clears both the login and the stored name info.
        click(setting, R.id.logoff);
        android.app.AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Await.until(() -> !LoginUtils.isLoggedIn(context));
        assertNull(NameInfoStore.load(context));
    }

    @Test
    public void webPagesLoadFromTheServerShowAFailureAndShareOrOpenTheNamesData() throws Exception {
        Intent intent = new Intent(context, AdvertisementWebViewActivity.class);
        intent.putExtra("INTENT_WEBVIEW_URL", "http://www.names.example/web/name/detail/five_ability?last_name=王");
        intent.putExtra("INTENT_WEBVIEW_TITLE", R.string.title_name_detail);
        intent.putExtra("INTENT_KEY_NAME", "王子涵");
        AdvertisementWebViewActivity page = launch(AdvertisementWebViewActivity.class, intent);
        EmptyWebView web = page.findViewById(R.id.web_view);
        // The written host in the extra is replaced by the test server's URL, and the path and
        // query are kept. The title is passed as a string resource id and shown as the resolved
        // text.
        assertEquals(server.url() + "/web/name/detail/five_ability?last_name=王", shadowOf(web).getLastLoadedUrl());
        assertEquals(page.getString(R.string.title_name_detail), ((TextView) page.findViewById(R.id.tv_left_title)).getText());

        click(page, R.id.iv_right);
        // Under Robolectric no app can handle the share intent, so the failure toast must carry
        // that reason.
        assertEquals(page.getString(R.string.share_failed, "没有安装可以分享的应用"), toast());
        click(page, R.id.iv_right2);
        Intent data = shadowOf(page).getNextStartedActivity();
        assertEquals("王子涵", data.getStringExtra("INTENT_KEY_NAME"));
        // The second icon opens another web page, passing the name and a URL containing huge_data.
        assertTrue(data.getStringExtra("INTENT_WEBVIEW_URL").contains("huge_data"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        // A start followed by a finish with no error must leave the empty view hidden.
        client.onPageStarted(web, web.getUrl(), null);
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.GONE, page.findViewById(R.id.vg_empty).getVisibility());
        // The proxy answers true only to isForMainFrame, so the 404 below counts as a main-frame
        // failure, and the empty view shows once the page finishes.
        WebResourceRequest mainFrame = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> "isForMainFrame".equals(method.getName()));
        client.onPageStarted(web, web.getUrl(), null);
        client.onReceivedHttpError(web, mainFrame, new WebResourceResponse("text/html", "utf-8", 404, "Not Found", Map.of(), null));
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.vg_empty).getVisibility());

        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.rl_about_us);
        // The about-us entry's URL must serve a page with its heading, fetched through the
        // inherited page helper.
        assertTrue(page(shadowOf(setting).getNextStartedActivity().getStringExtra("INTENT_WEBVIEW_URL")).contains("<h1>关于我们</h1>"));
    }
}
