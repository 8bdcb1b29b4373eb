/*
 * Adds view setup and saved-state restore to the base screen hooks.
 */
package com.melrelor.doctor.callback;

import android.os.Bundle;

public interface PageCallback extends BaseCallback {

    void initViews();

    void onRestoreState(Bundle savedInstanceState);

}
