/*
 * Sends HTTP requests through one lazily created OkHttpClient and hands the results to a
 * StringRequestHandler on the main thread. exec and postString wrap their arguments in an
 * HttpRequest. send runs that request through the HttpConfig intercepts, turns it into an OkHttp
 * Request, adds a per-call header interceptor when one is available, and enqueues it. Errors
 * building the request, network errors, body read errors and non-2xx status codes all end in
 * onFailed; only a successful response reaches onSuccess, with the status code and body text.
 */
package com.norvarel.framework.http.napi;

import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.interceptor.InterceptorAdapter;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 基于 OkHttp 的请求入口，回调在主线程
 */
public class NAPIModule {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile makes the double-checked locking in napi() publish a fully built instance to other
     * threads.
     */
    private static volatile NAPIModule instance;
    private final OkHttpClient client;

    private NAPIModule() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        for (Interceptor interceptor : InterceptorAdapter.getDefaultInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        client = builder.build();
    }

    public static NAPIModule napi() {
        if (instance == null) {
            synchronized (NAPIModule.class) {
                if (instance == null) {
                    instance = new NAPIModule();
                }
            }
        }
        return instance;
    }

    /**
     * Get 的参数放在 query 中，Post 的参数作为表单提交
     */
    public void exec(Method method, String url, Map<String, String> headers,
                     List<NameValueUtils.NameValuePair> params, StringRequestHandler handler) {
        send(new HttpRequest(method, url, headers, params, null), handler);
    }

    /**
     * 以 json 为请求体 Post
     */
    public void postString(String url, Map<String, String> headers, String json, StringRequestHandler handler) {
        // A null json becomes "", so the request still takes the json path and posts an empty
        // application/json body rather than an empty form.
        send(new HttpRequest(Method.Post, url, headers, null, json == null ? "" : json), handler);
    }

    private void send(HttpRequest request, final StringRequestHandler handler) {
        // Intercepts run in list order, each seeing the previous result. A null return keeps the
        // current request, so an intercept cannot drop a request.
        for (Intercept intercept : HttpConfig.getInstance().intercepts) {
            HttpRequest rewritten = intercept.intercept(request);
            if (rewritten != null) {
                request = rewritten;
            }
        }
        final HttpRequest httpRequest = request;
        Request okRequest;
        // Building can throw, for example on a malformed URL. That error reaches the handler's
        // onFailed on the main thread instead of the caller.
        try {
            okRequest = toOkRequest(httpRequest);
        } catch (Exception e) {
            deliverFailed(handler, httpRequest, e);
            return;
        }
        OkHttpClient callClient = client;
        Interceptor headerInterceptor = InterceptorAdapter.createHeaderInterceptor();
        if (headerInterceptor != null) {
            // newBuilder shares the base client's connection pool and dispatcher, and the header
            // interceptor runs after the default ones for this call only.
            callClient = client.newBuilder().addInterceptor(headerInterceptor).build();
        }
        callClient.newCall(okRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailed(handler, httpRequest, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Runs on an OkHttp background thread, so the body is read here and only the
                // result is posted to the main thread.
                final int code = response.code();
                final String body;
                try {
                    // The whole body is read into a string. A read error goes to onFailed, and
                    // finally closes the response on both paths.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverFailed(handler, httpRequest, e);
                    return;
                } finally {
                    response.close();
                }
                // The status stays readable after close. A non-2xx code such as 404 gives onFailed
                // with the message "HTTP 404", and the body text is dropped.
                if (!response.isSuccessful()) {
                    deliverFailed(handler, httpRequest, new IOException("HTTP " + code));
                    return;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(httpRequest, code, body);
                    }
                });
            }
        });
    }

    private static Request toOkRequest(HttpRequest request) {
        Request.Builder builder = new Request.Builder();
        if (request.headers != null) {
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        // The cases are checked in order: json body, then form POST, then GET with query
        // parameters. Without json, any method other than Post is sent as GET.
        if (request.json != null) {
            return builder.url(request.url()).post(RequestBody.create(JSON, request.json)).build();
        }
        if (request.method == Method.Post) {
            FormBody.Builder form = new FormBody.Builder();
            if (request.params != null) {
                for (NameValueUtils.NameValuePair pair : request.params) {
                    // A null value becomes an empty form field, so it is sent as "name=".
                    form.add(pair.name, pair.value == null ? "" : pair.value);
                }
            }
            return builder.url(request.url()).post(form.build()).build();
        }
        // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, and send catches
        // it.
        HttpUrl url = HttpUrl.get(request.url());
        if (request.params != null) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (NameValueUtils.NameValuePair pair : request.params) {
                // Parameters are added after any query already in the URL and are percent-encoded,
                // so "a b" becomes a%20b. A null value adds the bare name.
                urlBuilder.addQueryParameter(pair.name, pair.value);
            }
            url = urlBuilder.build();
        }
        return builder.url(url).get().build();
    }

    /**
     * The message passed to onFailed is the throwable's getMessage, which can be null.
     */
    private static void deliverFailed(final StringRequestHandler handler, final HttpRequest request, final Throwable e) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onFailed(request, e.getMessage(), e);
            }
        });
    }

    private static void post(Runnable runnable) {
        // Each post makes a new Handler on the main Looper, so the callback runs on the main
        // thread whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
