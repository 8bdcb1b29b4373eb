/*
 * Closes the given photo activity by calling finish when the view is clicked.
 */
package com.melrelor.doctor.photo;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    BackClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
