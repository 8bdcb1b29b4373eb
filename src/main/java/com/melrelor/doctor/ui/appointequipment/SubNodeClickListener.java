/*
 * Finishes item selection when a third-level entry is clicked, and hands the chosen node back to
 * the calling activity.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;

class SubNodeClickListener implements AdapterView.OnItemClickListener {
    final EquipItemFragment fragment;

    SubNodeClickListener(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        EquipmentExaminItemResp.SubNode item = (EquipmentExaminItemResp.SubNode) fragment.subAdapter.getItem(i);
        // The full name is the selected second-level name, a dash, the item name and a fixed
        // suffix; for example, "X" and "Y" give "X-Y" followed by the suffix.
        item.setAllName(fragment.selectedNode.getName() + "-" + item.getName() + "\u68C0\u67E5");
        // The item is saved under "equip_ment_check_item_info" before setResult(103) and finish,
        // so the caller can read it once it receives the result.
        AppContext.getInstance().saveSerializable(AppContext.getInstance(), item, "equip_ment_check_item_info");
        fragment.activity.setResult(103);
        fragment.activity.finish();
    }
}
