/*
 * Configures the data tracker. Topics and server addresses are fixed values, while the app name
 * and member ID are read from the GCenterSDK singleton each time they are asked for. postString
 * passes HTTP posts to the NAPI module and adapts its StringRequestHandler to the tracker's
 * HttpRequestCallback, dropping the HttpRequest argument on the way.
 */
package com.quaveza.gcenter.hotfix.provider;

import android.support.annotation.Nullable;

import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.NAPIModule;
import com.norvarel.framework.http.napi.handler.StringRequestHandler;
import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.platform.datatracker.IStrategy;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.Map;

public class DataTrackerProvider implements IDataTrackerProvider {
    @Override
    public String getDefaultTopic() {
        return GCenterSDK.MAI_DIAN_TOPIC;
    }

    @Override
    public String getCmdTopic() {
        // No command topic is given. The matching command server address is still set below.
        return null;
    }

    @Override
    public String getVestName() {
        return null;
    }

    @Override
    public String getInnoTopic() {
        // An empty string rather than null, unlike getCmdTopic.
        return "";
    }

    @Override
    public String getAppName() {
        return GCenterSDK.getInstance().getAppNameEn();
    }

    @Override
    public IStrategy getTrackerStrategy() {
        // Builds a new IStrategy on each call. Both event counts are 20 and the post period is 60
        // seconds.
        return new IStrategy() {
            @Override
            public int getPostMaxEventCount() {
                return 20;
            }

            @Override
            public int getBatchEventCount() {
                return 20;
            }

            @Override
            public long getPostPeriodSeconds() {
                return 60;
            }
        };
    }

    @Override
    public String getServerAddress() {
        return "http://publicservice-logserver.tracker.example";
    }

    @Override
    public String getCmdServerAddress() {
        return "http://cmd.tracker.example/report";
    }

    @Override
    public String getInnoServerAddress() {
        return "http://logserver-v3.tracker.example/report";
    }

    @Override
    public void postString(String url, Map<String, String> map, String jsonStr, final HttpRequestCallback callback) {
        NAPIModule.napi().postString(url, map, jsonStr, new StringRequestHandler() {
            @Override
            public void onSuccess(@Nullable HttpRequest request, int code, String content) {
                // Each branch checks for a null callback, so a caller may pass null to fire and
                // forget. The request is still sent either way.
                if (null == callback) {
                    return;
                }
                callback.onSuccess(code, content);
            }

            @Override
            public void onFailed(@Nullable HttpRequest request, String msg, Throwable e) {
                if (null == callback) {
                    return;
                }
                callback.onFailed(msg, e);
            }

            @Override
            public void onCancel(@Nullable HttpRequest request) {
                if (null == callback) {
                    return;
                }
                callback.onCancel();
            }
        });
    }

    @Override
    public boolean isDebugMode() {
        // Fixed to false, so debug behaviour in the tracker is never switched on from here.
        return false;
    }

    @Override
    public long getGlobalTimestamp() {
        // Uses the device clock, so timestamps shift if the user changes the system time.
        return System.currentTimeMillis();
    }

    @Override
    public String getMemberId() {
        // Goes through the installed IProviderHelper. If that helper is DefaultProviderHelper,
        // this returns null.
        return GCenterSDK.getInstance().getIProviderHelper().getMemberId();
    }
}
