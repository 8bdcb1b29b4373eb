/*
 * Keeps EquipmentAdapter.selectedItems in step with each row's check box: it adds the EquipItem
 * stored as the box's tag when the box is checked and removes it when unchecked.
 */
package com.melrelor.doctor.adapter;

import android.widget.CompoundButton;

import com.melrelor.doctor.entity.json.EquipmentListResp;

class EquipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final EquipmentAdapter adapter;

    EquipCheckedChangeListener(EquipmentAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object object = buttonView.getTag();
        // A box without a tag is ignored and the list is left unchanged.
        if(object != null) {
            EquipmentListResp.EquipItem _equip = (EquipmentListResp.EquipItem) object;
            if(isChecked) {
                adapter.selectedItems.add(_equip);
            } else {
                adapter.selectedItems.remove(_equip);
            }
        }


    }
}
