/*
 * Routes a tap on one of the chat attachment popup's buttons to the matching action on the owning
 * ChatActivity, then closes the popup.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.dialog.ItemViewCallback;
import com.melrelor.doctor.dialog.PopupDialog;
import com.melrelor.doctor.photo.TestPicActivity;
import com.melrelor.doctor.ui.healthfiles.HealthFilesListActivity;
import com.melrelor.patient.R;

class ChatAttachDialogListener implements ItemViewCallback {
  private final ChatActivity activity;

  ChatAttachDialogListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemView(PopupDialog popupDialog, View view) {
    // Dispatches on the tapped view's id. An id that matches none of the three buttons does
    // nothing here but still reaches the dismiss below.
    switch (view.getId()) {
      case R.id.btn_take_pic:
        activity.openCamera();
        break;
      case R.id.btn_xiang_ce:
        // 使用自己的相册
        Intent intent = new Intent(activity, TestPicActivity.class);
        activity.startActivity(intent);
        break;
      case R.id.btn_dang_an:
        HealthFilesListActivity.start(activity, 5);
        break;
      default:
        break;
    }
    // Runs after every branch, including default, so the popup closes whichever view was tapped.
    popupDialog.dismiss();
  }
}
