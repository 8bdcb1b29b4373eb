/*
 * Cancel button of the photo popup; it only dismisses the popup and leaves the photo selection
 * unchanged.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;
    final AddCaseActivity activity;

    PopupCancelClickListener(PhotoPopupWindow popup, AddCaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        popup.dismiss();
    }
}
