package com.melrelor.doctor.ui.appointcare;

import android.view.View;

/**
 * Back button of AppointCareActivity: steps back through the booking screens on the back stack
 * (the nurse list back to the form), and closes the activity when there is none.
 */
class NavigationBackListener implements View.OnClickListener {

    final AppointCareActivity outer;

    NavigationBackListener(AppointCareActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        int count = outer.getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            outer.finish();
        } else {
            outer.getSupportFragmentManager().popBackStack();
            if (count == 1) {
                // Back on the form.
                outer.setTitle("就近护理");
            }
        }
    }
}
