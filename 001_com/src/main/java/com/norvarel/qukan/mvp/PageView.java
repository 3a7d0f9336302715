/*
 * Declares what a page's view side must provide: its activity, arguments and content view or
 * layout, page lifecycle callbacks, showing content or an error, saving and restoring state in
 * bundles, and handling model change events.
 */
package com.norvarel.qukan.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface PageView {

    Activity getActivity();

    Bundle getPageArguments();

    int getLayoutId();

    View getContentView();

    void setContentView(View contentView);

    // ---页面控制----
    void onStartPage();

    void onStopPage();

    void onDestroyPage();

    void onResumePage();

    void onPausePage();

    // ---状态控制----
    void onShowContent();

    boolean isContentReady();

    // ---状态设置----
    void showError(String desc);


    // ---状态恢复----
    void onRestoreState(Bundle bundle);

    void onSaveState(Bundle bundle);

    // ---数据变更----
    void onModelChanged(Model.ModelChangeEvent event);


}
