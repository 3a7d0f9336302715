package com.quaveza.gcenter.common;

import com.sdk.gcenter.host.GameCenterServer;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the tests that talk to the server stand-in: it is the HTTP proxy from before each test until after it, and
 * each test starts from a fresh SDK state.
 */
public abstract class WithServer {

    protected GameCenterServer server;

    @Before
    public void startServer() {
        // Reset first so the new server never sees state left behind by an earlier test.
        SdkState.reset();
        server = GameCenterServer.start();
        // From here on, the SDK's HTTP calls go through this server.
        server.useAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
