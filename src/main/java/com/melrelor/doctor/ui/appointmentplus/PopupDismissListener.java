/*
 * When the filter popup closes, the area, office and service check boxes are all unchecked, so
 * none stays checked without its popup.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    PopupDismissListener(DoctorSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onDismiss() {

        outer.areaCheckBox.setChecked(false);
        outer.officeCheckBox.setChecked(false);
        outer.serviceCheckBox.setChecked(false);

    }
    final DoctorSearchFragment outer;
}
