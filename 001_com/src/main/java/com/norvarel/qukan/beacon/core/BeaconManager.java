/*
 * Runs periodic collection on a dedicated "Beacon Daemon" HandlerThread. Public calls only post a
 * Message, and BeaconHandler dispatches on msg.what, so the listener lists are changed only on
 * that thread. start posts 0, which posts 2; each 2 clears pending 2s, posts an immediate collect
 * (1) and re-posts itself after intervalMillis, which forms a repeating cycle. A collect runs the
 * Collector and hands its reports to the report listeners, while dispatchEvent feeds the event
 * listeners. Managers are built by BeaconBuilder and do nothing until start.
 */
package com.norvarel.qukan.beacon.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BeaconManager {

    private final HandlerThread thread;
    private Handler handler;
    private final Collector collector;
    /**
     * Plain ArrayLists with no locking. They are read and changed only from handleMessage on the
     * daemon thread.
     */
    private final List<ReportListener> reportListeners = new ArrayList<>();
    private final List<EventListener> eventListeners = new ArrayList<>();

    private void createHandler() {
        this.handler = new BeaconHandler(thread.getLooper());
    }

    /**
     * On API 18+ quitSafely lets messages that are already due finish and drops delayed ones.
     * Older versions drop every pending message.
     */
    private void restartHandler() {
        if (Build.VERSION.SDK_INT >= 18) {
            this.handler.getLooper().quitSafely();
        } else {
            this.handler.getLooper().quit();
        }
        this.createHandler();
    }

    private final String appSecret;
    private final Map<String, String> extraParams;

    /**
     * 更新时间间隔
     */
    private long intervalMillis;
    // 1 表示已启动
    private int state = 255;
    private final String appKey;

    /**
     * The daemon thread starts here, so building a manager creates a thread even if start is never
     * called. The thread must be started before createHandler, because getLooper waits for the
     * thread's looper.
     */
    private BeaconManager(BeaconManager.BeaconBuilder builder) {
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        // The builder's map is assigned, not copied, so a later setExtraParams on the same builder
        // also changes this manager's params.
        this.extraParams = builder.extraParams;
        this.intervalMillis = builder.intervalMillis;
        this.collector = new Collector(this);
        this.thread = new HandlerThread("Beacon Daemon");
        this.thread.start();
        createHandler();
    }

    private void postCollect(Context context) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = context;
        handler.sendMessage(message);
    }

    private void addReportListener(ReportListener listener) {
        this.reportListeners.add(listener);
    }

    private void addEventListener(EventListener listener) {
        this.eventListeners.add(listener);
    }

    private void notifyEventListeners(BeaconEvent event) {
        for (EventListener listener : this.eventListeners) {
            listener.onEvent(event);
        }
    }

    private void postScheduleCollect(Context context) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = context;
        handler.sendMessage(message);
    }

    private void removeReportListener(ReportListener listener) {
        this.reportListeners.remove(listener);
    }


    private boolean isRunning() {
        return state == 1;
    }

    /**
     * Handles message 0 on the daemon thread. If two start calls both post 0 before either is
     * handled, each posts a 2, but scheduleCollect removes the pending duplicate, so only one
     * cycle remains.
     */
    private void activate(Context context) {
        postScheduleCollect(context);
        state = 1;
    }

    /**
     * The same reports list is handed to every listener in registration order. Listeners run on
     * the daemon thread, so a slow one delays every later message.
     */
    private void collectAndNotify(Context context) {
        collector.collect(context, appKey, appSecret, extraParams);
        List<ReportEntry> reports = collector.getReports();
        for (ReportListener listener : this.reportListeners) {
            listener.onReport(reports);
        }
    }

    /**
     * With the default of 300000 ms, a 2 handled at t=0 queues a collect now and another 2 for
     * t=300000, so a collection runs about every five minutes. Clearing pending 2s first keeps a
     * single chain.
     */
    private void scheduleCollect(Context context) {
        if (handler.hasMessages(2)) {
            handler.removeMessages(2);
        }
        postCollect(context);
        handler.sendMessageDelayed(Message.obtain(handler, 2, context), intervalMillis);
    }

    /**
     * Once the daemon has handled a start message, state is 1 and further calls post nothing.
     */
    public void start(Context context) {
        if (!isRunning()) {
            Message message = Message.obtain();
            message.what = 0;
            message.obj = context;
            handler.sendMessage(message);
        }
    }

    /**
     * Queued like every other message, so the listener is added only when the daemon reaches it;
     * events dispatched earlier are not replayed.
     */
    public void registerEventListener(EventListener listener) {
        Message message = Message.obtain();
        message.what = 6;
        message.obj = listener;
        handler.sendMessage(message);
    }

    /**
     * With start() followed by this call, the queue is 0 then 4; handling 0 appends the 2 behind
     * the 4, so the listener is already added when the first collect runs.
     */
    public void registerReportListener(ReportListener listener) {
        Message message = Message.obtain();
        message.what = 4;
        message.obj = listener;
        handler.sendMessage(message);
    }

    /**
     * Package-private. The event reaches only the listeners registered by the time the daemon
     * handles it.
     */
    void dispatchEvent(BeaconEvent event) {
        Message message = Message.obtain();
        message.what = 7;
        message.obj = event;
        handler.sendMessage(message);
    }

    public static final class BeaconEvent {
        public final String key;
        public final String value;

        BeaconEvent(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface EventListener {
        void onEvent(BeaconEvent event);
    }

    public static final class ReportEntry {
        public final String key;
        public final String value;

        public ReportEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public interface ReportListener {
        void onReport(List<ReportEntry> reports);
    }

    /**
     * Inner class, so it calls the manager's private methods directly; it is bound to the daemon
     * thread's looper.
     */
    private final class BeaconHandler extends Handler {

        BeaconHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0: {
                        Context context = (Context) msg.obj;
                        activate(context);
                    }
                    break;
                    case 1: {
                        Context context = (Context) msg.obj;
                        collectAndNotify(context);
                    }
                    break;
                    case 2: {
                        Context context = (Context) msg.obj;
                        scheduleCollect(context);
                    }
                    break;
                    case 3: {
                        restartHandler();
                    }
                    break;
                    case 4: {
                        ReportListener listener = (ReportListener) msg.obj;
                        addReportListener(listener);
                    }
                    break;
                    case 5: {
                        ReportListener listener = (ReportListener) msg.obj;
                        removeReportListener(listener);
                    }
                    break;
                    case 6: {
                        EventListener listener = (EventListener) msg.obj;
                        addEventListener(listener);
                    }
                    break;
                    case 7: {
                        BeaconEvent event = (BeaconEvent) msg.obj;
                        notifyEventListeners(event);
                    }
                    break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.i("beacon", e.getMessage(), e);
            }

        }
    }

    /**
     * Defaults are a 300000 ms interval and empty extra params; appKey and appSecret stay null
     * until set.
     */
    public static final class BeaconBuilder {
        String appKey;
        String appSecret;
        Map<String, String> extraParams = new HashMap<>();
        /**
         * 更新时间间隔
         */
        long intervalMillis = 300000L;

        /**
         * 设置数据更新间隔，单位为毫秒
         * <pre>
         * HINT:   intervalMillis不能小于60000ms，即1分钟
         * </pre>
         *
         * @param intervalMillis 更新间隔
         * @return BeaconBuilder实例
         */
        public BeaconBuilder setIntervalMillis(long intervalMillis) {
            // Any value below one minute, negatives included, is raised to 60000; e.g. 10000
            // becomes 60000.
            if (intervalMillis < 1000 * 60) {
                this.intervalMillis = 1000 * 60;
            } else {
                this.intervalMillis = intervalMillis;
            }
            return this;
        }

        /**
         * 设置appKey
         *
         * @param appKey appKey
         * @return BeaconBuilder实例
         */
        public BeaconBuilder setAppKey(String appKey) {
            // trim needs a non-null argument, so a null appKey throws NullPointerException; the
            // same holds for setAppSecret.
            this.appKey = appKey.trim();
            return this;
        }

        /**
         * 设置额外参数
         * <pre>
         * HINT:  额外参数会根据参数名称去重，后设置的参数会覆盖已经存在的参数
         * </pre>
         *
         * @param params 额外参数
         * @return BeaconBuilder实例
         */
        public BeaconBuilder setExtraParams(Map<String, String> params) {
            extraParams.putAll(params);
            return this;
        }

        /**
         * 创建BeaconManager实例
         * <pre>
         * HINT:  该方法不会开始数据收集，需要手动调用BeaconManager.start()来启动数据收集
         * </pre>
         *
         * @return 新的BeaconManager实例
         */
        public BeaconManager build() {
            return new BeaconManager(this);
        }

        /**
         * 设置appSecret
         *
         * @param appSecret appSecret
         * @return BeaconBuilder实例
         */
        public BeaconBuilder setAppSecret(String appSecret) {
            this.appSecret = appSecret.trim();
            return this;
        }
    }
}
