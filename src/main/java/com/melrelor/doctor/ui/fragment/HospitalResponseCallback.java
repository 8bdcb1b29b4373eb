/*
 * Turns the hospital reply into FragmentIndex's recommended list. The parsed HospitalResp is
 * stored on the fragment, where HospitalItemClickListener reads it, and a new HospitalListAdapter
 * over its recommended hospitals is set on hospitalListView.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;

class HospitalResponseCallback implements ResponseCallback {
    final FragmentIndex fragment;

    HospitalResponseCallback(FragmentIndex fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp dataObj, String dataPrim) {
        try {
            // On a parse failure the previous response and adapter stay in place.
            fragment.hospitalResp = JsonUtils.fromJson2(dataPrim, HospitalResp.class);
            HospitalListAdapter adapter = new HospitalListAdapter(fragment, fragment.activity, fragment.hospitalResp.getRecommended());
            fragment.hospitalListView.setAdapter(adapter);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onEmpty() {

    }
}
