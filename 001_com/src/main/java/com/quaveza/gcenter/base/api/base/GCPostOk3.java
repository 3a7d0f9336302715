/*
 * Sends a JSON body by POST with OkHttp on a new background thread per call and delivers the
 * response text to the callback on the main thread. The callback gets null when the call throws,
 * an empty string when there is no body, and otherwise the body text, whatever the HTTP status.
 */
package com.quaveza.gcenter.base.api.base;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class GCPostOk3 {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Created on first use by a worker thread and bound to the main Looper, so the callback runs
     * on the UI thread.
     */
    private static Handler handler = null;

    public interface PostCallback{
        void onCallback(String data);
    }

    public static void doPost(final String url, final String json, final Map<String,String> header, final PostCallback callBack){
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result =  post(url,json,header);
                if (handler == null){
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null){
                            callBack.onCallback(result);
                        }
                    }
                });
            }
        }).start();
    }

    private static String post(String url, String json, Map<String,String> header){
        OkHttpClient client = new OkHttpClient();
        // The body uses the JSON media type with UTF-8, so json must already be a serialized JSON
        // string.
        RequestBody body = RequestBody.create(JSON,json);
        Request.Builder builder = new Request.Builder();
        builder.url(url)
                .post(body);
        if (header != null){
            for (String key : header.keySet()){
                builder.addHeader(key,header.get(key));
            }
        }
        Request request = builder.build();
        try {
            Response response = client.newCall(request).execute();
            ResponseBody responseBody = response.body();
            if (responseBody != null){
                return responseBody.string();
            }
        } catch (Exception e) {
            // A network or I/O failure yields null instead of an exception, so callbacks must
            // handle null.
            e.printStackTrace();
            return null;
        }
        return "";
    }
}
