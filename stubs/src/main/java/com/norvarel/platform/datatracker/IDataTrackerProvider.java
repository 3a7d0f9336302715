// Stand-in for the maker's event tracker (com.norvarel.platform.datatracker, not served by any registry here):
// what the host gives the tracker (DataTrackerProvider implements it).
package com.norvarel.platform.datatracker;

import java.util.Map;

public interface IDataTrackerProvider {
    String getDefaultTopic();

    String getCmdTopic();

    String getVestName();

    String getInnoTopic();

    String getAppName();

    IStrategy getTrackerStrategy();

    String getServerAddress();

    String getCmdServerAddress();

    String getInnoServerAddress();

    void postString(String url, Map<String, String> headers, String jsonStr, HttpRequestCallback callback);

    boolean isDebugMode();

    long getGlobalTimestamp();

    String getMemberId();
}
