/*
 * Checks four HTTP DNS helpers under Robolectric: request signing, the persisted enable flag,
 * crash reporting, and the network type and carrier reported by NetworkState. Network conditions
 * are set through Robolectric shadows of ConnectivityManager and TelephonyManager.
 */
package com.norvarel.qukan.httpdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.norvarel.framework.core.common.App;
import com.norvarel.qukan.network.info.NetworkState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpDnsTest {

    @Test
    public void signerHashesIdKeyAndTimestamp() throws Exception {
        RequestSigner.setSignKey("k1");
        // The signature is the MD5 of id, key and timestamp joined by '-', here "req-k1-100".
        byte[] md5 = MessageDigest.getInstance("MD5").digest("req-k1-100".getBytes("UTF-8"));
        // %032x on a positive BigInteger gives 32 lower-case hex digits and keeps leading zeros.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), RequestSigner.sign("req", "100"));
        // A blank id yields an empty signature.
        assertEquals("", RequestSigner.sign(" ", "100"));
    }

    @Test
    public void enabledFlagIsKeptInPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        HttpDnsConfig.init(app);
        HttpDnsConfig.setEnabled(false);
        // The flag is written to the private preferences file httpdns_config_enable under
        // key_enable.
        assertFalse(app.getSharedPreferences("httpdns_config_enable", Context.MODE_PRIVATE).getBoolean("key_enable", true));
        // Running init again shows that isEnabled is read back from that file, not only held in
        // memory.
        HttpDnsConfig.init(app);
        assertFalse(HttpDnsConfig.isEnabled());
        HttpDnsConfig.setEnabled(true);
        assertTrue(HttpDnsConfig.isEnabled());
    }

    @Test
    public void crashHandlerReportsThroughReportManager() {
        // The handler is called directly, and its exception message must appear in the first log
        // line under the HttpDnsReport tag.
        new CrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("dns boom"));
        assertTrue(ShadowLog.getLogsForTag("HttpDnsReport").get(0).msg.contains("dns boom"));
    }

    @Test
    public void networkStateNamesTheNetworkType() {
        Application app = RuntimeEnvironment.getApplication();
        App.setApplicationContext(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Wi-Fi maps to "wifi", a mobile network of LTE subtype to "4g", and no active network to
        // "unknown".
        assertEquals("wifi", NetworkState.getInstance().getNetworkType());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        assertEquals("4g", NetworkState.getInstance().getNetworkType());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("unknown", NetworkState.getInstance().getNetworkType());

        // The carrier name is the operator name that TelephonyManager reports.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("CMCC");
        assertEquals("CMCC", NetworkState.getInstance().getCarrierName());
    }
}
