/*
 * Callback interface whose single method receives the PopupDialog concerned.
 */
package com.melrelor.doctor.dialog;

public interface LoadedCallback {
    public void onLoaded(PopupDialog dialog);
}
