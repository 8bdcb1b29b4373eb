/*
 * Reacts to a tap in the city list by marking that row selected, giving the sub list a new
 * adapter, and posting message 20 with the tapped position so the fragment's handler fills that
 * adapter.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.SelectableListAdapter;

class CityItemClickListener implements AdapterView.OnItemClickListener {

    CityItemClickListener(DoctorSearchFragment outer) {
        this.outer = outer;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        outer.regionAdapter.setSelectedPosition(position);
        // RegionHandler later calls setData on this same instance through outer.subAdapter, so the
        // adapter must be replaced before the message is sent.
        outer.subAdapter = new SelectableListAdapter(outer.activity);
        outer.subList.setAdapter(outer.subAdapter);

        Message message = new Message();
        message.what = 20;
        message.arg1 = position;
        outer.handler.sendMessage(message);

    }
    final DoctorSearchFragment outer;
}
