/*
 * Refreshes EquipItemFragment's two lists on message 20, loading the third level for the
 * second-level entry at index arg1.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;

import java.util.List;

class RefreshHandler extends Handler {
    final EquipItemFragment fragment;

    RefreshHandler(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 20:
            // refresh the sub list for the top node at arg1
            int position = msg.arg1;
            // The right list gets new data only when GroupAdapter's current type is 4; otherwise
            // both adapters just redraw.
            if (GroupAdapter.getCurrentType() == 4) {
                List<EquipmentExaminItemResp.SubNode> list = fragment.subNodes.get(position).getSubtree();
                fragment.subAdapter.setData(list, GroupAdapter.getCurrentType());
            }
            fragment.subAdapter.notifyDataSetChanged();
            // Redrawing the left list shows the selected position that was set before the message
            // was sent.
            fragment.topAdapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }
}
