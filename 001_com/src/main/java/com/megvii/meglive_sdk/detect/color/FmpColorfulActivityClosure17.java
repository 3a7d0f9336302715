/*
 * Animator listener whose end callback first notifies the held activity, then counts endings in
 * the activity's own counter to choose a follow-up. The first end passes color index 2 to a
 * helper, and the second passes index 1 and then runs one more step.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.util.ColorCode;

final class  FmpColorfulActivityClosure17 extends AnimatorListenerAdapter {

    // 成员变量
    final FmpColorfulActivity activity;

    /*
     * 主构造器
     */
    FmpColorfulActivityClosure17(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    /*
     * 相关监听实现
     */

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        FmpColorfulActivity.access$9000(activity);

        // The counter lives on the activity, so it is shared with any other code using that
        // activity. From the third end onward, only the notification above runs.
        activity.animationEndCount++;

            // 按动画结束次数分别处理
            if (activity.animationEndCount == 1) {

                FmpColorfulActivity.access$10600(activity, ColorCode.fromIndex(2));
                return;
            }
            if (activity.animationEndCount == 2) {

                FmpColorfulActivity.access$10600(activity, ColorCode.fromIndex(1));

                FmpColorfulActivity.access$9300(activity);
            }
        
    }
    
}
