/*
 * Single-method callback delivering a status code together with typed data.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * 通用回调：状态码与数据
 */
public interface IBase1CallBack<T> {

    void onCallBack(int code, T data);
}
