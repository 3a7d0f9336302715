/*
 * Declares what an activity base offers: starting activities by class, with an optional request
 * code and bundle; showing and checking a loading indicator; setup hooks for data, views and
 * events; the layout resource to show; and page start, stop, resume and pause callbacks.
 */
package com.norvarel.qukan.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

public interface BaseActivityInterface {

    void startActivity(Class<? extends Activity> target);

    void startActivityForResult(Class<? extends Activity> target, int requestCode);

    void startActivityForResultWithBundle(Class<? extends Activity> target, int requestCode,
                                          Bundle bundle);

    void startActivityWithBundle(Class<? extends Activity> target,
                                        Bundle bundle);

    void setLoadingVisible(boolean visible);

    boolean isProgressShowing();

    void initData();

    void initView();

    void bindEvents();

    void onPageStart();

    void onPageStop();

    @LayoutRes
    int getLayoutId();

    void onPageResume();

    void onPagePause();

}
