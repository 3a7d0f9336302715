/*
 * Sends real GET and POST calls through NAPIModule to a local com.sun HttpServer. It checks both
 * what reached the server and which handler callback fired. The server's context handler writes
 * the method, raw query, body and selected headers into seen, and the handler writes its outcome
 * into result. await reads and clears result, so each exec needs one await before the next. setUp
 * and tearDown add and remove a header provider and a user-agent prefix on the shared HttpConfig
 * singleton.
 */
package com.norvarel.framework.http.napi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.basic.HeaderProvider;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.quaveza.gcenter.common.Await;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NAPIModuleTest {

    private HttpServer server;
    private final Map<String, String> seen = new ConcurrentHashMap<>();
    /**
     * Adds X-Test to the provider's headers map on every build; the test expects each request made
     * through HttpConfig to carry it.
     */
    private final HeaderProvider provider = new HeaderProvider() {
        @Override
        public Map<String, String> buildHeaders() {
            headers.put("X-Test", "yes");
            return headers;
        }
    };

    private final String[] result = new String[1];

    /**
     * Both outcomes assert delivery on the main looper, and each leaves a string in result for
     * await to pick up.
     */
    private final StringRequestHandler handler = new StringRequestHandler() {
        @Override
        public void onSuccess(HttpRequest request, int code, String content) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            result[0] = code + ":" + content;
        }

        @Override
        public void onFailed(HttpRequest request, String msg, Throwable e) {
            assertTrue(Looper.myLooper() == Looper.getMainLooper());
            result[0] = "failed";
        }

        @Override
        public void onCancel(HttpRequest request) {
        }
    };

    @Before
    public void setUp() throws Exception {
        App.setApplicationContext(RuntimeEnvironment.getApplication());
        HttpConfig.getInstance().headerProviders.add(provider);
        HttpConfig.getInstance().userAgentPrefix = "gc";
        // Port 0 lets the system pick a free port on the loopback address; the test reads the
        // chosen port from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Reads the whole request body before answering, so POST form content is captured in
            // full.
            for (int n; (n = in.read(buf)) != -1; ) body.write(buf, 0, n);
            seen.put("method", exchange.getRequestMethod());
            // String.valueOf turns an absent query or header into the text "null", which the POST
            // case checks for.
            seen.put("query", String.valueOf(exchange.getRequestURI().getRawQuery()));
            seen.put("body", body.toString("UTF-8"));
            seen.put("ua", exchange.getRequestHeaders().getFirst("User-Agent"));
            seen.put("x", String.valueOf(exchange.getRequestHeaders().getFirst("X-Test")));
            seen.put("h", String.valueOf(exchange.getRequestHeaders().getFirst("X-Call")));
            // Every request gets 200 with the body "ok", so any success is reported as "200:ok".
            byte[] out = "ok".getBytes();
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        HttpConfig.getInstance().headerProviders.remove(provider);
        HttpConfig.getInstance().userAgentPrefix = null;
        server.stop(0);
    }

    private String await() {
        // Clearing result after reading it lets one slot serve several calls in turn.
        Await.until("handler called", () -> result[0] != null);
        String answer = result[0];
        result[0] = null;
        return answer;
    }

    @Test
    public void getAndPostReachServerAndFailureReachesOnFailed() {
        String url = "http://localhost:" + server.getAddress().getPort() + "/api";
        Map<String, String> headers = new ConcurrentHashMap<>();
        headers.put("X-Call", "1");

        // GET parameters go into the query string, with the space in "x y" encoded as %20. X-Call
        // comes from the per-call map and X-Test from the provider.
        NAPIModule.napi().exec(Method.Get, url, headers,
                NameValueUtils.init().append("a", "1").append("b", "x y").build(), handler);
        assertEquals("200:ok", await());
        assertEquals("GET", seen.get("method"));
        assertEquals("a=1&b=x%20y", seen.get("query"));
        assertEquals("yes", seen.get("x"));
        assertEquals("1", seen.get("h"));
        String ua = seen.get("ua");
        // The user agent starts with the configured prefix, followed by the library, os, device
        // and channel segments.
        assertTrue(ua, ua.startsWith("gc;retrofit/2.4.0 okhttp/3.12.13;os/"));
        assertTrue(ua, ua.contains(";device/") && ua.contains(";channel/"));

        // A POST with no extra headers sends its parameters as the form body and no query.
        NAPIModule.napi().exec(Method.Post, url, null, NameValueUtils.init().append("c", "3").build(), handler);
        assertEquals("200:ok", await());
        assertEquals("POST", seen.get("method"));
        assertEquals("null", seen.get("query"));
        assertEquals("c=3", seen.get("body"));

        // Stopping the server makes the next call fail to connect, and that failure must reach
        // onFailed.
        server.stop(0);
        NAPIModule.napi().exec(Method.Get, url, null, null, handler);
        assertEquals("failed", await());
    }
}
