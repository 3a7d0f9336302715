/*
 * Ad video player module, set up through init with a Context.
 */
package com.quaveza.gcenter.base.ads;

import android.content.Context;

/**
 * 广告视频播放器模块
 */
public interface IAdPlayerManager {

    void init(Context context);
}
