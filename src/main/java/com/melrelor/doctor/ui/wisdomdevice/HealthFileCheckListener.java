/*
 * Keeps single selection in the health-file list. The adapter reports each checkbox change, and
 * this listener keeps the fragment's selectedHid, selectedHealth and selectedCheckBox in step,
 * unchecking the previously chosen box when another one is picked. It then refreshes the
 * pregnancy-time row: the row is cleared when nothing is selected and otherwise shows the record's
 * pregnancy date. The row is hidden when the selected record's sex is "1" and shown in every other
 * case.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.CompoundButton;

import com.melrelor.doctor.adapter.OnPatientCheckedListener;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;

class HealthFileCheckListener implements OnPatientCheckedListener
{
    final SelectHealthFileFragment fragment;
    
    HealthFileCheckListener(SelectHealthFileFragment selectHealthFileFragment) {
        this.fragment = selectHealthFileFragment;
    }
    
    @Override
    public void onItemChecked(boolean isFirst, CompoundButton checkBox, HealthList healthInfo) {
        fragment.trackPage(4);
        // No box has been chosen yet, so this one is taken whatever isFirst says.
        if (fragment.selectedCheckBox == null) {
            checkBox.setChecked(true);
            fragment.selectedHid = healthInfo.getId();
            fragment.selectedHealth = healthInfo;
        } else {
            if (fragment.selectedCheckBox == checkBox) {
                // When isFirst is true the selection is cleared and the box unchecked; otherwise
                // the box becomes or stays the selected one.
                if (isFirst) {
                    fragment.selectedHid = 0;
                    fragment.selectedHealth = null;
                    checkBox.setChecked(false);
                } else {
                    fragment.selectedHid = healthInfo.getId();
                    fragment.selectedHealth = healthInfo;
                    checkBox.setChecked(true);
                }
            } else {
                if (isFirst) {
                    fragment.selectedHid = 0;
                    checkBox.setChecked(false);
                    fragment.selectedHealth = null;
                } else {
                    fragment.selectedHid = healthInfo.getId();
                    // Unchecking the old box keeps at most one row checked.
                    fragment.selectedCheckBox.setChecked(false);
                    checkBox.setChecked(true);
                    fragment.selectedHealth = healthInfo;
                }
            }
            
        }
        if (fragment.selectedHid == 0) {
            fragment.renshenTimeItem.setValue("");
        } else {
            fragment.renshenTimeItem.setValue(fragment.selectedHealth.getPregnancy());
        }
        // The box is stored even after a clear, so the next call compares against it.
        fragment.selectedCheckBox = checkBox;
        if (fragment.selectedHealth != null) {
            if (fragment.selectedHealth.getSex().equals("1")) {
                fragment.renshenTimeItem.setVisibility(View.GONE);
            } else {
                fragment.renshenTimeItem.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.renshenTimeItem.setVisibility(View.VISIBLE);
        }
    }
    
}
