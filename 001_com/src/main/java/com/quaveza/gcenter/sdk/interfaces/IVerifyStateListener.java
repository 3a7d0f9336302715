package com.quaveza.gcenter.sdk.interfaces;

/**
 * token获取状态变化监听
 */
public interface IVerifyStateListener {

    /**
     * @param state 0代表已经获取到token 1代表未完成token获取,-1代表获取token失败
     */
    void onVerifyStateChanged(int state);
}
