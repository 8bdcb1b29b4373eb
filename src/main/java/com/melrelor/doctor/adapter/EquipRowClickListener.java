/*
 * Lets a tap anywhere on an equipment row toggle that row's check box and its item's membership in
 * EquipmentAdapter.selectedItems.
 */
package com.melrelor.doctor.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.melrelor.doctor.entity.json.EquipmentListResp;

class EquipRowClickListener implements View.OnClickListener {

    final EquipmentAdapter adapter;
    final CheckBox checkBox;
    final EquipmentListResp.EquipItem item;

    EquipRowClickListener(EquipmentAdapter adapter,CheckBox checkBox,EquipmentListResp.EquipItem item){
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.item = item;
    }


    @Override
    public void onClick(View v) {
        if(checkBox.isChecked()){
            adapter.selectedItems.remove(item);
        } else {
            adapter.selectedItems.add(item);
        }
        // setChecked also fires the box's OnCheckedChangeListener, which EquipmentAdapter.getView
        // sets to an EquipCheckedChangeListener acting on the same list.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
