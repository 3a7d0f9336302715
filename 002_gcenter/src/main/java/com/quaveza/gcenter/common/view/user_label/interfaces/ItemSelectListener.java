/*
 * Callback for a selection in a list, giving the position and the item.
 */
package com.quaveza.gcenter.common.view.user_label.interfaces;

public interface ItemSelectListener<T> {

    void onItemClick(int position, T model);
}
