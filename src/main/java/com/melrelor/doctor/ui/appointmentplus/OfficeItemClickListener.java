/*
 * On an office click, marks that office selected, swaps in an empty sub-office adapter and sends
 * what 20 with the position as arg1, the message OfficeSubtreeHandler handles to fill the
 * sub-office list.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.SelectableListAdapter;

class OfficeItemClickListener implements AdapterView.OnItemClickListener {
    final DoctorListFragment2 owner;

    OfficeItemClickListener(DoctorListFragment2 doctorListFragment) {
        this.owner = doctorListFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        owner.officeAdapter
                .setSelectedPosition(pos);
        // The fresh adapter clears the previous office's sub-offices until the message is handled.
        owner.subOfficeAdapter = new SelectableListAdapter(owner.activity);
        owner.subOfficeList.setAdapter(owner.subOfficeAdapter);
        Message msg = new Message();
        msg.what = 20;
        msg.arg1 = pos;
        owner.handler.sendMessage(msg);
    }
}
