/*
 * Contract for a page data model: it exposes a status code, a loaded flag and a list of observers.
 * Observers receive change events and status events; a status event carries the new status and the
 * one before it.
 */
package com.norvarel.qukan.mvp;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面数据模型：状态、加载标记与观察者
 */
public interface Model {

    /**
     * The Constraint annotation lets lint flag ints that are not ModelStatus values.
     */
    @ModelStatus.Constraint
    int getStatus();

    boolean isLoaded();

    void markLoaded();

    void registerObserver(ModelObserver observer);

    void unregisterObserver(ModelObserver observer);

    /**
     * The values fall into 0 to 2 and 11 to 17; nothing is defined between 3 and 10.
     */
    interface ModelStatus {
        /** 无效 */
        int INVALID = 0;
        /** 空闲，尚未加载 */
        int IDLE = 1;
        /** 数据就绪，显示内容 */
        int READY = 2;
        /** 刷新中 */
        int REFRESHING = 11;
        /** 没有更多数据 */
        int NO_MORE = 12;
        /** 加载失败 */
        int FAILED = 13;
        /** 首次加载中 */
        int FETCHING = 14;
        /** 加载更多中 */
        int LOADING_MORE = 15;
        /** 加载更多失败 */
        int LOAD_MORE_FAILED = 16;
        /** 加载更多完成 */
        int LOAD_MORE_DONE = 17;

        /**
         * With source retention the check exists only at compile time and is gone at run time.
         */
        @IntDef({INVALID, IDLE, READY, REFRESHING, NO_MORE, FAILED, FETCHING, LOADING_MORE,
                LOAD_MORE_FAILED, LOAD_MORE_DONE})
        @Retention(RetentionPolicy.SOURCE)
        @interface Constraint {
        }
    }

    interface ModelObserver {
        void onModelEvent(ModelChangeEvent event);

        void onStatusEvent(ModelStatusChangeEvent event);
    }

    /**
     * Carries a timestamp, a type code and a name supplied by whoever fires the event.
     */
    class ModelChangeEvent {
        public final long time;
        public final int type;
        public final String name;

        public ModelChangeEvent(long time, int type, String name) {
            this.time = time;
            this.type = type;
            this.name = name;
        }
    }

    class ModelStatusChangeEvent {
        public final int status;
        /**
         * pre holds the status before the change, so a move from READY to REFRESHING arrives as
         * status 11 with pre 2.
         */
        public final int pre;

        public ModelStatusChangeEvent(int status, int pre) {
            this.status = status;
            this.pre = pre;
        }
    }
}
