package com.melrelor.doctor.adapter;

import android.widget.CompoundButton;

import com.melrelor.doctor.entity.DoctorMetaData;

/**
 * Keeps selectedDoctors in step with the checkbox state. The box's tag must hold the
 * DoctorMetaData, and a box with no tag is ignored.
 */
class DoctorCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final DoctorListAdapter adapter;

    DoctorCheckedListener(final DoctorListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked)
    {

        DoctorMetaData doctor = (DoctorMetaData) box.getTag();

        if (doctor != null)
        {

            // setChecked on a rebound row and the row's own click also land here, so a doctor
            // already in the list is not added again.
            if (isChecked)
            {
                if (!adapter.selectedDoctors.contains(doctor))
                {
                    adapter.selectedDoctors.add(doctor);
                }
            }
            else
            {
                adapter.selectedDoctors.remove(doctor);
            }

        }
    }
}
