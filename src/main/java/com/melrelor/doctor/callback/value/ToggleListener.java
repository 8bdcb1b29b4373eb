/*
 * Reports a switched boolean state to the listener in one call.
 */
package com.melrelor.doctor.callback.value;

/**
 * 切换监听
 */
public interface ToggleListener {

    void onToggle(boolean toggled);

}
