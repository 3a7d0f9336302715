/*
 * Date helpers for comparing millisecond timestamps.
 */
package com.quaveza.gcenter.common.utils;

import java.util.Calendar;

public class TimeUtils {

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares calendar fields in the device's default time zone, so a change of zone can
        // change the result.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 两个时间相隔的分钟数
     */
    public static long timeInterval(long startTime, long endTime) {
        // Integer division truncates toward zero: 150000 ms gives 2, and a start after the end
        // gives a negative count.
        return (endTime - startTime) / (60 * 1000);
    }
}
