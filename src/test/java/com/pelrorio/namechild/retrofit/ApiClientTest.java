package com.pelrorio.namechild.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.model.CollectionNameResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import api.CollectionApi;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.shutdown();
    }

    private void requestCollection() {
        ApiClient.request(context, CollectionApi.class, ApiParams.collectListParams(context),
                CollectionApi::getCollectList, new ApiClient.ApiCallback<CollectionNameResponse>() {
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
    }

    @Test
    public void replyReachesTheCallbackAsItsModelFromTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"code\":0,\"data\":{\"collect_name\":[{\"last_name\":\"王\",\"first_name\":\"子涵\",\"production\":3}]}}"));

        requestCollection();

        CollectionNameResponse.CollectNameEntity entity = ((CollectionNameResponse) result.get()).getCollect_name().get(0);
        assertEquals("子涵", entity.getFirst_name());
        assertEquals(3, entity.getProduction());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/collect/list", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("platform=android"));
    }

    @Test
    public void failuresReachOnFailureWithAMessage() {
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"message\":\"请先登录\"}"));
        requestCollection();
        assertEquals("请先登录", result.get());

        result.set(null);
        server.enqueue(new MockResponse().setResponseCode(500));
        requestCollection();
        assertEquals(context.getString(R.string.network_not_available), result.get());
    }

    @Test
    public void writtenHostsGoToTheConfiguredServerOnlyWhenItIsSet() {
        String server = System.getProperty(ApiClient.SERVER_PROPERTY);
        assertEquals(server + "api/naming/bagua", ApiClient.toServer("http://203.0.113.10:8087/api/naming/bagua"));

        System.clearProperty(ApiClient.SERVER_PROPERTY);
        assertEquals("http://www.service.example", ApiClient.toServer("http://www.service.example"));
        assertNull(System.getProperty(ApiClient.SERVER_PROPERTY));
    }
}
