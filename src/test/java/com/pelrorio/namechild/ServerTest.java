package com.pelrorio.namechild;

import com.pelrorio.namechild.retrofit.ApiClient;

import org.junit.After;
import org.junit.Before;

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

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }
}
