/*
 * Builds the parameter list for a beacon report. Extra parameters are merged with fixed fields and
 * joined in key order, and the joined text is signed when a secret is present. The result is
 * stored for getReports, and the BeaconManager is told through a collect event that carries the
 * timestamp.
 */
package com.norvarel.qukan.beacon.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 收集上报数据：app_key、版本、时间戳、额外参数，以及用 appSecret 对这些按 key 排序拼接后的 HmacSHA1 签名
 */
final class Collector {

    private final BeaconManager manager;
    private List<BeaconManager.ReportEntry> reports = new ArrayList<>();

    Collector(BeaconManager manager) {
        this.manager = manager;
    }

    void collect(Context context, String appKey, String appSecret, Map<String, String> extraParams) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        // TreeMap sorts the keys, so the signed text and the entry list share one order. The fixed
        // fields are put last and overwrite any extra parameters with the same key.
        TreeMap<String, String> values = new TreeMap<>();
        if (extraParams != null) {
            values.putAll(extraParams);
        }
        values.put("app_key", appKey == null ? "" : appKey);
        values.put("version", BeaconUtils.getVersionName(context));
        values.put("timestamp", timestamp);

        StringBuilder content = new StringBuilder();
        List<BeaconManager.ReportEntry> entries = new ArrayList<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            entries.add(new BeaconManager.ReportEntry(entry.getKey(), entry.getValue()));
            if (content.length() > 0) {
                content.append('&');
            }
            // For app_key=k, timestamp=1 and version=2 the signed text is
            // app_key=k&timestamp=1&version=2. Values are not URL-encoded, and a null extra value
            // appears as "null".
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // With a null or empty secret the list is sent without a sign entry.
        if (!TextUtils.isEmpty(appSecret)) {
            entries.add(new BeaconManager.ReportEntry("sign", BeaconUtils.hmacSha1(appSecret, content.toString())));
        }
        // The field is replaced by a fully built list rather than filled in place.
        reports = entries;
        manager.dispatchEvent(new BeaconManager.BeaconEvent("collect", timestamp));
    }

    List<BeaconManager.ReportEntry> getReports() {
        return reports;
    }
}
