package com.quaveza.gcenter.sdk.share;

/**
 * 分享内容，交给分享模块
 */
public class GCShareObj {
}
