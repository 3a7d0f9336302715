/*
 * Animator listener that, once an animation ends, calls back into the held activity through one of
 * its static helpers, passing that activity.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class  FmpColorfulActivityClosure10 extends AnimatorListenerAdapter {

    // 成员变量
    final FmpColorfulActivity activity;

    /*
     * 主构造器
     */
    FmpColorfulActivityClosure10(FmpColorfulActivity activity) {
        // The activity is kept only so the end callback can reach it.
        this.activity = activity;
    }

    /*
     * 相关监听实现
     */

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FmpColorfulActivity.access$8900(activity);
    }
    
}
