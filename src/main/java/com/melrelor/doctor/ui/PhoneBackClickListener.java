/*
 * Handles the back button. With an empty fragment back stack the activity finishes; otherwise the
 * top entry is popped and the title is set from how deep the stack was.
 */
package com.melrelor.doctor.ui;

import android.view.View;

class PhoneBackClickListener implements View.OnClickListener {
  final ActivityPhone phone;

  PhoneBackClickListener(ActivityPhone phone) {
    this.phone = phone;
  }
  @Override
  public void onClick(View v) {
    int entryCount = phone.getSupportFragmentManager()
        .getBackStackEntryCount();
    if (entryCount == 0) {
      phone.finish();
    } else {
      phone.getSupportFragmentManager().popBackStack();
      // entryCount was read before the pop, so 1 means the stack is returning to empty. Counts
      // above 3 keep the current title.
      switch (entryCount) {
        case 1:
          phone.setTitle("");
          break;
        case 2:
          phone.setTitle("");
          break;
        case 3:
          phone.setTitle("");
          break;
        default:
          break;
       
      }
    }
  }
}
