/*
 * Entry for initialising third-party DSP adapter modules with a Context and a Bundle.
 */
package com.quaveza.gcenter.sdk.ads;

import android.content.Context;
import android.os.Bundle;

/**
 * 三方DSP(广点通、穿山甲、快手)适配模块的初始化入口
 */
public interface IDsproxyDelegate {

    void init(Context context, Bundle bundle);
}
