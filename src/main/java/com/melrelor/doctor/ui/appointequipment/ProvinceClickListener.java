/*
 * Reacts to a tap on a province row. It marks the row selected, gives the city list a new adapter,
 * and sends message 20 with the row index to RegionHandler, which fills that adapter with the
 * province's cities.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.SelectableListAdapter;

class ProvinceClickListener implements AdapterView.OnItemClickListener {

    final RegionListFragment owner;

    ProvinceClickListener(RegionListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        owner.provinceAdapter.setSelectedPosition(position);

        // The new adapter must be set before the message is sent, because RegionHandler writes
        // into owner.cityAdapter.
        owner.cityAdapter = new SelectableListAdapter(owner.activity);
        owner.cityList.setAdapter(owner.cityAdapter);

        Message msg = new Message();
        msg.what = 20;
        msg.arg1 = position;
        owner.regionHandler.sendMessage(msg);

    }
}
