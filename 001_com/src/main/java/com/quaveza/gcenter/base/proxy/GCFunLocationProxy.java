/*
 * Keeps the device's last known location and fetches new fixes through an optional helper loaded
 * by class name. The single instance first seeds its in-memory model and timestamp from
 * PreferenceUtil. Each successful locate result is reported to the caller and then saved back to
 * both memory and preferences, if both coordinates are non-zero. createExtraBundle packages
 * whatever is currently held, together with two extra values, under the same keys used for
 * storage.
 */
package com.quaveza.gcenter.base.proxy;

import static com.quaveza.gcenter.base.common.PreKeySet.KEY_CHECK_RISK;
import static com.quaveza.gcenter.base.common.PreKeySet.KEY_LATITUDE;
import static com.quaveza.gcenter.base.common.PreKeySet.KEY_LOCATION_CITY;
import static com.quaveza.gcenter.base.common.PreKeySet.KEY_LOCATION_TIME;
import static com.quaveza.gcenter.base.common.PreKeySet.KEY_LONGITUDE;

import android.content.Context;
import android.os.Bundle;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.interfaces.IBase2CallBack;
import com.quaveza.gcenter.base.location.GCLocationModel;
import com.quaveza.gcenter.base.location.ILocationHelper;
import com.quaveza.gcenter.sdk.entities.GCGpsEntity;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;

/**
 * 定位仓库
 */
public class GCFunLocationProxy {

    private ILocationHelper locationHelper;
    /**
     * After construction this always refers to a model, either one built from cached values or an
     * empty one. createExtraBundle depends on that, because it reads the model without a null
     * check.
     */
    private GCLocationModel locationModel = null;
    /**
     * Holds the System.currentTimeMillis value from the last saveLoc call, not a time reported by
     * the location helper. It is 0 when nothing has been cached.
     */
    private long locTime = 0;

    private GCFunLocationProxy() {
        // 实例化定位实现
        try {
            // Any failure, including a missing class or a cast error, leaves locationHelper null.
            // locate then reports failure code 1 instead of throwing.
            locationHelper = (ILocationHelper) Class.forName("com.quaveza.gcenter.location.GCLocationHelper").newInstance();
        } catch (Exception e) {
            System.out.println("locate not support");
        }

        // 读取缓存中的配置
        try {
            // getParam is given a Double default of 0.0, and the result is unboxed by the cast. If
            // a stored value has another type, the cast throws, which drops to the empty-model
            // branch below.
            double lat = (double) PreferenceUtil.getParam(App.get(), KEY_LATITUDE, 0.0);
            double lon = (double) PreferenceUtil.getParam(App.get(), KEY_LONGITUDE, 0.0);
            String city = PreferenceUtil.getString(App.get(), KEY_LOCATION_CITY, "");
            locTime = PreferenceUtil.getLong(App.get(), KEY_LOCATION_TIME, 0);
            locationModel = GCLocationModel.newBuilder()
                    .setLatitude(lat)
                    .setLongitude(lon)
                    .setCity(city)
                    .build();
        } catch (Exception e) {
            System.out.println("locate local read fail");
            // Falls back to a model built with no values set, so the constructor assigns a model
            // on both paths. locTime keeps whatever value it reached before the failure.
            locationModel = GCLocationModel.newBuilder().build();
        }
    }

    private static class Inner {
        private static GCFunLocationProxy instance = new GCFunLocationProxy();
    }

    public static GCFunLocationProxy get() {
        return Inner.instance;
    }

    /**
     * 保存到缓存
     */
    private void saveLoc(GCLocationModel model) {
        // A fix is stored only when both coordinates are non-zero. A result with exactly 0
        // latitude or 0 longitude is ignored, and the previous cache is kept.
        if (model != null && model.getLatitude() != 0 && model.getLongitude() != 0) {
            locationModel = model;
            locTime = System.currentTimeMillis();
            // The coordinates go through setParam as doubles, matching the getParam reads in the
            // constructor. City and time use the typed putString and putLong calls.
            PreferenceUtil.setParam(App.get(), KEY_LATITUDE, model.getLatitude());
            PreferenceUtil.setParam(App.get(), KEY_LONGITUDE, model.getLongitude());
            PreferenceUtil.putString(App.get(), KEY_LOCATION_CITY, model.getCity());
            PreferenceUtil.putLong(App.get(), KEY_LOCATION_TIME, locTime);
        }
    }

    /**
     * 传递缓存的定位信息
     */
    public Bundle createExtraBundle() {
        Bundle bundle = new Bundle();
        // Uses the storage key names as Bundle keys, so a reader of this bundle uses KEY_LATITUDE
        // and the other PreKeySet constants to get the values.
        bundle.putDouble(KEY_LATITUDE, locationModel.getLatitude());
        bundle.putDouble(KEY_LONGITUDE, locationModel.getLongitude());
        bundle.putString(KEY_LOCATION_CITY, locationModel.getCity());
        bundle.putLong(KEY_LOCATION_TIME, locTime);
        bundle.putString("dtu_id", AppUtil.getDtu(App.get()));
        // Passes on the stored KEY_CHECK_RISK integer under the different name
        // "anti_spam_sdk_hit".
        bundle.putInt("anti_spam_sdk_hit", PreferenceUtil.getInt(App.get(), KEY_CHECK_RISK));
        return bundle;
    }

    /**
     * 获取上一次的纬度缓存值
     */
    public double getLat() {
        // Returns 0 when no model exists, which matches the 0.0 default used when reading the
        // cache.
        return locationModel == null ? 0 : locationModel.getLatitude();
    }

    /**
     * 获取上一次的经度缓存值
     */
    public double getLon() {
        return locationModel == null ? 0 : locationModel.getLongitude();
    }

    public void locate(Context context, final ILocationCallback callback) {
        if (locationHelper == null) {
            if (callback != null) {
                // Code 1 means no location helper is available. Helper failures and null results
                // below both use code 0, so callers can only tell these two cases apart by the
                // code.
                callback.failure(1, "locate not support");
            }
            return;
        }

        locationHelper.locate(context, new IBase2CallBack<GCLocationModel>() {
            @Override
            public void success(int code, GCLocationModel entity) {
                if (entity != null) {
                    if (callback != null) {
                        // The caller is notified before saveLoc runs. Inside the callback, getLat
                        // and getLon still return the previous cached values.
                        callback.success(GCGpsEntity.create(entity));
                    }
                    // The fix is saved even when the callback is null, so calling locate with no
                    // callback still refreshes the cache.
                    saveLoc(entity);
                } else {
                    if (callback != null) {
                        callback.failure(0, "locate failed with null");
                    }
                }
            }

            @Override
            public void failure(int code) {
                if (callback != null) {
                    // The helper's own failure code is not passed on; every helper failure reaches
                    // the caller as code 0.
                    callback.failure(0, "locate failed");
                }
            }
        });
    }
}
