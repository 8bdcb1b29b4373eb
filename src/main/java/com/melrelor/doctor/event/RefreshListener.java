/*
 * Receives a no-argument notice each time a refresh is dispatched.
 */
package com.melrelor.doctor.event;

public interface RefreshListener {

    void onRefresh();

}
