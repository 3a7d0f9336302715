/*
 * Eagerly created singleton that reports the current network as a numeric type and gives the
 * carrier name, both read through the global App context.
 */
package com.norvarel.qukan.network.dns.status;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.NetworkUtil;

/**
 * 网络状态：类型编号 0 无网络，1 wifi，2/3/4 对应 2g/3g/4g，255 未知
 */
public class NetStatusManager {

    private static final NetStatusManager instance = new NetStatusManager();

    private NetStatusManager() {
    }

    public static NetStatusManager getInstance() {
        return instance;
    }

    public int getNetworkType() {
        // Maps NetworkUtil's network label to its numeric code; any label outside the listed five,
        // for example "5g", yields 255.
        switch (NetworkUtil.getNetwork(App.get())) {
            case "none":
                return 0;
            case "wifi":
                return 1;
            case "2g":
                return 2;
            case "3g":
                return 3;
            case "4g":
                return 4;
            default:
                return 255;
        }
    }

    public String getCarrierName() {
        Context context = App.get();
        // Every path returns a non-null string: a missing context, telephony service or operator
        // name all give "", so callers need no null check.
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
