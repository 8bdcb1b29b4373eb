/*
 * Finishes the region picker when a city row is tapped. It returns result code 105 to the calling
 * activity, with the chosen city ids under cities and the row's name under cityName.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.json.RegionResp;

import java.util.ArrayList;
import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener {

    final RegionListFragment owner;

    CityClickListener(RegionListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Acts only while GroupAdapter's current type is 0. ItemSelectFragment sets that type to
        // 2, and taps here are ignored in that mode.
        if (GroupAdapter.getCurrentType() == 0) {

            RegionResp.AreaInfo clickedArea = (RegionResp.AreaInfo) owner.cityAdapter.getItem(position);
            List<Integer> cityIds = new ArrayList<Integer>();
            // RegionHandler puts this empty-id row at the head of each province's list. For any
            // other row, the id string must parse as an int, or parseInt throws.
            if (clickedArea.getId().equals("")) {
                // 全省就传所有地级市的id
                cityIds = owner.cityAdapter.getSelectedIds();
            } else {
                cityIds.add(Integer.parseInt(clickedArea.getId()));
            }
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("cities", (ArrayList<Integer>) cityIds);
            intent.putExtra("cityName", clickedArea.getName());
            owner.activity.setResult(105, intent);
            owner.activity.finish();
        }
    }
}
