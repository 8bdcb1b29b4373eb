/*
 * Maps radio button changes to currentTab, with rb_tab1 giving 1 and rb_tab3 giving 2, then calls
 * switchTab to move the pager to the matching page.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.widget.RadioGroup;

import com.melrelor.patient.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_tab1:
                // If the button reports unchecked, the other tab is taken as the current one.
                if (outer.tab1Button.isChecked()) {
                    outer.currentTab = 1;
                } else {
                    outer.currentTab = 2;
                }
                break;
            case R.id.rb_tab3:
                if (outer.tab3Button.isChecked()) {
                    outer.currentTab = 2;
                } else {
                    outer.currentTab = 1;
                }
                break;
        }
        // Also runs when PageChangeListener checks a button; the pager is already on that page
        // then.
        outer.switchTab();
    }

    TabCheckListener(DoctorSelectFragment outer) {
        this.outer = outer;
    }

    final DoctorSelectFragment outer;
}
