/*
 * Handles the response for the doctor's service item: on success it parses DoctorServiceResp and
 * builds a WeekPagerAdapter from its item, with the fragment as selection listener; setting it on
 * the pager makes the week grids appear.
 */
package com.melrelor.doctor.ui.appointmentplus;

import com.melrelor.doctor.adapter.WeekPagerAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DoctorServiceResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class DoctorServiceCallback implements ResponseCallback {

    DoctorServiceCallback(DoctorSelectFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onEmpty() {
        outer.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String error) {
        outer.showToast(ErrorMessageUtil.getMessage(error));
    }

    @Override
    public void onSuccess(BaseResp resp, String content) {
        // On a parse failure the error is logged and shown as a toast, and the pager keeps
        // whatever adapter it had before.
        try {
            outer.serviceResp = JsonUtils.fromJson2(content, DoctorServiceResp.class);

            ServiceItem item =  outer.serviceResp.getItem();
            outer.dateAdapter = new WeekPagerAdapter(outer.activity, item, outer);
            outer.viewPager.setAdapter(outer.dateAdapter);
        } catch (BusinessException e) {
            e.printStackTrace();
            outer.showToast(ErrorMessageUtil.getMessage(e.getMessage()));
        }

    }
    final DoctorSelectFragment outer;
}
