/*
 * Treats the keyboard search action or an Enter key as a search. It logs an analytics event and
 * dispatches the typed text through EventDispatcher, returning true so the action counts as
 * handled.
 */
package com.melrelor.doctor.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.util.AnalyticsUtils;

class DoctorSearchEditorListener implements TextView.OnEditorActionListener {
  private final ActivityDoctor doctor;

  DoctorSearchEditorListener(ActivityDoctor doctor) {
    this.doctor = doctor;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean flag = false;
    // The KeyEvent is null when an IME action triggers the call, hence the null check before its
    // key code is read.
    if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
      AnalyticsUtils.trackEvent(doctor, "");
      // 发送搜索通知
      EventDispatcher.getInstance().dispatchMessage(v.getText().toString());
      flag = true;
    }
    return flag;
  }
}
