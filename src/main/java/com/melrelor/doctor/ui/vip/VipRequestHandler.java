/*
 * Sends the VIP count request for ActivityMyVipService when it receives a message whose what is 1.
 * The request carries the activity's docId, and the reply goes to the activity's countCallback.
 * Because the request is made inside handleMessage, it starts on the Looper thread the handler is
 * bound to.
 */
package com.melrelor.doctor.ui.vip;

import android.os.Handler;
import android.os.Message;

import com.melrelor.doctor.api.PersonalApi;
import com.melrelor.doctor.entity.SubmitVipServiceCount;
import com.melrelor.doctor.exception.BusinessException;

class VipRequestHandler extends Handler {
    final ActivityMyVipService activity;

    VipRequestHandler(ActivityMyVipService fragment) {
        activity = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only code 1 is handled; any other what value is ignored.
            case 1:
                SubmitVipServiceCount requestInfo = new SubmitVipServiceCount();
                requestInfo.setBukey(activity.docId);
                try {
                    PersonalApi.getPersonalInfo(requestInfo, activity.countCallback);
                } catch (BusinessException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
