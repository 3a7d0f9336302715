/*
 * Posts JSON with GCPostOk3.doPost to a JDK HttpServer on the loopback interface. It then checks
 * two things: what the server received (body, content type, custom header) and that the callback
 * got the response body on the main looper's thread. The request runs on other threads, so Await
 * pumps the main looper until the callback fires.
 */
package com.quaveza.gcenter.base.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.quaveza.gcenter.common.Await;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCPostOk3Test {

    @Test
    public void postsJsonWithHeadersAndAnswersOnTheMainThread() throws Exception {
        final List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back with getAddress; backlog 0 uses the
        // system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Runs on the server's thread and records the body, Content-Type and X-Topic in that
        // order; the asserts read them by index 0, 1 and 2.
        server.createContext("/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // Copies chunks into body until read stops returning bytes.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            seen.add(body.toString("UTF-8"));
            seen.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            seen.add(exchange.getRequestHeaders().getFirst("X-Topic"));
            byte[] out = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent first, so the client gets a fixed-length response.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            final List<Object> answers = new ArrayList<>();
            GCPostOk3.doPost("http://localhost:" + server.getAddress().getPort() + "/log", "{\"event\":\"show\"}",
                    Collections.singletonMap("X-Topic", "log_qtt_gamecenter_gapp"), data -> {
                        answers.add(data);
                        // Records the thread the callback ran on, to compare against the main
                        // looper's thread.
                        answers.add(Thread.currentThread());
                    });
            Await.until("answer", () -> !answers.isEmpty());

            assertEquals("{\"code\":0}", answers.get(0));
            assertSame(Looper.getMainLooper().getThread(), answers.get(1));
            assertEquals("{\"event\":\"show\"}", seen.get(0));
            // Checked with startsWith because a charset parameter may follow the media type.
            assertTrue(seen.get(1).startsWith("application/json"));
            assertEquals("log_qtt_gamecenter_gapp", seen.get(2));
        } finally {
            // Stops at once, with no grace period for open exchanges.
            server.stop(0);
        }
    }
}
