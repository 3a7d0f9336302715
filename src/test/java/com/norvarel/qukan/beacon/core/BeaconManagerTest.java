package com.norvarel.qukan.beacon.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeaconManagerTest {

    @Test
    public void startCollectsSignedEntriesForTheReportListener() throws Exception {
        BeaconManager manager = new BeaconManager.BeaconBuilder()
                .setAppKey(" key ")
                .setAppSecret("secret")
                .setExtraParams(Collections.singletonMap("channel", "qtt"))
                .build();
        final CountDownLatch latch = new CountDownLatch(1);
        final Map<String, String> report = new TreeMap<>();
        manager.registerReportListener(new BeaconManager.ReportListener() {
            @Override
            public void onReport(List<BeaconManager.ReportEntry> reports) {
                for (BeaconManager.ReportEntry entry : reports) report.put(entry.key, entry.value);
                latch.countDown();
            }
        });
        manager.start(RuntimeEnvironment.getApplication());
        assertTrue(latch.await(5, TimeUnit.SECONDS));

        assertEquals("key", report.get("app_key"));
        assertEquals("qtt", report.get("channel"));
        assertTrue(report.containsKey("version"));
        assertTrue(Long.parseLong(report.get("timestamp")) > 0);

        String sign = report.remove("sign");
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : report.entrySet()) {
            if (content.length() > 0) content.append('&');
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.toString().getBytes())) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), sign);
    }
}
