/*
 * Handles message 20 posted by CityItemClickListener. For region type 0 it takes the tapped city's
 * subtree, puts a whole-city entry with an empty id at its front and passes the list to the sub
 * adapter; both adapters are then redrawn.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.entity.json.RegionResp;

import java.util.ArrayList;
import java.util.List;

class RegionHandler extends Handler {

    RegionHandler(DoctorSearchFragment outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 20:
                // arg1 carries the tapped city's index in regionResp's region list.
                int position = msg.arg1;
                if (outer.regionAdapter.getCurrentType() == 0) {
                    // 在子列表首位插入代表整个城市的选项
                    RegionResp.AreaInfo allAreaInfo = new RegionResp().new AreaInfo();
                    allAreaInfo.setName(outer.regionResp.getRegion().get(position).getName());
                    // An empty id is what RegionItemClickListener checks for to use all selected
                    // ids instead of parsing a single one.
                    allAreaInfo.setId("");

                    List<RegionResp.AreaInfo> list = outer.regionResp.getRegion().get(position).getSubtree();
                    // A null subtree becomes an empty list, and an empty list gets no whole-city
                    // entry, so the sub list stays empty.
                    if (list == null) {
                        list = new ArrayList<RegionResp.AreaInfo>();
                    }
                    if (list.size() > 0) {
                        // The entry is added only when the first name differs from the city's.
                        // Since the subtree list is changed in place, tapping the same city twice
                        // adds it only once.
                        if (!list.get(0).getName().equals(allAreaInfo.getName()))
                            list.add(0, allAreaInfo);
                    }
                    outer.subAdapter.setData(list,GroupAdapter.getCurrentType());
                } else if (outer.regionAdapter.getCurrentType() == 1) {

                }
                // Both adapters are redrawn for every region type, including type 1, which sets no
                // data.
                outer.subAdapter.notifyDataSetChanged();
                outer.regionAdapter.notifyDataSetChanged();

                break;

        }

    }

    final DoctorSearchFragment outer;

}
