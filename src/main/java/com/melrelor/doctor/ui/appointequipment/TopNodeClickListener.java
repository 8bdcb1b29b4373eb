/*
 * Selects the clicked second-level entry i in EquipItemFragment, marks it in the left list, and
 * restarts the right list from a fresh, empty adapter.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.SelectableListAdapter;

class TopNodeClickListener implements AdapterView.OnItemClickListener {
    final EquipItemFragment fragment;

    TopNodeClickListener(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        fragment.selectedNode = fragment.subNodes.get(i);
        fragment.topAdapter.setSelectedPosition(i);
        fragment.subAdapter = new SelectableListAdapter(fragment.activity);
        fragment.subListView.setAdapter(fragment.subAdapter);
        Message message = new Message();
        message.what = 20;
        message.arg1 = i;
        // RefreshHandler then fills that new adapter with the subtree of subNodes.get(i); for
        // example, clicking entry 2 sends arg1 = 2.
        fragment.uiHandler.sendMessage(message);
    }
}
