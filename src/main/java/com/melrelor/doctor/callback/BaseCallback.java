/*
 * Declares the layout, data and title hooks a screen implements.
 */
package com.melrelor.doctor.callback;

public interface BaseCallback {

    int getLayoutId();

    void initData();

    void setupTitle();

}
