/*
 * Handles a tap on a row of DoctorFragment's primary list. It marks the row selected and installs
 * a new secondary adapter, then posts message 0x14 with the row index, which SubtreeLoadHandler
 * handles.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.SelectableListAdapter;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorFragment fragment;

    CategoryItemClickListener(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        fragment.primaryAdapter.setSelectedPosition(position);
        // The new adapter has to be in place before the queued message is handled, because the
        // handler writes its data into fragment.secondaryAdapter.
        fragment.secondaryAdapter = new SelectableListAdapter(fragment.activity);
        fragment.secondaryListView.setAdapter(fragment.secondaryAdapter);
        Message message = new Message();
        message.what = 0x14;
        message.arg1 = position;
        fragment.messageHandler.sendMessage(message);
    }

}
