/*
 * Applies a choice from the filter sub list to the fragment's query. GroupAdapter's current type
 * decides the meaning of the row: an area for type 0, a sort option for type 3, a service level
 * otherwise. The value goes into submitInfo and the matching header text, then the list is
 * requested again and the popup is closed.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

class RegionItemClickListener implements AdapterView.OnItemClickListener {


    RegionItemClickListener(DoctorSearchFragment outer) {
        this.outer = outer;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (GroupAdapter.getCurrentType() == 0) {
            RegionResp.AreaInfo areaInfo = (RegionResp.AreaInfo) outer.subAdapter.getItem(position);
            List<Integer> ids = new ArrayList<Integer>();
            // The whole-city entry uses the sub adapter's selected ids; any other row gives a
            // single-item list, e.g. id "12" becomes [12].
            if (areaInfo.getId().equals("")) {

                ids = outer.subAdapter.getSelectedIds();

            } else {
                ids.add(Integer.parseInt(areaInfo.getId()));
            }
            outer.submitInfo.setRegionids(ids);
            TextView txt = (TextView) outer.locationLayout.findViewById(R.id.area_textView);
            txt.setText(areaInfo.getName());
        } else if (GroupAdapter.getCurrentType() == 3) {

            String item = (String) outer.subAdapter.getItem(position);
            TextView txt = (TextView) outer.serviceLayout.findViewById(R.id.class_textView);
            txt.setText(item);
            // The sort value is the row position itself, so the order of the sort options decides
            // what is sent.
            outer.submitInfo.setSort(position);

        } else {
            ServiceItem item = (ServiceItem) outer.subAdapter.getItem(position);
            TextView txt = (TextView) outer.officeLayout.findViewById(R.id.wage_textView);
            txt.setText(item.getName());
            // The level is the service item's id parsed as an int; a non-numeric id makes parseInt
            // throw.
            outer.submitInfo.setLevel(Integer.parseInt(item.getId()));

        }
        outer.requestList();
        // The popup is dismissed and the field set to null, so later code sees no open popup.
        if (outer.popupWindow != null) {
            outer.popupWindow.dismiss();
            outer.popupWindow = null;

        }
    }
    final DoctorSearchFragment outer;
}
