package com.quaveza.gcenter.common.provider;

import com.norvarel.qu.open.IH5LocaleBridge;

/**
 * QApp H5 运行时的宿主桥
 */
public class GCQAppBridge implements IH5LocaleBridge {
}
