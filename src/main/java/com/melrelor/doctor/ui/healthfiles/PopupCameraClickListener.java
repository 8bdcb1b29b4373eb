/*
 * Camera button of the photo popup: it calls createSearchDrawable on the add-case activity and
 * then dismisses the popup.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

class PopupCameraClickListener implements View.OnClickListener {

    final PhotoPopupWindow popup;
    final AddCaseActivity activity;

    PopupCameraClickListener(PhotoPopupWindow popup, AddCaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        popup.activity.createSearchDrawable();
        popup.dismiss();
    }
}
