/*
 * Reports the network type as a short label and the carrier name, reading both from
 * NetStatusManager on every call. It also holds a session id that is fixed once, when the single
 * shared instance is built.
 */
package com.norvarel.qukan.network.info;

import android.util.Log;

import com.norvarel.qukan.network.dns.status.NetStatusManager;

import java.util.Random;

public class NetworkState {

    private String sessionId;

    private NetworkState() {
        try {
            Random random = new Random();
            // The alphabet has exactly 62 characters, so nextInt(62) can reach every index from 0
            // to 61.
            String str="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";//str里包含62种字符
            char[] chars = new char[12];//生成所需长度的char数组
            // Builds a 12-character id, each character drawn from a java.util.Random that is not
            // cryptographically strong.
            for(int i=0;i<12;i++)
            {
                chars[i]=str.charAt(random.nextInt(62));//随机取一个字符
            }
            sessionId = new String(chars);//最后需要sessionId这个String类型，所以转化为String
        } catch (Exception e){
            // If generation throws, the exception is logged and sessionId stays null.
            Log.d("SessionTrackMgr", e.getMessage(), e);
        }
    }

    private static final class NetworkStateHolder {

        private static final NetworkState INSTANCE = new NetworkState();
    }

    public static NetworkState getInstance() {
        return NetworkStateHolder.INSTANCE;
    }

    public String getNetworkType() {
        int networkType = NetStatusManager.getInstance().getNetworkType();

        // For example, code 4 gives "4g" and 1 gives "wifi", while 0, 255 and any other code give
        // "unknown".
        switch (networkType) {
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            case 1:
                return "wifi";
            case 0:
            case 255:
            default:
                return "unknown";
        }
    }

    public String getCarrierName() {
        return NetStatusManager.getInstance().getCarrierName();
    }

    public String getSessionId() {
        return this.sessionId;
    }
}
