/*
 * Receives each string message broadcast to registered message listeners.
 */
package com.melrelor.doctor.event;

/**
 * App 消息事件监听器
 */
public interface MessageListener {

    void onMessage(String msg);

}
