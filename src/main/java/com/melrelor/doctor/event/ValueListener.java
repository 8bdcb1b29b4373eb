/*
 * Receives a string key with an integer value in a single call.
 */
package com.melrelor.doctor.event;

public interface ValueListener {
    void onValue(String key, int value);
}
