/*
 * Starts BeaconManager under Robolectric and inspects the entries its report listener receives.
 * The first test rebuilds the signature from the reported entries with the JDK's HmacSHA1 to check
 * signing. The second moves the shadow system clock forward to check that each interval triggers
 * another collection carrying the app's versionName.
 */
package com.norvarel.qukan.beacon.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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
        // The latch lets the test wait up to five seconds for the first report.
        final CountDownLatch latch = new CountDownLatch(1);
        // A TreeMap keeps the entries sorted by key, the order in which the signed content is
        // rebuilt below.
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

        // The sign entry is removed first because it is not part of the content it signs.
        String sign = report.remove("sign");
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> e : report.entrySet()) {
            // The content is key=value pairs joined by &, for example app_key=key&channel=qtt&… in
            // key order.
            if (content.length() > 0) content.append('&');
            content.append(e.getKey()).append('=').append(e.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret".getBytes(), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        // Each byte becomes two lower-case hex digits, so a 20-byte SHA-1 MAC gives 40 characters.
        for (byte b : mac.doFinal(content.toString().getBytes())) hex.append(String.format("%02x", b));
        assertEquals(hex.toString(), sign);
    }

    @Test
    public void eachIntervalCollectsAgainWithTheAppsVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the versionName that the package manager reports for the test app.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "4.0.4";
        BeaconManager manager = new BeaconManager.BeaconBuilder().setAppKey("key").setIntervalMillis(60000).build();
        final List<String> versions = Collections.synchronizedList(new ArrayList<String>());
        manager.registerReportListener(new BeaconManager.ReportListener() {
            @Override
            public void onReport(List<BeaconManager.ReportEntry> reports) {
                for (BeaconManager.ReportEntry entry : reports) {
                    if ("version".equals(entry.key)) versions.add(entry.value);
                }
            }
        });
        manager.start(app);
        // The first report comes from start itself. Each later one follows a one-minute advance of
        // the clock, matching the 60000 ms interval.
        for (int expected = 1; expected <= 3; expected++) {
            if (expected > 1) ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
            // Polls up to 250 times at 20 ms, about five seconds, for the expected count before
            // moving on.
            for (int i = 0; i < 250 && versions.size() < expected; i++) Thread.sleep(20);
        }
        assertEquals(Arrays.asList("4.0.4", "4.0.4", "4.0.4"), versions);
    }
}
