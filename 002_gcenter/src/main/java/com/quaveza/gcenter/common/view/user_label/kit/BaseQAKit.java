/*
 * Base view for one answer option: each instance inflates its own layout into itself and redraws
 * through refreshStyle whenever its answer, checked state or gender style changes. A static list,
 * set through collectCreated, records every kit built while it is set.
 */
package com.quaveza.gcenter.common.view.user_label.kit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quaveza.gcenter.common.view.user_label.model.Answer;

import java.util.List;

/**
 * 问卷的一个选项视图：选中样式及男/女样式
 */
public abstract class BaseQAKit extends FrameLayout {

    protected Answer answer;
    protected boolean checked = false;
    protected boolean manStyle = true;

    // QAKitAdapter 重建布局期间收集新建的选项视图，随后绑定数据
    private static List<BaseQAKit> createdKits;

    /**
     * The list is shared by all kits until it is replaced, and passing null stops the collecting.
     */
    public static void collectCreated(List<BaseQAKit> kits) {
        createdKits = kits;
    }

    public BaseQAKit(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);
        // This constructor never calls refreshStyle, so a subclass can assign its fields after
        // super() before the first redraw.
        if (createdKits != null) {
            createdKits.add(this);
        }
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
        refreshStyle();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshStyle();
    }

    public void setManStyle(boolean manStyle) {
        this.manStyle = manStyle;
        refreshStyle();
    }

    protected abstract void refreshStyle();
}
