/*
 * Receives a no-argument notice each time a data change is dispatched.
 */
package com.melrelor.doctor.event;

public interface DataListener {

    void onDataChanged();

}
