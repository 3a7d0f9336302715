/*
 * Builds a non-cancellable dialog that takes a name and a card number and passes them to
 * GCIdentifyHelper for checking. Builder collects texts, visibility flags, listeners and a
 * Callback, and build() passes the builder into the constructor, which inflates and wires the
 * views at once. Texts, visibility and listeners are copied into the views only during
 * construction. builder.callback is read each time a click or result arrives, so setCallback still
 * takes effect after build(). Pressing Done on the card keyboard runs the check, and its outcome
 * reaches identifySuccess or identifyFailure.
 */
package com.quaveza.gcenter.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.model.GCIdentifyHelper;
import com.quaveza.gcenter.common.utils.GCEditTextUtils;

public class GCIdentifyDialog extends LiteForceDialog {

    private EditText etName;
    private EditText etCard;

    private final Builder builder;

    private GCIdentifyDialog(Context context, Builder builder) {
        this(context, R.style.GCSdkBaseAlphaDialog, builder);
    }

    private GCIdentifyDialog(Context context, int themeResId, Builder builder) {
        super(context, themeResId);
        this.builder = builder;
        // Views are built inside the constructor, so the dialog is fully wired when build()
        // returns and before it is shown. The two calls after it stop back press and outside
        // touches from closing it, so only code that handles the Callback can dismiss it.
        onCreateView();

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void onCreateView() {
        setContentView(R.layout.gc_sdk_base_dialog_identify);
        TextView mTitle = findViewById(R.id.dt_text_title);
        TextView mContent = findViewById(R.id.dt_text_desc);
        etName = findViewById(R.id.et_identify_name);
        etCard = findViewById(R.id.et_identify_card);
        TextView mBtLeft = findViewById(R.id.dt_text_cancel);
        TextView mBtRight = findViewById(R.id.dt_text_confirm);


        etName.setMaxLines(1);
        etName.setInputType(InputType.TYPE_CLASS_TEXT);
        etName.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        GCEditTextUtils.setNoNullFilter(etName);

        etCard.setMaxLines(1);
        etCard.setInputType(InputType.TYPE_CLASS_TEXT);
        // The text class is set first and the number class is then applied with setRawInputType.
        // This switches the keyboard to a numeric layout but keeps the text key listener, so
        // non-digit characters are still accepted.
        etCard.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        etCard.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN);
        etCard.setImeActionLabel("完成", EditorInfo.IME_ACTION_DONE);
        // setMaxEms only limits the field's width; the 18-character length limit comes from the
        // filter below.
        etCard.setMaxEms(18);
        GCEditTextUtils.showSoftInput(etName);
        GCEditTextUtils.setNoNullFilter(etCard);
        // Replaces the filter array with its current first entry plus an 18-character cap. It must
        // run after setNoNullFilter(etCard), because getFilters()[0] needs at least one filter
        // already installed.
        etCard.setFilters(new InputFilter[]{etCard.getFilters()[0], new InputFilter.LengthFilter(18)});

        etCard.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && short-circuits, only the Done action runs the check. Returning false,
                // for other actions or when the check returns false, leaves the event to the
                // TextView's default handling.
                return actionId == EditorInfo.IME_ACTION_DONE && checkAndSendIdentification();
            }
        });

        mBtLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the dialog; each click is only forwarded, and with no
                // callback set it does nothing.
                if (builder.callback != null) {
                    builder.callback.onLeftBtnClick();
                }
            }
        });

        mBtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.callback != null) {
                    builder.callback.onRightBtnClick();
                }
            }
        });

        mTitle.setText(builder.title);
        mContent.setText(builder.msg);
        mBtLeft.setText(builder.leftBtn);
        mBtRight.setText(builder.rightBtn);

        mBtLeft.setVisibility(builder.hideLeftBtn?View.GONE:View.VISIBLE);
        mBtRight.setVisibility(builder.hideRightBtn?View.GONE:View.VISIBLE);

        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }

        if (builder.showListener != null) {
            setOnShowListener(builder.showListener);
        }

        // Hiding the input rows does not clear etName or etCard, and checkAndSendIdentification
        // still reads both.
        if (builder.hideEditField) {
            findViewById(R.id.field_et_name).setVisibility(View.GONE);
            findViewById(R.id.field_et_card).setVisibility(View.GONE);
        }
    }


    /**
     * Passes the untrimmed text of both fields to GCIdentifyHelper and returns whatever that
     * helper returns. The helper's success and failure messages go to identifySuccess and
     * identifyFailure when a callback is set. The method is public, so a caller holding the dialog
     * can also run the check, for example from onRightBtnClick.
     */
    public boolean checkAndSendIdentification() {
        return GCIdentifyHelper.checkAndSendIdentification(getContext(),
                etName.getEditableText().toString(),
                etCard.getEditableText().toString(),
                new GCIdentifyHelper.IdentifyCallback() {
                    @Override
                    public void success(String msg) {
                        if (builder.callback != null) {
                            builder.callback.identifySuccess(msg);
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        if (builder.callback != null) {
                            builder.callback.identifyFailure(msg);
                        }
                    }
                });
    }

    public static class Builder {

        /**
         * Texts default to empty strings, so an unset title or label replaces the layout's text
         * with blank.
         */
        private String title = "";
        private DialogInterface.OnShowListener showListener;
        private DialogInterface.OnDismissListener dismissListener;
        private CharSequence msg = "";
        private String leftBtn = "";
        private String rightBtn = "";
        private Callback callback;
        private final Context context;
        private boolean hideEditField = false;
        private boolean hideLeftBtn = false;
        private boolean hideRightBtn = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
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

        public Builder setMsg(CharSequence msg) {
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

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setHideEditField(boolean hideEditField) {
            this.hideEditField = hideEditField;
            return this;
        }

        public Builder setHideLeftBtn(boolean hideLeftBtn){
            this.hideLeftBtn = hideLeftBtn;
            return this;
        }

        public Builder setHideRightBtn(boolean hideRightBtn){
            this.hideRightBtn = hideRightBtn;
            return this;
        }


        /**
         * Every dialog built here keeps a reference to this same builder, so a later setCallback
         * reaches all of them.
         */
        public GCIdentifyDialog build() {
            return new GCIdentifyDialog(context, this);
        }
    }

    /**
     * Every method has an empty default body, so a subclass overrides only the events it needs.
     */
    public abstract static class Callback {
        public void onLeftBtnClick() {

        }

        public void onRightBtnClick() {
        }

        public void identifySuccess(String successInfo) {

        }

        public void identifyFailure(String errorInfo) {
        }
    }
}
