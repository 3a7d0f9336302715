/*
 * Tracks the activity lifecycle through one process-wide instance, registered by init, and reports
 * usage events: page creation, a one-time first-start event, per-page show and hide durations, and
 * whole-session stay time. The callbacks share mutable state: page records keyed by activity
 * hashCode, the hash of the latest top activity, and flags saying whether a session is alive, has
 * just switched pages or has exited. A session starts on the first create, or on a resume after
 * going to background or after every page was destroyed. It ends when the top activity stops with
 * no switch pending, or when the last page record is removed while alive. Each end reports the
 * elapsed-realtime duration with wall-clock start and end times.
 */
package com.quaveza.gcenter.common.utils.point;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseArray;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.common.manager.GCActivityManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * activity 生命周期相关的事件及进程状态相关事件的上报
 *
 */

public class TimeRecordUtil {

    public static final String TAG = TimeRecordUtil.class.getSimpleName();
    // 记录打开的activity数量(start)
    public static volatile int sActivityShowedCount = 0;
    // 记录当前应用是否存活
    private boolean isAppAlive = false;
    /**
     * Keyed by activity hashCode. An entry is created on first lookup (create, resume or pause)
     * and removed on destroy, so its size counts pages not yet destroyed.
     */
    private SparseArray<PageRecord> pagesRecord = new SparseArray<>();
    // 记录当前task栈顶的activity的hash值
    private int taskTopActivityHashCode;
    // 记录当前场景下的activity的切换
    private boolean isActivitySwitch = false;
    // 记录当前应用是否执行退出操作
    private boolean isAppExited = false;
    /**
     * elapsedRealtime is monotonic, so use_time stays correct if the wall clock changes;
     * startSysTime keeps the wall-clock start only for reporting.
     */
    private long startCpuTime = 0;
    private long startSysTime = 0;
    // 是否已经上报过启动主页event
    private boolean isAppStart = false;
    /**
     * Weak, so the tracker does not keep a finished activity reachable. It is replaced on every
     * resume.
     */
    private WeakReference<Activity> mCurrentActivity;

