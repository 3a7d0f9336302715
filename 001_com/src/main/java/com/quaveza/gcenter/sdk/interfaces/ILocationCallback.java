/*
 * Location result: a GCGpsEntity on success, or an error code and message.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.sdk.entities.GCGpsEntity;

/**
 * 定位回调
 */
public interface ILocationCallback {

    void success(GCGpsEntity entity);

    void failure(int code, String message);
}
