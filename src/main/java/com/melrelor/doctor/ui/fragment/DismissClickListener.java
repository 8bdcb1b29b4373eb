/*
 * Handles the popup's cancel button by dismissing the popup; no camera or gallery request is
 * started.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final PhotoPopupWindow popup;
    final MineFragment fragment;
    DismissClickListener(PhotoPopupWindow p, MineFragment f){
        popup = p;
        fragment = f;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
