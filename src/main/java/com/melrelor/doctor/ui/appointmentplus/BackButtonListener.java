/*
 * Handles the back button of the appointment-plus activity: with an empty fragment back stack it
 * finishes the activity, otherwise it pops one fragment and resets the title.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    BackButtonListener(ActivityAppointmentPlus outer) {
        this.outer = outer;
    }


    @Override
    public void onClick(View v) {

        // The count is read before popBackStack, so it still includes the fragment being removed;
        // a count of 1 means the pop returns to the activity's first screen.
        int count = outer.getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {

            outer.finish();


        } else {
            outer.getSupportFragmentManager().popBackStack();
            switch (count) {
                case 1:

                    outer.setTitle("");
                    break;
                case 2:

                    outer.setTitle("");
                    break;
                case 3:

                    outer.setTitle("");
                    break;
            }
        }


    }
    final ActivityAppointmentPlus outer;
}
