/*
 * Keeps a lazily created singleton list of activities in the order they were added, guarded by its
 * own monitor. getTopActivity scans from the newest entry, and finishAllActivity finishes every
 * unfinished one and empties the list.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 记录打开的 Activity，退出时统一关闭
 */
public class GCActivityManager {

    private final ArrayList<Activity> activities = new ArrayList<>();

    private static class Inner {
        private static GCActivityManager instance = new GCActivityManager();
    }

    public static GCActivityManager getInstance() {
        return Inner.instance;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and duplicates are ignored, so each Activity appears at most once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最近打开且未关闭的 Activity
     */
    public synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (!activities.get(i).isFinishing()) {
                return activities.get(i);
            }
        }
        return null;
    }

    public synchronized void finishAllActivity() {
        // Iterates a snapshot, so changes to the list during the loop cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
