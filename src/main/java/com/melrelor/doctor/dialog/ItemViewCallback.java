package com.melrelor.doctor.dialog;

import android.view.View;

/**
 * Receives the dialog and the view that raised the item event.
 */
public interface ItemViewCallback {
    /**
     * 数据项操作事件回调
     * 
     * @param dialog 对话框
     * @param button 操作按钮
     */
    public void onItemView(PopupDialog dialog, View button);
}
