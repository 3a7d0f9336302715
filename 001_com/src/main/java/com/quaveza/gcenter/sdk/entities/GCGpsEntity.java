/*
 * Location data returned to the game, copied field by field from a GCLocationModel by create,
 * which requires a non-null model.
 */
package com.quaveza.gcenter.sdk.entities;

import com.quaveza.gcenter.base.location.GCLocationModel;

/**
 * 返回给游戏的定位信息
 */
public class GCGpsEntity {

    public double latitude;
    public double longitude;
    public String city;

    public static GCGpsEntity create(GCLocationModel model) {
        GCGpsEntity entity = new GCGpsEntity();
        entity.latitude = model.getLatitude();
        entity.longitude = model.getLongitude();
        entity.city = model.getCity();
        return entity;
    }
}
