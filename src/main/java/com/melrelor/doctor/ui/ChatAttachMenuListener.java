/*
 * Offers the same three attachment actions as the popup listener, driven from an inline menu view
 * instead. The tapped row id starts the camera, the album or the health files on the owning
 * ChatActivity, and the menu is then hidden.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.callback.value.ViewPairListener;
import com.melrelor.doctor.photo.TestPicActivity;
import com.melrelor.doctor.ui.healthfiles.HealthFilesListActivity;
import com.melrelor.patient.R;

class ChatAttachMenuListener implements ViewPairListener {
  private final ChatActivity activity;

  ChatAttachMenuListener(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onViewPair(View menu, View view) {
    switch (view.getId()) {
      case R.id.rl_take_pic:
        activity.openCamera();
        break;
      case R.id.rl_pic:
        // 使用自己的相册
        Intent intent = new Intent(activity, TestPicActivity.class);
        activity.startActivity(intent);
        break;
      case R.id.rl_health_doc:
        HealthFilesListActivity.start(activity, 5);
        break;
      default:
        break;
    }
    // GONE rather than INVISIBLE, so the hidden menu also gives up its layout space. This runs for
    // every id, matched or not.
    menu.setVisibility(View.GONE);
  }
}
