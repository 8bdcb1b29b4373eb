/*
 * Receives the region list requested by RegionListFragment.loadRegions. On a non-null reply, it
 * stores the response, builds the province adapter with type 0 and a new city adapter. It then
 * sends message 20 with index 0 so RegionHandler shows the first province's cities. An empty reply
 * closes the progress dialog.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.os.Message;

import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.callback.ResponseCallback;

class RegionCallback implements ResponseCallback {

    final RegionListFragment owner;

    RegionCallback(RegionListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(BaseResp response, String data) {
        try {
            owner.regionResp = JsonUtils.fromJson2(data, RegionResp.class);
            // A null response or a null region list leaves both lists without new adapters.
            if (owner.regionResp != null && owner.regionResp.getRegion() != null) {
                owner.provinceAdapter = new GroupAdapter(owner.activity,
                        owner.regionResp.getRegion(), 0);
                owner.provinceList.setAdapter(owner.provinceAdapter);

                owner.cityAdapter = new SelectableListAdapter(owner.activity);
                owner.cityList.setAdapter(owner.cityAdapter);

                Message msg = new Message();
                msg.what = 20;
                // Index 0 shows the first province's cities, taking the same path
                // ProvinceClickListener takes for a tapped row.
                msg.arg1 = 0;
                owner.regionHandler.sendMessage(msg);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
