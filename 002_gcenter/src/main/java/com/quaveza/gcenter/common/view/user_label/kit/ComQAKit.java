/*
 * Answer option shown as plain text, styled by its checked state and by the gender style.
 */
package com.quaveza.gcenter.common.view.user_label.kit;

import android.content.Context;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;

/**
 * 普通题选项：文字
 */
public class ComQAKit extends BaseQAKit {

    private final TextView tvAnswer;

    public ComQAKit(Context context) {
        super(context, R.layout.gc_sdk_base_layout_question_kit_common);
        tvAnswer = findViewById(R.id.tv_answer);
    }

    @Override
    protected void refreshStyle() {
        // A null answer shows empty text and does not fail.
        tvAnswer.setText(answer == null ? "" : answer.subject);
        // A checked option gets a blue background and color in man style and a pink one otherwise.
        // Unchecked options use one neutral style whatever the gender style.
        if (checked) {
            tvAnswer.setBackgroundResource(manStyle ? R.drawable.gc_sdk_base_answer_text_select_blue
                    : R.drawable.gc_sdk_base_answer_text_select_pink);
            tvAnswer.setTextColor(getResources().getColor(manStyle ? R.color.gc_sdk_base_color_quest_select_mam
                    : R.color.gc_sdk_base_color_quest_select_female));
        } else {
            tvAnswer.setBackgroundResource(R.drawable.gc_sdk_base_answer_text_common);
            tvAnswer.setTextColor(getResources().getColor(R.color.gc_sdk_base_color_quest_un_select));
        }
    }
}
