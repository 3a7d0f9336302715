// Stand-in for the maker's event tracker com.norvarel.platform.datatracker.DataTracker (not served by any registry
// here), a small working one: tracked events wait in a queue and are posted as a JSON array through the provider's
// postString to its server address (inno events to its inno address) once the provider's IStrategy batch count is
// reached or its period has passed, at most its max count per post; trackImmediate posts at once.
package com.norvarel.platform.datatracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DataTracker {

    private static final Object LOCK = new Object();
    private static final List<TrackEvent> pending = new ArrayList<>();
    private static IDataTrackerProvider provider;
    private static Handler handler;
    private static boolean flushScheduled;

    private static final Runnable FLUSH = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    public static void init(Context context, IDataTrackerProvider trackerProvider) {
        synchronized (LOCK) {
            provider = trackerProvider;
            handler = new Handler(Looper.getMainLooper());
            flushScheduled = false;
        }
        checkPending();
    }

    public static TrackEvent newEvent() {
        return new TrackEvent(false);
    }

    public static TrackEvent newInnoEvent() {
        return new TrackEvent(true);
    }

    static void enqueue(TrackEvent event) {
        synchronized (LOCK) {
            event.time = provider != null ? provider.getGlobalTimestamp() : System.currentTimeMillis();
            pending.add(event);
        }
        checkPending();
    }

    static void postNow(TrackEvent event) {
        IDataTrackerProvider p;
        synchronized (LOCK) {
            p = provider;
        }
        if (p == null) {
            enqueue(event);
            return;
        }
        event.time = p.getGlobalTimestamp();
        post(p, Collections.singletonList(event));
    }

    // posts when the batch is full, else makes sure a post comes within the period
    private static void checkPending() {
        synchronized (LOCK) {
            if (provider == null || pending.isEmpty()) {
                return;
            }
            if (pending.size() < provider.getTrackerStrategy().getBatchEventCount()) {
                scheduleFlush();
                return;
            }
        }
        flush();
    }

    private static void scheduleFlush() {
        if (!flushScheduled) {
            flushScheduled = true;
            handler.postDelayed(FLUSH, provider.getTrackerStrategy().getPostPeriodSeconds() * 1000L);
        }
    }

    private static void flush() {
        IDataTrackerProvider p;
        List<TrackEvent> events;
        synchronized (LOCK) {
            p = provider;
            events = new ArrayList<>(pending);
            pending.clear();
            flushScheduled = false;
            handler.removeCallbacks(FLUSH);
        }
        int max = Math.max(1, p.getTrackerStrategy().getPostMaxEventCount());
        for (boolean inno : new boolean[]{false, true}) {
            List<TrackEvent> chunk = new ArrayList<>();
            for (TrackEvent event : events) {
                if (event.inno == inno) {
                    chunk.add(event);
                }
                if (chunk.size() == max) {
                    post(p, chunk);
                    chunk = new ArrayList<>();
                }
            }
            if (!chunk.isEmpty()) {
                post(p, chunk);
            }
        }
    }

    private static void post(IDataTrackerProvider p, List<TrackEvent> events) {
        JSONArray array = new JSONArray();
        try {
            for (TrackEvent event : events) {
                array.put(event.toJson(p));
            }
        } catch (JSONException e) {
            Log.e("DataTracker", "event not encodable", e);
            return;
        }
        String url = events.get(0).inno && !TextUtils.isEmpty(p.getInnoServerAddress())
                ? p.getInnoServerAddress() : p.getServerAddress();
        if (p.isDebugMode()) {
            Log.d("DataTracker", url + " <- " + array);
        }
        p.postString(url, new HashMap<String, String>(), array.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(int code, String content) {
            }

            @Override
            public void onFailed(String msg, Throwable e) {
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
