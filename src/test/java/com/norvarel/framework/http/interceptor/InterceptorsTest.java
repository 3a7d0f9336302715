/*
 * Exercises the HTTPS upgrade, retry, user-agent, progress and CDN-resolving interceptors through
 * a real OkHttpClient. The client's last interceptor answers in place of the network: it records
 * every request and replies with a six-byte text body. The fields sent, failuresLeft and closed
 * are shared between that terminal and the tests. A test sets failuresLeft to script 500 answers,
 * then reads sent and closed. HttpsUpgradeInterceptor and CdnManager are singletons, so host
 * registrations outlive a test unless they are undone.
 */
package com.norvarel.framework.http.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.norvarel.framework.http.cdn.CdnManager;
import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterceptorsTest {

    private final List<Request> sent = new ArrayList<>();
    /**
     * Number of calls still to answer with 500. Each call decrements it, so it goes negative once
     * the failures run out, which still yields 200.
     */
    private int failuresLeft;
    private int closed;

    /** Runs the interceptors against a terminal that records the request and answers without a network. */
    private Response run(Request request, Interceptor... interceptors) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor i : interceptors) builder.addInterceptor(i);
        // Added last, so it runs after every interceptor under test and sees each request exactly
        // as they pass it on.
        builder.addInterceptor(chain -> {
            Request r = chain.request();
            sent.add(r);
            // Writing the body drains it, which is what drives an upload progress listener
            // wrapping it; a null body, as on a GET, is skipped.
            if (r.body() != null) r.body().writeTo(new Buffer());
            // Example: with failuresLeft 1 the first call sees 1 > 0 and gets 500, and the retry
            // sees 0 and gets 200.
            int code = failuresLeft-- > 0 ? 500 : 200;
            return new Response.Builder().request(r).protocol(Protocol.HTTP_1_1).code(code).message("m")
                    .body(ResponseBody.create(MediaType.parse("text/plain"), 6, Okio.buffer(
                            new ForwardingSource(new Buffer().writeUtf8("abcdef")) {
                                @Override
                                public void close() throws IOException {
                                    // Counts closes of terminal response bodies, so the retry test
                                    // can see which answers were discarded.
                                    closed++;
                                    super.close();
                                }
                            }))).build();
        });
        return builder.build().newCall(request).execute();
    }

    private static Request get(String url) {
        return new Request.Builder().url(url).build();
    }

    @Test
    public void httpsUpgradeOnBothPaths() throws Exception {
        // The instance is shared, so the host added here is removed in the finally block even when
        // an assertion fails.
        HttpsUpgradeInterceptor upgrade = HttpsUpgradeInterceptor.getInstance();
        upgrade.addHost("secure.example");
        try {
            run(get("http://secure.example/a?x=1"), upgrade);
            run(get("http://plain.example/a"), upgrade);
            assertEquals("https://secure.example/a?x=1", sent.get(0).url().toString());
            assertEquals("http://plain.example/a", sent.get(1).url().toString());

            // The same upgrade applies to the framework's own HttpRequest type, and intercept
            // returns it with the rewritten url.
            HttpRequest listed = new HttpRequest(Method.Get, "http://secure.example/b", null, null, null);
            HttpRequest other = new HttpRequest(Method.Get, "http://plain.example/b", null, null, null);
            assertEquals("https://secure.example/b", upgrade.intercept(listed).url());
            assertEquals("http://plain.example/b", upgrade.intercept(other).url());
        } finally {
            upgrade.removeHost("secure.example");
        }
    }

    @Test
    public void retryStopsAtItsLimit() throws Exception {
        // Ten scripted failures outnumber the three attempts (the first call plus two retries), so
        // every attempt fails and the last 500 reaches the caller.
        failuresLeft = 10;
        assertEquals(500, run(get("http://r.example/"), new RetryInterceptor(2)).code());
        assertEquals(3, sent.size());
        assertEquals("each answer retried is closed", 2, closed);

        sent.clear();
        // One failure and then success: the first retry gets 200, so only two requests are sent.
        failuresLeft = 1;
        assertEquals(200, run(get("http://r.example/"), new RetryInterceptor(2)).code());
        assertEquals(2, sent.size());
    }

    @Test
    public void userAgentKeptWhenSetElseAdded() throws Exception {
        // A User-Agent already on the request is kept; the interceptor supplies its own only when
        // none is set.
        UserAgentInterceptor ua = new UserAgentInterceptor("sdk-ua");
        run(new Request.Builder().url("http://u.example/").header("User-Agent", "mine").build(), ua);
        run(get("http://u.example/"), ua);
        assertEquals("mine", sent.get(0).header("User-Agent"));
        assertEquals("sdk-ua", sent.get(1).header("User-Agent"));
    }

    @Test
    public void progressReportsBytesDoneAndTotal() throws Exception {
        final long[] up = new long[2];
        final long[] down = new long[2];
        Request post = new Request.Builder().url("http://p.example/")
                .post(RequestBody.create(MediaType.parse("text/plain"), "hello")).build();
        // The request body "hello" is 5 bytes and the response body is 6, so each listener ends
        // with done equal to total.
        Response response = run(post,
                new ProgressRequestInterceptor((done, total) -> { up[0] = done; up[1] = total; }),
                new ProgressResponseInterceptor((done, total) -> { down[0] = done; down[1] = total; }));
        // Reading the body to its end is what brings the response listener to its final count.
        assertEquals("abcdef", response.body().string());
        assertEquals(5, up[0]);
        assertEquals(5, up[1]);
        assertEquals(6, down[0]);
        assertEquals(6, down[1]);
    }

    @Test
    public void resolveUrlGoesThroughCdnAndFallsBackAfterAFailure() {
        CdnManager.getInstance().addHost("src.example", "cdn.example");
        ResolvingInterceptor resolving = new ResolvingInterceptor();
        // A non-HTTP scheme is left unchanged. An HTTP url to a registered host is rewritten to
        // its CDN host, keeping the path and query.
        assertEquals("ftp://src.example/a", resolving.resolveUrl("ftp://src.example/a", true));
        assertEquals("http://cdn.example/a?b=1", resolving.resolveUrl("http://src.example/a?b=1", true));
        // the retry of a request that went to the CDN marks it failed and uses the source
        assertEquals("http://src.example/a?b=1", resolving.resolveUrl("http://src.example/a?b=1", true));
        // After the fallback, CdnManager no longer gives a CDN url for the source host.
        assertNull(CdnManager.getInstance().resolveUrl("http://src.example/a"));
    }
}
