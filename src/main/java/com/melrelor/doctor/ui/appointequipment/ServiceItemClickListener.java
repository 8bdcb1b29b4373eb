/*
 * Finishes the item picker when a row is tapped while GroupAdapter's current type is 2. It returns
 * the tapped ServiceItem under distance to the calling activity with result code 104.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.ServiceItem;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {

    final ItemSelectFragment owner;

    ServiceItemClickListener(ItemSelectFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (GroupAdapter.getCurrentType() == 2) {
            // The tapped row must be a ServiceItem, since ItemSelectFragment fills this list from
            // getDistanceItems; any other item type makes the cast throw.
            ServiceItem clickedDis = (ServiceItem) owner.cityAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("distance", clickedDis);
            owner.activity.setResult(104, intent);
            owner.activity.finish();
        }
    }
}
