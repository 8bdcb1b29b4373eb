/*
 * Album button of the photo popup: it opens TestPicActivity from the add-case activity and then
 * dismisses the popup.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.photo.TestPicActivity;

class PopupPhotoClickListener implements View.OnClickListener {

    final PhotoPopupWindow popup;
    final AddCaseActivity activity;

    PopupPhotoClickListener(PhotoPopupWindow popup, AddCaseActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // If starting the activity throws, the exception is printed and the popup stays open,
        // because dismiss comes after startActivity.
        try {
            Intent intent = new Intent(popup.activity, TestPicActivity.class);
            popup.activity.startActivity(intent);
            popup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
