package com.melrelor.doctor.dialog;

/**
 * Receives the dialog that a refresh was requested from.
 */
public interface RefreshCallback {
    /**
     * 刷新操作事件回调
     * 
     * @param dialog 对话框
     */
    public void onRefresh(PopupDialog dialog);
}
