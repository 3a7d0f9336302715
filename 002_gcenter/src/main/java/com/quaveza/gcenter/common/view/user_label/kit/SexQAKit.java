/*
 * Gender answer option with an icon and a title. The answer value decides which gender the icon
 * shows, and the checked state picks between its selected and plain versions.
 */
package com.quaveza.gcenter.common.view.user_label.kit;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;

/**
 * 性别题选项：图标 + 文字，answer 为 "1" 表示男
 */
public class SexQAKit extends BaseQAKit {

    private final ImageView ivIcon;
    private final TextView tvTitle;

    public SexQAKit(Context context) {
        super(context, R.layout.gc_sdk_base_layout_question_kit_sex);
        ivIcon = findViewById(R.id.answer_icon);
        tvTitle = findViewById(R.id.answer_title);
    }

    @Override
    protected void refreshStyle() {
        // Any answer value other than "1", and also a null answer, gets the female icon.
        boolean man = answer != null && "1".equals(answer.answer);
        tvTitle.setText(answer == null ? "" : answer.subject);
        if (man) {
            ivIcon.setImageResource(checked ? R.drawable.gc_icon_man_selected : R.drawable.gc_icon_man);
        } else {
            ivIcon.setImageResource(checked ? R.drawable.gc_icon_female_selected : R.drawable.gc_icon_female);
        }
        // Only the checked state decides the title color.
        tvTitle.setTextColor(getResources().getColor(checked ? R.color.gc_sdk_base_color_quest_select
                : R.color.gc_sdk_base_color_quest_un_select));
    }
}