    /**
     * Holder idiom: the JVM creates the instance when Inner is first loaded, which is thread-safe
     * without explicit locking.
     */
    public static TimeRecordUtil getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static TimeRecordUtil instance = new TimeRecordUtil();
    }
    /**
     * Returns null before any activity has resumed, and the referent may be null once that
     * activity is collected.
     */
    public WeakReference<Activity> getTopActivity() {
        return mCurrentActivity;
    }



    /**
     * Nothing is tracked until this runs with a non-null application; with null, no callbacks are
     * registered and every field keeps its default.
     */
    public void init(final Application application) {

        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    GCActivityManager.getInstance().addActivity(activity);
                    EventUtils.trackEvent("NAGame/"+GCConfigManager.getReportGameActivityName(activity.getClass().getSimpleName()), "app_page", "create", null);
                    // Creating the record here makes pagesRecord count this page before it is ever
                    // shown.
                    getPageRecord(activity);
                    // 统计首次启用主页event
                    if (!isAppStart) {
                        isAppStart = true;
                        // 上报一次启动首页event（埋点上报时间）
                        HashMap<String, String> startParams = new HashMap<>();
                        startParams.put("start_time", String.valueOf(System.currentTimeMillis()));
                        EventUtils.trackEvent( GCConfigManager.getAppNameEn(), "app_first_atx_start", "exposure", startParams);
                        // 是否首次回到首页  first_time_start
                        int isFirstReport = PreferenceUtil.getInt(activity, PreKeySet.KEY_IS_FIRST_REPORT_TIME, 1);
                        if(isFirstReport == 1)
                            PreferenceUtil.putInt(activity,PreKeySet.KEY_IS_FIRST_REPORT_TIME,0);
                        HashMap<String, String> mainPageParams = new HashMap<>();
                        mainPageParams.put("is_new", "" + isFirstReport);
                        mainPageParams.put("isNewVersion", "1");
                        EventUtils.trackEventImmediate("NAGame/" + GCConfigManager.getReportGameActivityName(activity.getClass().getSimpleName()), "app_main_page", "create", mainPageParams);
                    }
                    // The new activity becomes the expected top, so its own resume that follows is
                    // not treated as a switch.
                    taskTopActivityHashCode = activity.hashCode();
                    // Only a create that begins a session resets the start times; a second
                    // activity created mid-session keeps the original start.
                    if (!isAppAlive) {
                        // 应用生命周期开始
                        startCpuTime = SystemClock.elapsedRealtime();
                        startSysTime = System.currentTimeMillis();
                    }
                    isAppAlive = true;
                    isActivitySwitch = false;
                    GCFunAnalyzeProxy.get().umGameAgentInit(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    // Incremented here and decremented in onActivityStopped, so it counts
                    // activities between start and stop.
                    sActivityShowedCount++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    mCurrentActivity = new WeakReference<>(activity);
                    // Marks the page visible, which reports an app_alive_time start only if it was
                    // hidden before.
                    getPageRecord(activity).setState(true);

                    // Example: A is top and B is launched. B's create sets the hash to B, so B's
                    // resume is no switch. When B finishes, A resumes, and since A differs from B,
                    // the flag becomes true and A becomes the top.
                    isActivitySwitch = activity.hashCode() != taskTopActivityHashCode;
                    taskTopActivityHashCode = activity.hashCode();

                    // Restarts the session after a stop sent the app to background or after every
                    // page was destroyed while the process lived on.
                    if (!isAppAlive || isAppExited) {
                        isAppExited = false;
                        // 应用生命周期开始
                        startCpuTime = SystemClock.elapsedRealtime();
                        startSysTime = System.currentTimeMillis();
                        isAppAlive = true;
                    }

                    GCFunAnalyzeProxy.get().umGameAgentResume(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (activity != null) {
                        getPageRecord(activity).setState(false);
                    }

                    GCFunAnalyzeProxy.get().umGameAgentPause(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    sActivityShowedCount--;

                    // Continuing the example, B stops after A already took the top, so nothing is
                    // reported. Pressing home from A stops A while A is top with no switch
                    // pending, which ends the session.
                    if (taskTopActivityHashCode == activity.hashCode() && !isActivitySwitch) {
                        long endCpuTime = SystemClock.elapsedRealtime();
                        long endSysTime = System.currentTimeMillis();
                        long use_time = endCpuTime - startCpuTime;
                        // 切换到后台
                        isAppAlive = false;
                        reportStayTime(use_time, startSysTime, endSysTime);
                    }
                    // Cleared after every stop, so a switch affects only the stop that follows it.
                    isActivitySwitch = false;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    GCActivityManager.getInstance().removeActivity(activity);
                    // 退出应用
                    pagesRecord.remove(activity.hashCode());
                    // 当前无Activity界面时，判定退出了
                    if (pagesRecord.size() == 0 && isAppAlive) {
                        // The isAppAlive check above skips this when a stop already ended the
                        // session and reported its stay time.
                        long endCpuTime = SystemClock.elapsedRealtime();
                        long endSysTime = System.currentTimeMillis();
                        long use_time = endCpuTime - startCpuTime;

                        isAppAlive = false;
                        reportStayTime(use_time, startSysTime, endSysTime);
                    }
                    // Marks the exit so the next resume starts a fresh session. Removing a hash
                    // that was never recorded leaves the count unchanged.
                    isAppExited = pagesRecord.size() == 0;
                }
            });
        }
    }

    /**
     * use_time is in elapsed-realtime milliseconds; start_time and end_time are wall-clock epoch
     * milliseconds.
     */
    private void reportStayTime(long use_time, long startSysTime, long endSysTime) {
        HashMap<String, String> params = new HashMap<>();
        params.put("use_time", String.valueOf(use_time));
        params.put("start_time", String.valueOf(startSysTime));
        params.put("end_time", String.valueOf(endSysTime));
        EventUtils.trackEvent("NAGame/"+ GCConfigManager.getAppNameEn(), "app_per_use_long", "stay", params);
    }

    /**
     * Looks up or lazily creates the record for this activity's hashCode, so all callbacks for the
     * same instance share one record and its visible state.
     */
    private PageRecord getPageRecord(final Activity activity) {
        int aid = activity.hashCode();
        PageRecord p;
        if (pagesRecord.get(aid) != null) {
            p = pagesRecord.get(aid);
        } else {
            p = new PageRecord(activity, aid);
            pagesRecord.put(aid, p);
        }
        return p;
    }

    /**
     * Per-page visibility record; setState reports only real transitions between shown and hidden.
     */
    class PageRecord {
        boolean state;
        int rid;// 目前暂无用
        /**
         * Wall-clock and elapsed-realtime times of the latest show, used to measure the following
         * hide.
         */
        long lastStateSysTime;
        long lastStateCpuTime;
        String pageName;
        String pagePath;
        Activity activity;
        PageRecord(Activity activity, int rid) {
            this.rid = rid;
            this.pageName = activity.getClass().getSimpleName();
            this.pagePath = activity.getClass().getName();
            this.activity = activity;
        }

        void setState(boolean state) {
            // A repeated call with the same value does nothing. state starts false, so the first
            // resume counts as a show and an early pause reports nothing.
            if (this.state != state) {
                if (state) {
                    lastStateCpuTime = SystemClock.elapsedRealtime();
                    lastStateSysTime = System.currentTimeMillis();
                    // Pages whose reported name maps to SplashActivity go through
                    // trackEventImmediate with is_new; all others use trackEvent without
                    // parameters.
                    if ("SplashActivity".equals(GCConfigManager.getReportGameActivityName(pageName))) {
                        int isNew = PreferenceUtil.getInt(activity, PreKeySet.KEY_IS_NEW_OPEN, 1);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("is_new", "" + isNew);
                        EventUtils.trackEventImmediate("NAGame/" + GCConfigManager.getReportGameActivityName(pageName), "app_alive_time", "start", params);
                    } else {
                        EventUtils.trackEvent("NAGame/" + GCConfigManager.getReportGameActivityName(pageName), "app_alive_time", "start", null);
                    }
                } else {
                    long endSysTime = System.currentTimeMillis();
                    long endCpuTime = SystemClock.elapsedRealtime();
                    // Example: shown at elapsed 10000 and hidden at 75000 gives useTime 65000,
                    // logged as 1m5s.
                    long useTime = endCpuTime - lastStateCpuTime;
                    HashMap<String, String> params = new HashMap<>();
                    params.put("use_time", String.valueOf(useTime));
                    params.put("show_time", String.valueOf(lastStateSysTime));
                    params.put("hide_time", String.valueOf(endSysTime));
                    params.put("page_path", pagePath);
                    if ("SplashActivity".equals(GCConfigManager.getReportGameActivityName(pageName))) {
                        int isNew = PreferenceUtil.getInt(activity, PreKeySet.KEY_IS_NEW_OPEN, 1);
                        // The start event only reads the flag and the leave event clears it, so
                        // both events of the first splash visit carry is_new=1.
                        if (isNew == 1) PreferenceUtil.putInt(activity, PreKeySet.KEY_IS_NEW_OPEN, 0);
                        params.put("is_new", "" + isNew);
                        EventUtils.trackEventImmediate("NAGame/" + GCConfigManager.getReportGameActivityName(pageName), "app_alive_time", "leave", params);
                    } else {
                        EventUtils.trackEvent("NAGame/" + GCConfigManager.getReportGameActivityName(pageName), "app_alive_time", "leave", params);
                    }
                    String show_time = timeStamp2Date(lastStateSysTime);
                    String hide_time = timeStamp2Date(endSysTime);
                    LogUtils.i(TAG, pageName + " event:alive_time   action:leave      l:" + useTime + "   " + formatDuration(useTime) + "   s:" + show_time + "   e:" + hide_time);

                    lastStateCpuTime = endCpuTime;
                    lastStateSysTime = endSysTime;
                    // Stores the visible duration of every page hide, splash or not.
                    GCSdkTools.storeUseTime(useTime);
                }
                this.state = state;
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private String timeStamp2Date(long timeStamp) {
        // A new formatter is built on each call, and it formats in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date(timeStamp);
        return sdf.format(d);
    }

    /**
     * Takes milliseconds and truncates to whole seconds. Up to 60 s inclusive prints seconds only
     * (60000 gives 60s), below an hour prints minutes and seconds (125000 gives 2m5s), and beyond
     * that prints hours, minutes and seconds (3725000 gives 1h2m5s).
     */
    private String formatDuration(long timeLong) {
        String msg;
        long seconds = timeLong / 1000;
        if (seconds <= 60) {
            msg = seconds + "s";
        } else if (seconds < 60 * 60) {
            msg = seconds / 60 + "m" + seconds % 60 + "s";
        } else {
            msg = seconds / (60 * 60) + "h" + (seconds % (60 * 60)) / 60 + "m" + seconds % (60 * 60) % 60 + "s";
        }
        return msg;
    }

}
