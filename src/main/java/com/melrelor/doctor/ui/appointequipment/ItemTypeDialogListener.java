/*
 * Applies the check type chosen in the single-choice dialog by rebuilding both lists for
 * topNodes.get(which). These are the same steps ItemListCallback runs for index 0.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.content.DialogInterface;
import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;

class ItemTypeDialogListener implements DialogInterface.OnClickListener {
    final EquipItemFragment fragment;

    ItemTypeDialogListener(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choosing the current type again only closes the dialog. For example, with selectedIndex
        // 0, choosing 2 rebuilds the lists for the third type, and the method then stores 2.
        if (fragment.selectedIndex != which) {
            fragment.selectAllCheckBox.setText(fragment.topNodes.get(which).getName());
            fragment.subNodes = fragment.topNodes.get(which).getSubtree();
            fragment.topAdapter = new GroupAdapter(fragment.activity, fragment.subNodes, 4);
            fragment.topListView.setAdapter(fragment.topAdapter);
            fragment.subAdapter = new SelectableListAdapter(fragment.activity);
            fragment.subListView.setAdapter(fragment.subAdapter);
            // Assumes the chosen type has at least one entry.
            fragment.selectedNode = fragment.subNodes.get(0);
            fragment.topAdapter.setSelectedPosition(0);
            Message message = new Message();
            message.what = 20;
            message.arg1 = 0;
            fragment.uiHandler.sendMessage(message);
        }
        fragment.selectedIndex = which;
        dialog.cancel();
    }
}
