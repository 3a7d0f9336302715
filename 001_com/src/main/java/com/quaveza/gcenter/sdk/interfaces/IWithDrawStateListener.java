/*
 * Two outcomes with no arguments for the small-withdrawal flow: complete or fail.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 小额提现状态监听
 */
public interface IWithDrawStateListener {

    void onComplete();

    void onFail();
}
