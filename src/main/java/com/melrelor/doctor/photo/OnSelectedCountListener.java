/*
 * Callback that receives the new number of selected grid images each time it changes.
 */
package com.melrelor.doctor.photo;

public abstract interface OnSelectedCountListener {
    public abstract void onSelectedCountChanged(int count);
}
