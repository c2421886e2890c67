/*
 * Calls ApiClient against the local server provided by ServerTest. The send helper routes both
 * callback outcomes into one AtomicReference, so a test tells a response from a failure message by
 * its type. The tests cover collections kept per login token, AI name pages that leave out names
 * already shown, the message passed to onFailure when the server is down, and the rewriting of
 * written hosts to the configured server.
 */
package com.pelrorio.namechild.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ServerTest;
import com.pelrorio.namechild.model.AIFreeNameListResponse;
import com.pelrorio.namechild.model.CollectionNameResponse;
import com.pelrorio.namechild.model.NameInfoModel;
import com.pelrorio.namechild.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import api.AINameApi;
import api.CollectionApi;
import storage.NameInfoStore;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends ServerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores the response on success or the message string on failure, then waits for either. The
     * caller casts the result according to the outcome it expects.
     */
    private Object send(Map<String, Object> params, ApiClient.NetCallFactory<CollectionApi> factory) {
        AtomicReference<Object> result = new AtomicReference<>();
        ApiClient.request(context, CollectionApi.class, params, factory, new ApiClient.ApiCallback<CollectionNameResponse>() {
            @Override
            public void onSuccess(CollectionNameResponse response) {
                result.set(response);
            }

            @Override
            public void onFailure(String message) {
                result.set(message);
            }
        });
        Await.until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void theCollectionIsTheSignedInUsersOwn() {
        // Without a login token, the collection request fails with the sign-in message.
        assertEquals("请先登录", send(ApiParams.collectListParams(context), CollectionApi::getCollectList));

        PrefUtils.putString(context, "login_token", "token-1");
        // Names are kept in insertion order, and the two-character surname is split correctly:
        // 欧阳子涵 becomes last name 欧阳 and first name 子涵.
        send(ApiParams.collectParams(context, "欧阳子涵", 10), CollectionApi::collectName);
        CollectionNameResponse added = (CollectionNameResponse) send(ApiParams.collectParams(context, "王浩然", 3), CollectionApi::collectName);
        assertEquals(2, added.getCollect_name().size());
        assertEquals("欧阳", added.getCollect_name().get(0).getLast_name());
        assertEquals("子涵", added.getCollect_name().get(0).getFirst_name());

        // The removal reply holds the names that remain, here only 王浩然.
        CollectionNameResponse left = (CollectionNameResponse) send(
                ApiParams.removeCollectParams(context, "欧阳子涵", 10), CollectionApi::removeCollect);
        assertEquals("浩然", left.getCollect_name().get(0).getFirst_name());
        assertEquals(1, left.getCollect_name().size());

        // With a different token, the same kind of request returns an empty list, so each token
        // sees only its own collection.
        PrefUtils.putString(context, "login_token", "token-2");
        assertTrue(((CollectionNameResponse) send(ApiParams.collectListParams(context), CollectionApi::fetchCollectedNames))
                .getCollect_name().isEmpty());
    }

    @Test
    public void aiNamesLeaveOutTheShownOnesUntilTheyRunOut() {
        // Saves a girl with surname 李 and a one-character given name. Each request passes every
        // name shown so far and the next page number (++pages, so numbering starts at 1), until a
        // page comes back empty. Each name must be new, and must carry two pinyin entries, one
        // each for surname and given name. pages > 2 means at least two non-empty pages came
        // before the empty one.
        NameInfoModel info = new NameInfoModel();
        info.setLastName("李");
        info.setSex("girl");
        info.setFirstNameLength(1);
        NameInfoStore.save(context, info);
        List<String> shown = new ArrayList<>();
        List<AIFreeNameListResponse.NameListBean> page;
        int pages = 0;
        do {
            AtomicReference<AIFreeNameListResponse> result = new AtomicReference<>();
            ApiClient.request(context, AINameApi.class, ApiParams.toMap(ApiParams.nameListParams(context, shown, ++pages, "poem")),
                    AINameApi::fetchNames, new ApiClient.ApiCallback<AIFreeNameListResponse>() {
                        @Override
                        public void onSuccess(AIFreeNameListResponse response) {
                            result.set(response);
                        }

                        @Override
                        public void onFailure(String message) {
                        }
                    });
            Await.until(() -> result.get() != null);
            page = result.get().getName_list();
            for (AIFreeNameListResponse.NameListBean name : page) {
                assertFalse(shown.contains(name.getName()));
                assertEquals(2, name.getPinyin().size());
                shown.add(name.getName());
            }
        } while (!page.isEmpty());
        assertTrue(pages > 2);
        assertTrue(shown.contains("李月"));
    }

    @Test
    public void aFailedRequestReachesOnFailure() {
        // Stopping the server makes the request fail, and onFailure must receive the
        // network_not_available text.
        server.stop();
        assertEquals(context.getString(R.string.network_not_available),
                send(ApiParams.collectListParams(context), CollectionApi::getCollectList));
    }

    @Test
    public void writtenHostsGoToTheConfiguredServerOnlyWhenItIsSet() {
        // A written host is swapped for the configured server, and the path is kept. The property
        // must still be set for this first check, so it is cleared only afterwards; once cleared,
        // a URL passes through unchanged.
        assertEquals(server.url() + "/api/naming/bagua", ApiClient.toServer("http://203.0.113.10:8087/api/naming/bagua"));
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        assertEquals("http://www.service.example", ApiClient.toServer("http://www.service.example"));
    }
}
