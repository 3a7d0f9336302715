/*
 * Offers two EditText helpers: a filter that strips whitespace from any inserted text, and a call
 * that makes the field focusable, focuses it and then asks the input method to show the keyboard.
 */
package com.quaveza.gcenter.common.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class GCEditTextUtils {

    /**
     * 禁止输入空白字符
     */
    public static void setNoNullFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder out = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (!Character.isWhitespace(c)) out.append(c);
                }
                // Returning null keeps the input as typed; otherwise the stripped text replaces
                // it, so pasting a b becomes ab.
                return out.length() == end - start ? null : out.toString();
            }
        }});
    }

    public static void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Posted so that the keyboard request runs on a later pass of the view's message queue,
        // after focus has been requested.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
