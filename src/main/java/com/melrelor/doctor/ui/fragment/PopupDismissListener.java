/*
 * When a popup closes, unchecks DoctorFragment's area, wage and class checkboxes so that no filter
 * toggle stays on.
 */
package com.melrelor.doctor.ui.fragment;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
  final DoctorFragment owner;

  PopupDismissListener(DoctorFragment paramDoctorFragment)
  {
    this.owner = paramDoctorFragment;
  }

  @Override
  public void onDismiss()
  {
    owner.areaCheckBox.setChecked(false);
    owner.wageCheckBox.setChecked(false);
    owner.classCheckBox.setChecked(false);
  }
}
