package com.melrelor.doctor.dialog;

import android.view.View;

/**
 * Receives the dialog, the item data, the view and the item's index.
 */
public interface ItemActionCallback {
    /**
     * 数据项操作事件回调
     * 
     * @param dialog 对话框
     * @param data 数据项
     * @param button 操作按钮
     * @param index 被操作数据项索引
     */
    public void onItemAction(PopupDialog dialog, Object data, View button, int index);
}
