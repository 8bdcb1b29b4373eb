/*
 * Forwards a click on a patient row to the adapter's OnPatientCheckedListener with that row's
 * checkbox and record.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;

class PatientClickListener implements View.OnClickListener
{
    final PatientSelectAdapter adapter;

    final CheckBox checkBox;

    final HealthList record;

    PatientClickListener(final PatientSelectAdapter adapter, final CheckBox checkBox, final HealthList record)
    {
        super();
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.record = record;
    }

    @Override
    public void onClick(View paramView)
    {
        // Passes the box's state unchanged, since this click does not toggle it; setListener must
        // have run first, or the call throws NullPointerException.
        CheckBox box = checkBox;
        adapter.listener.onItemChecked(box.isChecked(), box, record);
    }
}
