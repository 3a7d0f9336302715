/*
 * Location module: locate reports a GCLocationModel or a failure code through the IBase2CallBack.
 */
package com.quaveza.gcenter.base.location;

import android.content.Context;

import com.quaveza.gcenter.base.interfaces.IBase2CallBack;

/**
 * 定位模块
 */
public interface ILocationHelper {

    void locate(Context context, IBase2CallBack<GCLocationModel> iBase2CallBack);
}
