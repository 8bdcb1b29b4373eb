/*
 * Adds to the base screen hooks a notice that a view is ready.
 */
package com.melrelor.doctor.callback;

import android.view.View;

public interface ViewCallback extends BaseCallback {

    void onViewReady(View view);

}
