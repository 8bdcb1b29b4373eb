/*
 * Dialog button listener that finishes PayDemoActivity whichever button index is clicked, closing
 * that screen.
 */
package com.melrelor.doctor.ui;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final PayDemoActivity activity;

    FinishOnClickListener(PayDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        activity.finish();
    }
}
