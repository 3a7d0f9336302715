/*
 * Two-button message dialog that is configured through its nested Builder. The builder only stores
 * the title, message, button texts, visibility flags, close icon and listeners; build then creates
 * the dialog and applies each value through private setters. The constructor inflates the layout
 * and looks up all views, so every setter can assume its view exists. Back press and outside
 * touches cannot cancel it, so closing depends on the supplied listeners or on code that calls
 * dismiss.
 */
package com.quaveza.gcenter.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;

public class GCCommonDialog extends LiteForceDialog {
    private TextView mTitle;
    private TextView mContent;
    private TextView mBtLeft, mBtRight;
    private ImageView mClose;

    /**
     * Uses the shared translucent dialog style; only build calls this.
     */
    private GCCommonDialog(Context context) {
        this(context, R.style.GCSdkBaseAlphaDialog);
    }

    private GCCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // View lookup must follow setContentView, and both must finish before any builder value is
        // applied.
        onCreateView();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onCreateView() {
        setContentView(R.layout.gc_sdk_base_dialog_common);
        mTitle = (TextView) findViewById(R.id.dt_com_title);
        mContent = (TextView) findViewById(R.id.dt_com_desc);
        mBtLeft = (TextView) findViewById(R.id.bt_com_left);
        mBtRight = (TextView) findViewById(R.id.bt_com_right);
        mClose = (ImageView) findViewById(R.id.iv_com_close);
    }


    /**
     * Builder settings below.
     */
    private void setCloseIcon(int iconResId) {
        // Zero means no icon was chosen, so the layout's own image stays.
        if (iconResId != 0) mClose.setImageResource(iconResId);
    }

    private void setContent(String msg) {
        // Null means unset. This setter and the text and listener setters below keep the layout's
        // default instead of clearing it.
        if (msg != null) mContent.setText(msg);
    }

    private void setCloseClickListener(View.OnClickListener closeClickListener) {
        if (closeClickListener != null) mClose.setOnClickListener(closeClickListener);
    }

    private void setMTitle(String title) {
        if (title != null) mTitle.setText(title);
    }

    private void setLeftBtn(String str) {
        if (str != null) mBtLeft.setText(str);
    }

    private void setRightBtn(String str) {
        if (str != null) mBtRight.setText(str);
    }

    private void setLeftClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) mBtLeft.setOnClickListener(onClickListener);
    }

    private void setRightClickListener(View.OnClickListener onClickListener) {
        if (onClickListener != null) mBtRight.setOnClickListener(onClickListener);
    }

    private void setShowListener(DialogInterface.OnShowListener showListener) {
        if (showListener != null) setOnShowListener(showListener);
    }


    private void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dismissListener != null) setOnDismissListener(dismissListener);
    }

    private void setCloseBtnHidden(boolean hidden) {
        // GONE also removes the view from layout, so a hidden control frees its space instead of
        // leaving a gap.
        mClose.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void setRightBtnHidden(boolean hidden) {
        mBtRight.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void setLeftBtnHidden(boolean hidden) {
        mBtLeft.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds settings until build. Each build call makes a new dialog from the current values, so
     * one builder can produce several dialogs.
     */
    public static class Builder {
        private Context context;
        /**
         * Zero by default, which keeps the layout's icon.
         */
        private int closeIconResId;
        private String title;
        private String msg;
        // 左边Btn的文字
        private String leftBtn;
        // 右边Btn的文字
        private String rightBtn;
        // 左边Btn是否隐藏
        private boolean hideLeft;
        // 右边Btn是否隐藏
        private boolean hideRight;
        // Close按钮是否隐藏
        private boolean hideClose;

        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;
        private View.OnClickListener leftClickListener, rightClickListener, closeClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        public Builder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        public Builder setCloseClickListener(View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
            return this;
        }

        public Builder setCloseIconResId(int closeIconResId) {
            this.closeIconResId = closeIconResId;
            return this;
        }

        public Builder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder setLeftBtn(String leftBtn) {
            this.leftBtn = leftBtn;
            return this;
        }

        public Builder setRightBtn(String rightBtn) {
            this.rightBtn = rightBtn;
            return this;
        }

        public Builder setHideLeft(boolean hideLeft) {
            this.hideLeft = hideLeft;
            return this;
        }

        public Builder setHideRight(boolean hideRight) {
            this.hideRight = hideRight;
            return this;
        }

        public Builder setHideClose(boolean hideClose) {
            this.hideClose = hideClose;
            return this;
        }

        public GCCommonDialog build() {

            // The constructor has already inflated the views, so the setters below can run
            // immediately.
            GCCommonDialog commonDialog = new GCCommonDialog(context);

            commonDialog.setCloseIcon(closeIconResId);
            commonDialog.setMTitle(title);
            commonDialog.setContent(msg);
            commonDialog.setLeftBtn(leftBtn);
            commonDialog.setRightBtn(rightBtn);
            commonDialog.setLeftClickListener(leftClickListener);
            commonDialog.setRightClickListener(rightClickListener);
            commonDialog.setShowListener(showListener);
            commonDialog.setDismissListener(dismissListener);

            // The hide flags default to false, so both buttons and the close icon stay visible
            // unless hidden explicitly.
            commonDialog.setLeftBtnHidden(hideLeft);
            commonDialog.setRightBtnHidden(hideRight);
            commonDialog.setCloseBtnHidden(hideClose);
            commonDialog.setCloseClickListener(closeClickListener);

            return commonDialog;
        }
    }
}
