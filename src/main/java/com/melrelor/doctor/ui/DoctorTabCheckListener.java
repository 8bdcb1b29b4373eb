/*
 * Keeps ActivityDoctor's static currentTab in step with the checked radio tab, then lets the
 * activity re-read its extras.
 */
package com.melrelor.doctor.ui;

import android.widget.RadioGroup;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

class DoctorTabCheckListener implements RadioGroup.OnCheckedChangeListener {
  private final ActivityDoctor doctor;

  DoctorTabCheckListener(ActivityDoctor doctor) {
    this.doctor = doctor;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch(checkedId){
      case R.id.rb_tab1:
        if(doctor.tab1Button.isChecked()) {
          // Without a token, tab 1 cannot be chosen: tab 3 is checked instead, currentTab becomes
          // 2 and the register screen opens.
          if(!AppContext.getInstance().hasToken()) {
            doctor.tab3Button.setChecked(true);
            ActivityDoctor.currentTab = 2;
            IntentNavigator.startRegisterActivity(doctor);
          } else {
            ActivityDoctor.currentTab = 1;
          }
        } else {
          ActivityDoctor.currentTab = 2;
        }
        break;
      case R.id.rb_tab3:
        if(doctor.tab3Button.isChecked()) {
          ActivityDoctor.currentTab = 2;
        } else {
          ActivityDoctor.currentTab = 1;
        }
        break;
    }
    // Runs for every change, including ids not matched above, after currentTab has been set.
    doctor.initExtras();
  }
}
