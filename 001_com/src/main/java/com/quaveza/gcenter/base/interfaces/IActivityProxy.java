/*
 * Lets upper layers close the splash page through finish, which SplashActivity satisfies with
 * Activity.finish.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * 页面代理(开屏页)，上层可根据需要关闭
 */
public interface IActivityProxy {

    void finish();
}
