/*
 * Receives start and stop notices dispatched to each registered lifecycle listener.
 */
package com.melrelor.doctor.event;

public interface LifecycleListener {

    void onStart();

    void onStop();

}
