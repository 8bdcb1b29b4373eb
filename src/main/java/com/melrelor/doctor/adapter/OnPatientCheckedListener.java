/*
 * Callback for a patient row click, given the row checkbox's current state, the checkbox and the
 * row's health record.
 */
package com.melrelor.doctor.adapter;

import android.widget.CompoundButton;

import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;

public interface OnPatientCheckedListener
{
    void onItemChecked(boolean isChecked, CompoundButton paramCompoundButton, HealthList record);
}
