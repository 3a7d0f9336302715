package com.quaveza.gcenter.common.beans;

/**
 * 开屏公告列表
 */
public class GCNoticeModel {
}
