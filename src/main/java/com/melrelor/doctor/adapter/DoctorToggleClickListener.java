/*
 * Toggles one doctor's selection when its row is clicked, keeping the adapter's selectedDoctors
 * list and the row checkbox in step.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.melrelor.doctor.entity.DoctorMetaData;

class DoctorToggleClickListener implements View.OnClickListener
{
    final DoctorListAdapter adapter;

    final CheckBox checkBox;

    final DoctorMetaData doctor;

    DoctorToggleClickListener(final DoctorListAdapter adapter, final CheckBox checkBox,
            final DoctorMetaData doctor)
    {
        super();
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.doctor = doctor;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the box before flipping it: a checked box means the doctor is leaving the
        // selection, and an unchecked one means it is joining.
        if (checkBox.isChecked())
        {
            adapter.selectedDoctors.remove(doctor);
        }
        else
        {
            adapter.selectedDoctors.add(doctor);
        }

        checkBox.setChecked(!checkBox.isChecked());
    }
}
