package com.pelrorio.namechild;

import com.pelrorio.namechild.retrofit.ApiClient;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.NameServer;

/**
 * Runs the stand-in server in-process and points the app at it through namechild.server.
 */
public abstract class ServerTest {
    protected NameServer server;

    @Before
    public void startServer() throws Exception {
        server = NameServer.start(0);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
    }

    /** The web page at a URL that the app opens, fetched from where the setting points it. */
    protected static String page(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiClient.toServer(url)).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }
}
