/*
 * Builds simple status views for a paged list. Each state is a centred TextView made by
 * createText. The fetching state stacks a ProgressBar above that text in a vertical LinearLayout.
 * A non-null tip replaces the default text, and the failed view turns a tap into a retry event
 * sent to the given observer.
 */
package com.norvarel.qukan.mvp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 页面状态视图：空闲、加载中、失败（点击重试）、没有更多
 */
public class PageStatusHelper {

    private final Context context;

    public PageStatusHelper(Context context) {
        this.context = context;
    }

    public View createIdleView() {
        return createText(null, "暂无内容");
    }

    public View createFetchingView(String tip, Model.ModelObserver observer) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        layout.addView(createText(tip, "加载中..."));
        return layout;
    }

    public View createFailedView(String tip, final Model.ModelObserver observer) {
        TextView view = createText(tip, "加载失败，点击重试");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new event stamped with the current time, passing 0 and "retry"
                // as its other arguments; observer must be non-null or the tap throws
                // NullPointerException.
                observer.onModelEvent(new Model.ModelChangeEvent(System.currentTimeMillis(), 0, "retry"));
            }
        });
        return view;
    }

    public View createNoMoreView(String tip) {
        return createText(tip, "没有更多了");
    }

    private TextView createText(String tip, String def) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Only a null tip falls back to the default; an empty tip is kept and gives a blank view.
        view.setText(tip != null ? tip : def);
        return view;
    }
}
