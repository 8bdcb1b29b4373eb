/*
 * Callback interface with one method that receives the PopupDialog concerned.
 */
package com.melrelor.doctor.dialog;

/**
 * 对话选择结束回调
 * 
 * 
 */
public interface ResultCallback {
    void onResult(PopupDialog dialog);
}
