/*
 * Notified when a view such as the splash container is shown or hidden, with a message.
 */
package com.quaveza.gcenter.sdk.interfaces;

import android.view.View;

/**
 * 视图(开屏)展示、隐藏的监听
 */
public interface IGCViewStateListener {

    void show(View container, String message);

    void hide(View container, String message);
}
