/*
 * Gets a single device location through the AMap location client and hands it to every callback
 * waiting for it. locate builds the client on its first call, queues the callback, and starts a
 * request. The listener converts a successful fix with Utils.transform, and dispatchLocation then
 * empties the queue, so each queued callback gets exactly one success or failure.
 */
package com.quaveza.gcenter.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quaveza.gcenter.base.interfaces.IBase2CallBack;
import com.quaveza.gcenter.base.location.GCLocationModel;
import com.quaveza.gcenter.base.location.ILocationHelper;
import com.quaveza.gcenter.location.utils.Utils;

import java.util.ArrayList;

public class GCLocationHelper implements ILocationHelper {
    /**
     * Created on the first locate call and reused for all later calls.
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * Callbacks waiting for the next result. The whole list is replaced with a new one on every
     * dispatch.
     */
    private ArrayList<IBase2CallBack<GCLocationModel>> callBacks = new ArrayList<>();

    /**
     * 定位监听
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A null result counts as a failure for every waiting callback.
            if (null == loc) {
                dispatchLocation(false, null);
            } else {
                // Error code 0 means success. Any other code fails all waiting callbacks.
                if (loc.getErrorCode() == 0) {
                    GCLocationModel model = Utils.transform(loc);
                    dispatchLocation(true, model);
                } else {
                    //定位失败时，可以通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                    dispatchLocation(false, null);
                    Log.e("AmapError", "location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    /**
     * Uses the application context so the client does not hold the caller's Activity. The once
     * options make each startLocation return a single fix.
     */
    private void initLocation(Context context) {
        //初始化定位
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
//初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果： 可单次定位
        mLocationOption.setOnceLocation(true);
//获取最近精度最高的一次定位结果：可单次最近定位
        mLocationOption.setOnceLocationLatest(true);
//设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
//设置定位请求超时时间为20秒
        mLocationOption.setHttpTimeOut(20000);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    private void addCallback(IBase2CallBack<GCLocationModel> iBase2CallBack) {
        // contains compares with equals, so the same callback queued twice before a result is
        // notified only once.
        if (callBacks.contains(iBase2CallBack)) {
            return;
        }

        callBacks.add(iBase2CallBack);
    }

    private void dispatchLocation(boolean success, final GCLocationModel data) {
        // The list is swapped before the loop. Callbacks registered from inside success or failure
        // then go into the new list and wait for the next request, instead of changing the list
        // being iterated, which would throw ConcurrentModificationException.
        ArrayList<IBase2CallBack<GCLocationModel>> pending = callBacks;
        callBacks = new ArrayList<>();
        for (final IBase2CallBack<GCLocationModel> callBack : pending) {
            if (null == callBack) {
                continue;
            }

            if (success) {
                // Success passes code 1 with the model. Failure passes code 0 and no data.
                callBack.success(1, data);
            } else {
                callBack.failure(0);
            }
        }
    }

    @Override
    public void locate(Context context, IBase2CallBack<GCLocationModel> iBase2CallBack) {
        // The context is used only on the first call. Contexts passed later are ignored.
        if (null == mLocationClient) {
            initLocation(context);
        }

        addCallback(iBase2CallBack);

        // Starts a request on every call, even if one is already running. Whichever result arrives
        // first serves every callback queued so far.
        mLocationClient.startLocation();
    }
}
