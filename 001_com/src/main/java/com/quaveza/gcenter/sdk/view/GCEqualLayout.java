/*
 * Lays out the views produced by an Adapter in one left-to-right row. setAdapter links the adapter
 * back to this layout and rebuilds the children, and notifyDataSetChanged on that adapter rebuilds
 * them again. onMeasure gives every child either an equal exact width or its own wrapped width.
 * onLayout places the children top-aligned, separated by childGap or, in wrap mode, by the
 * leftover space shared evenly between them.
 */
package com.quaveza.gcenter.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 等分布局：把 Adapter 提供的子View排成一行，子View之间间距相等(childGap，单位dp)。
 * wrapChildren 为 false 时子View等宽铺满一行；为 true 时子View保持自身宽度，剩余空间平分到间距中。
 */
public class GCEqualLayout extends ViewGroup {

    private int childGap;
    private boolean wrapChildren = true;
    private Adapter adapter;

    public GCEqualLayout(Context context) {
        super(context);
    }

    public GCEqualLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildGap(int gapDp) {
        // Converts dp to pixels with rounding; for 10 dp at density 2.75 that is 27.5 + 0.5,
        // giving 28 px.
        childGap = (int) (gapDp * getResources().getDisplayMetrics().density + 0.5f);
        requestLayout();
    }

    public void setWrapChildren(boolean wrapChildren) {
        this.wrapChildren = wrapChildren;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // The adapter keeps only this one back reference, so its notifyDataSetChanged rebuilds the
        // layout it was last attached to.
        adapter.layout = this;
        refresh();
    }

    private void refresh() {
        // Every child is removed and created again through getView, so no views are reused between
        // refreshes.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Equal width for the non-wrap mode: width 1080, no padding, gap 20 and 4 children give
        // (1080 - 60) / 4 = 255 px each.
        int childWidth = count == 0 ? 0 : (width - getPaddingLeft() - getPaddingRight() - childGap * (count - 1)) / count;
        int maxHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height);
            int childWidthSpec = wrapChildren ? getChildMeasureSpec(widthMeasureSpec, 0, LayoutParams.WRAP_CONTENT)
                    : MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
            child.measure(childWidthSpec, childHeightSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Width is always the spec size, whatever its mode; height wraps the tallest child plus
        // the vertical padding.
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int gap = childGap;
        if (wrapChildren && count > 1) {
            int used = 0;
            for (int i = 0; i < count; i++) {
                used += getChildAt(i).getMeasuredWidth();
            }
            // With 1000 px of content width and three children 400 px wide in total, each gap is
            // 600 / 2 = 300; the gap never drops below childGap.
            gap = Math.max(childGap, (r - l - getPaddingLeft() - getPaddingRight() - used) / (count - 1));
        }
        int x = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
        }
    }

    /**
     * 为 GCEqualLayout 提供子View；数据变化后调用 notifyDataSetChanged 重新生成
     */
    public abstract static class Adapter {
        private GCEqualLayout layout;

        public abstract int getCount();

        public abstract View getView(int position);

        public void notifyDataSetChanged() {
            if (layout != null) {
                layout.refresh();
            }
        }
    }
}
