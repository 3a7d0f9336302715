/*
 * Converts an AMapLocation into a GCLocationModel by copying latitude, longitude and city; loc
 * must be non-null.
 */
package com.quaveza.gcenter.location.utils;

import com.amap.api.location.AMapLocation;
import com.quaveza.gcenter.base.location.GCLocationModel;

public class Utils {

    /**
     * 高德定位结果转为 GCLocationModel
     */
    public static GCLocationModel transform(AMapLocation loc) {
        return GCLocationModel.newBuilder()
                .setLatitude(loc.getLatitude())
                .setLongitude(loc.getLongitude())
                .setCity(loc.getCity())
                .build();
    }
}
