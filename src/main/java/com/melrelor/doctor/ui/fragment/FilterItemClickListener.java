/*
 * Applies a tap in the popup's secondary list to filterInfo, updates the matching tab label,
 * reruns the doctor search and closes the popup. The branch follows GroupAdapter.getCurrentType():
 * 0 is region, 1 is office, and anything else is the service item.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.DepartmentInfoResp.SubOffice;
import com.melrelor.doctor.entity.json.RegionResp.AreaInfo;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

class FilterItemClickListener implements AdapterView.OnItemClickListener {

    final DoctorFragment fragment;

    FilterItemClickListener(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<Integer> selectedId;
        if (GroupAdapter.getCurrentType() == 0) {//region
            AreaInfo area = (AreaInfo) fragment.secondaryAdapter.getItem(position);
            selectedId = new ArrayList<>();
            // An entry whose id equals "" takes the adapter's selected ids; otherwise the list
            // holds just that id, e.g. "12" gives [12]. Ids have to parse as decimal integers.
            if (area.getId().equals("")) {
                selectedId = fragment.secondaryAdapter.getSelectedIds();
            } else {
                selectedId.add(Integer.parseInt(area.getId()));
            }
            fragment.filterInfo.setRegion(selectedId);
            ((TextView) fragment.locationView.findViewById(R.id.area_textView))
                    .setText(area.getName());
        } else if (GroupAdapter.getCurrentType() == 1) {//office
            SubOffice office = (SubOffice) fragment.secondaryAdapter.getItem(position);
            selectedId = new ArrayList<>();
            // Same rule as the region branch, but the result goes to the office filter.
            if (office.getId().equals("")) {
                selectedId = fragment.secondaryAdapter.getSelectedIds();
            } else {
                selectedId.add(Integer.parseInt(office.getId()));
            }
            ((TextView) fragment.officeView.findViewById(R.id.wage_textView))
                    .setText(office.getName());
            fragment.filterInfo.setOffice(selectedId);
        } else {
            ServiceItem serviceItem = (ServiceItem) fragment.secondaryAdapter.getItem(position);
            // A null id clears the item filter; otherwise the parsed id replaces it, including the
            // value onViewReady set for the entry mode.
            if (serviceItem.getId() != null) {
                fragment.filterInfo.setItem(Integer.parseInt(serviceItem.getId()));
            } else {
                fragment.filterInfo.setItem(null);
            }
            ((TextView) fragment.serviceView.findViewById(R.id.class_textView))
                    .setText(serviceItem.getTitle());
        }
        // Runs without the pageTrackingEnabled check that setupTitle makes.
        fragment.loadDoctors();

        if (fragment.popupWindow != null) {
            fragment.popupWindow.dismiss();
            // Clearing the field makes showPopup build a fresh window next time.
            fragment.popupWindow = null;
        }
    }
}
