package com.pelrorio.namechild.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.constant.NetConstant;
import com.pelrorio.namechild.retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {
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

    private void send(HttpRequest.HttpMethod method, String url) {
        NetUtils.getStringResponseWithNoCache(context, method, url,
                NetConstant.getHomePageEntryNameListParams(1, "王", "2024-05-01", 2, 3),
                new NetUtils.StringResponseCallback(context) {
                    @Override
                    protected void onStringRequestSuccess(String response) {
                        result.set(response);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        super.onFailure(error, msg);
                        result.set(error);
                    }
                }, 0, false, "");
        Await.until(() -> result.get() != null);
    }

    @Test
    public void postSendsTheSignedFormToTheConfiguredServer() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"name\":\"王浩然\",\"score\":96}]"));

        send(HttpRequest.HttpMethod.POST, NetConstant.BAGUA_NAME_URL);

        assertEquals("[{\"name\":\"王浩然\",\"score\":96}]", result.get());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/naming/bagua", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form.contains("firstName=%E7%8E%8B") && form.contains("page=3") && form.contains("count=2"));
        String authorization = request.getHeader("Authorization");
        assertTrue(authorization.startsWith("Basic ") && !authorization.endsWith("\n"));
    }

    @Test
    public void getSendsTheParamsAsQueryAndAnErrorReachesOnFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such report"));

        send(HttpRequest.HttpMethod.GET, "http://203.0.113.10:8087/api/report/singleboyname?page=0");

        assertEquals(404, ((HttpException) result.get()).getExceptionCode());
        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("0", request.getRequestUrl().queryParameter("page"));
        assertEquals("王", request.getRequestUrl().queryParameter("firstName"));
    }
}
