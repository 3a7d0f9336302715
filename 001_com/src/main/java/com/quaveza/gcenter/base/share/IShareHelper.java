/*
 * Sharing module contract, wrapped by GCFunShareProxy. One share overload takes a GCShareObj and
 * channel name; the other takes raw content, an image path and a channel map.
 */
package com.quaveza.gcenter.base.share;

import android.app.Activity;

import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import java.util.HashMap;

/**
 * 分享模块
 */
public interface IShareHelper {

    void initShare();

    void share(Activity activity, GCShareObj shareObj, String channelName, IShareCallBack shareCallBack);

    void share(Activity activity, String shareContent, String shareImagePath, HashMap<String, String> shareChanelMap, IShareCallBack shareCallBack);
}
