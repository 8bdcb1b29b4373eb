/*
 * Handles the portrait popup's camera button: asks the owning fragment to start camera capture,
 * then dismisses the popup.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;
    final MineFragment fragment;

    CameraClickListener(PhotoPopupWindow p, MineFragment f){
        popup = p;
        fragment = f;
    }
    @Override
    public void onClick(View v) {

        popup.fragment.openCamera();
        popup.dismiss();
    }
}
