/*
 * Builds the User-Agent string for the HTTP stack from several parts: the configured prefix,
 * OkHttp's own agent, OS and device data, the app version and, outside debug builds, the channel.
 * It also hands out the default header provider.
 */
package com.norvarel.framework.http.header;

import android.os.Build;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.http.basic.HeaderProvider;
import com.norvarel.framework.http.basic.HttpConfig;

import okhttp3.internal.Version;

public class HttpHeaders {

    public static final String HEADER_DEVICE_ID = "X-JF-DEVICEID";
    public static final String HEADER_APPOS = "X-JF-APPOS";
    private static final String SEPARATOR = ";";

    public static HeaderProvider createDefaultHeaders() {
        return new DefaultHeaders();
    }

    public static String buildUserAgent() {
        StringBuilder sb = new StringBuilder();

        String configuredPrefix = HttpConfig.getInstance().userAgentPrefix;
        if (!TextUtils.isEmpty(configuredPrefix)) {
            sb.append(configuredPrefix).append(SEPARATOR);
        }

        // Fields are joined with semicolons. The channel, added last, has no trailing separator.
        sb.append("retrofit/2.4.0 ").append(Version.userAgent()).append(SEPARATOR);
        sb.append("os/").append(Build.VERSION.RELEASE).append(" ").append(DeviceUtil.getPhoneMode()).append(" ").append(DeviceUtil.getDeviceBrand()).append(SEPARATOR);
        sb.append("device/").append(DeviceUtil.getDeviceCode(App.get())).append(SEPARATOR);
        sb.append("version/").append(AppUtil.getAppVersionName()).append(SEPARATOR);
        if (!App.debug) {
            sb.append("channel/").append(AppUtil.getDtu(App.get()));
        }

        // Removes runs of Chinese ideographs in the range U+4E00 to U+9FA5 from every field,
        // because OkHttp rejects header values that hold non-ASCII characters such as these.
        return sb.toString().replaceAll("[\\u4e00-\\u9fa5]+", "");
    }

}
