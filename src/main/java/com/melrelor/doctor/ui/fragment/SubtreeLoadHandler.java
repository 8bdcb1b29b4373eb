/*
 * Fills DoctorFragment's secondary list once a primary row is chosen. For message 0x14 it reads
 * the row index, takes that row's subtree from the region or department response according to
 * GroupAdapter's current type, and puts a default entry in front. It then passes the list to the
 * secondary adapter and refreshes both adapters. Other messages are ignored.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.entity.json.RegionResp;

import java.util.ArrayList;
import java.util.List;

class SubtreeLoadHandler extends Handler {
    final DoctorFragment fragment;

   SubtreeLoadHandler(DoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x14: {
                // arg1 holds the tapped primary position set by CategoryItemClickListener.
                int index = msg.arg1;
                // type 0: region list, type 1: office list
                if (GroupAdapter.getCurrentType() == 0) {
                    RegionResp.AreaInfo defaultArea = new RegionResp().new AreaInfo();
                    defaultArea.setName("");
                    defaultArea.setId("");
                    List<RegionResp.AreaInfo> subtree = fragment.regionResp.getRegion().get(index).getSubtree();
                    // A null subtree becomes a local empty list; with no entries, no default is
                    // added and the secondary list shows nothing.
                    if (subtree == null)
                        subtree = new ArrayList<>();
                    // The default is inserted only when the first entry lacks its name, so a list
                    // that already begins with such an entry gets no second copy.
                    if (subtree.size() > 0 && !subtree.get(0).getName().equals(defaultArea.getName())) {
                        defaultArea.setName("");
                        subtree.add(0, defaultArea);
                    }
                    fragment.secondaryAdapter.setData(subtree, GroupAdapter.getCurrentType());
                } else if (GroupAdapter.getCurrentType() == 1) {
                    DepartmentInfoResp.SubOffice defaultSubtree = new DepartmentInfoResp().new SubOffice();
                    defaultSubtree.setName("");
                    defaultSubtree.setId("");
                    List<DepartmentInfoResp.SubOffice> subtree = fragment.departmentResp.getOffice().get(index).getSubtree();
                    if (subtree == null)
                        subtree = new ArrayList<>();
                    if (subtree.size() > 0 && !subtree.get(0).getName().equals(defaultSubtree.getName())) {
                        defaultSubtree.setName("");
                        subtree.add(0, defaultSubtree);
                    }
                    fragment.secondaryAdapter.setData(subtree, GroupAdapter.getCurrentType());
                }
                // Refreshing the primary adapter as well redraws the selection made in
                // CategoryItemClickListener; a type other than 0 or 1 gets only these refreshes.
                fragment.secondaryAdapter.notifyDataSetChanged();
                fragment.primaryAdapter.notifyDataSetChanged();
                break;
            }
            default:
                break;
        }
    }
}
