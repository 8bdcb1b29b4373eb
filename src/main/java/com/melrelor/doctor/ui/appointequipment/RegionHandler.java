/*
 * Fills the city list for one province on the fragment's thread when message 20 arrives with the
 * province index in arg1. While the province adapter's type is 0, it builds a whole-province row
 * with an empty id and the province's name. That row goes at the head of the province's subtree,
 * and the list is handed to the city adapter. Both adapters are refreshed afterwards.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.entity.json.RegionResp;

import java.util.ArrayList;
import java.util.List;

class RegionHandler extends Handler {

    final RegionListFragment owner;

    RegionHandler(RegionListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 20:
                int index = msg.arg1;
                if (owner.provinceAdapter.getCurrentType() == 0) {

                    RegionResp.AreaInfo all = new RegionResp().new AreaInfo();
                    all.setName(owner.regionResp.getRegion().get(index).getName());
                    all.setId("");

                    List<RegionResp.AreaInfo> citys = owner.regionResp.getRegion().get(index)
                            .getSubtree();

                    if (citys == null) {
                        citys = new ArrayList<RegionResp.AreaInfo>();
                    }

                    // An empty or missing subtree gets no header row, so the city list shows
                    // nothing for that province.
                    if (citys.size() > 0) {
                        RegionResp.AreaInfo first = citys.get(0);
                        // The name check keeps a list whose first row already carries the province
                        // name from getting a second header; for province A with cities [B, C],
                        // the list becomes [A, B, C].
                        if (!first.getName().equals(all.getName())) {
                            citys.add(0, all);
                        }
                    }

                    owner.cityAdapter.setData(citys, owner.provinceAdapter.getCurrentType());
                }
                owner.cityAdapter.notifyDataSetChanged();
                owner.provinceAdapter.notifyDataSetChanged();
                break;
        }
    }

}
