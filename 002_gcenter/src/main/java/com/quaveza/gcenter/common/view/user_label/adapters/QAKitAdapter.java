/*
 * Single-choice answer list for one question, built on GCEqualLayout's adapter: it holds the
 * answers, the selected index and a style flag. After each layout rebuild it gathers the kit views
 * just created and binds each one to its answer, style, checked state and a click handler. A click
 * re-checks every kit and notifies the listener.
 */
package com.quaveza.gcenter.common.view.user_label.adapters;

import android.content.Context;
import android.view.View;

import com.quaveza.gcenter.common.view.user_label.interfaces.ItemSelectListener;
import com.quaveza.gcenter.common.view.user_label.kit.BaseQAKit;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.sdk.view.GCEqualLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一道题的选项(单选)：getView 生成选项视图，布局重建后绑定数据与点击
 */
public abstract class QAKitAdapter<T extends BaseQAKit> extends GCEqualLayout.Adapter {

    protected Context context;
    /**
     * kits holds the views made by the last rebuild in creation order; kit i is bound to answer i.
     */
    private final ArrayList<Answer> data = new ArrayList<>();
    private final ArrayList<BaseQAKit> kits = new ArrayList<>();
    /**
     * -1 means nothing is selected.
     */
    private int selectIndex = -1;
    private boolean isManStyle = true;
    private ItemSelectListener<Answer> itemSelectCallback;

    public QAKitAdapter(Context context) {
        this.context = context;
    }

    /**
     * Subclasses create one kit per position; notifyDataSetChanged relies on kits made here being
     * gathered through BaseQAKit.collectCreated.
     */
    @Override
    public abstract T getView(int position);

    @Override
    public int getCount() {
        return data.size();
    }

    public void setData(List<Answer> answers) {
        data.clear();
        if (answers != null) {
            data.addAll(answers);
        }
        // Reset because the old index would point into the previous list.
        selectIndex = -1;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Registers the kits list before the parent rebuild so the views it creates are collected,
        // and the finally clears that registration even if the rebuild throws.
        kits.clear();
        BaseQAKit.collectCreated(kits);
        try {
            super.notifyDataSetChanged();
        } finally {
            BaseQAKit.collectCreated(null);
        }
        // Binds only up to the shorter of the two lists, so a view count that differs from the
        // answer count causes no index error.
        for (int i = 0; i < kits.size() && i < data.size(); i++) {
            bind(i);
        }
    }

    private void bind(final int position) {
        BaseQAKit kit = kits.get(position);
        kit.setAnswer(data.get(position));
        kit.setManStyle(isManStyle);
        kit.setChecked(position == selectIndex);
        // Each listener captures its own position, so a click selects that kit's index.
        kit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
    }

    private void select(int position) {
        // Clicking the already selected item still notifies the listener.
        selectIndex = position;
        for (int i = 0; i < kits.size(); i++) {
            kits.get(i).setChecked(i == position);
        }
        if (itemSelectCallback != null) {
            itemSelectCallback.onItemClick(position, data.get(position));
        }
    }

    public void setItemSelectCallback(ItemSelectListener<Answer> itemSelectCallback) {
        this.itemSelectCallback = itemSelectCallback;
    }

    public Answer getSelectAnswer() {
        return selectIndex >= 0 && selectIndex < data.size() ? data.get(selectIndex) : null;
    }

    public void setSelectAnswer(Answer answer) {
        // indexOf relies on Answer.equals; an answer not in the list gives -1 and unchecks every
        // kit, and no listener is called.
        selectIndex = data.indexOf(answer);
        for (int i = 0; i < kits.size(); i++) {
            kits.get(i).setChecked(i == selectIndex);
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Applies to the current kits now and to kits from later rebuilds through bind.
     */
    public void setIsManStyle(boolean isManStyle) {
        this.isManStyle = isManStyle;
        for (BaseQAKit kit : kits) {
            kit.setManStyle(isManStyle);
        }
    }
}
