/*
 * Parses URL query strings into maps, fetches device identifiers from InnoMain, and tracks how
 * long the app is used each day. getTodayUseTime and storeUseTime share two preference keys, the
 * day of month of the last record and the accumulated time. The total resets whenever the stored
 * day differs from the current one.
 */
package com.quaveza.gcenter.base.utils;

import android.content.Context;

import com.inno.innosdk.pb.InnoMain;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.common.PreKeySet;

import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;

public class GCSdkTools {


    /**
     * 将URL转换成map格式
     */
    public static HashMap<String, String> url2map(String url) {
        // Example: "a.com/p?x=1&y=%20&z" yields url="a.com/p", x="1" and y=" ". z has no '=' and
        // is dropped. A query key named "url" replaces the base entry. Only the text between the
        // first and second '?' is parsed.
        HashMap<String, String> map = new HashMap<>();
        if (url == null) {
            return map;
        } else {
            String param[];
            url = url.trim();
            if (url.equals("")) {
                return map;
            } else {
                param = url.split("\\?");
                map.put("url", param[0]);
                if (param.length == 1) {
                    return map;
                }
            }
            param = param[1].split("&");
            for (String s : param) {
                // The limit of 2 keeps later '=' in the value, so "k=a=b" gives k="a=b".
                String temp[] = s.split("=", 2);
                if (temp.length > 1) {
                    // The one-argument URLDecoder.decode uses the platform default charset and
                    // turns '+' into a space.
                    map.put(temp[0], URLDecoder.decode(temp[1]));
                }
            }
            return map;
        }
    }

    public static String getSeed(Context mContext) {
        return InnoMain.getInnoValue(mContext).getInnoSeed();
    }

    public static String getSeed() {
        return getSeed(App.get());
    }

    public static String getTUid(Context mContext) {
        // A null context returns "0" without calling InnoMain. getSeed and getTk have no such
        // guard.
        if (mContext == null) {
            return "0";
        } else {
            return InnoMain.loadTuid(mContext);
        }
    }

    public static String getTUid() {
        return getTUid(App.get());
    }

    public static String getTk(Context context) {
        return InnoMain.getInnoValue(context).getTk();
    }

    public static String getTk() {
        return getTk(App.get());
    }

    /***
     * 返回当前用户是该月的第几天
     */
    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /***
     * 获取用户今天使用时长
     */
    public static Long getTodayUseTime() {
        long reTime = 0;
        try {
            // Returns 0 when the stored day differs from today, or when any exception occurs while
            // reading preferences.
            if (getCurrentDay() == PreferenceUtil.getInt(App.get(), PreKeySet.KEY_RECORD_DAY)) {
                reTime = PreferenceUtil.getLong(App.get(), PreKeySet.KEY_RECORD_TIME, 0L);
            }
            return reTime;
        } catch (Exception e) {
            return reTime;
        }
    }

    public static void storeUseTime(final long time) {
        // Runs on a new thread so the caller is not blocked. The class lock serialises the
        // read-add-write, so two concurrent stores cannot lose an increment. Example: with stored
        // day 12 and time 300, storing 60 on day 12 gives 360. Storing 60 on day 13 writes day 13
        // and time 60.
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (GCSdkTools.class) {
                    int currentDay = getCurrentDay();
                    int oldDay = PreferenceUtil.getInt(App.get(), PreKeySet.KEY_RECORD_DAY);
                    if (currentDay == oldDay) {
                        //同一天累计
                        long oldTime = PreferenceUtil.getLong(App.get(), PreKeySet.KEY_RECORD_TIME);
                        long newTime = oldTime + time;
                        PreferenceUtil.putLong(App.get(), PreKeySet.KEY_RECORD_TIME, newTime);
                    } else {
                        //跨越到第二天,旧值重写
                        PreferenceUtil.putInt(App.get(), PreKeySet.KEY_RECORD_DAY, currentDay);
                        PreferenceUtil.putLong(App.get(), PreKeySet.KEY_RECORD_TIME, time);
                    }
                }
            }
        }.start();
    }
}
