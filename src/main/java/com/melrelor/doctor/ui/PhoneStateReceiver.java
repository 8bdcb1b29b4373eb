/*
 * Follows call states for ActivityDialPhone and, when a call ends, requests the phone-inquiry
 * detail through the activity's responseHandler. An off-hook state records the start time and sets
 * phoneStateRegistered; the next idle uses that flag to tell an answered call from one that never
 * went off-hook, and ringing clears it.
 */
package com.melrelor.doctor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.exception.BusinessException;

/**
 * 监听电话拨打、接听、状态
 */

class PhoneStateReceiver extends BroadcastReceiver {

    final ActivityDialPhone activity;
    PhoneStateReceiver(ActivityDialPhone activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // 去电
        }
        if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final int state = telephony.getCallState();
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (activity.phoneStateRegistered/* 接听状态 */) {
                        // endTime holds the call's length, not a clock time: off-hook at 10,000 ms
                        // and idle at 70,000 ms gives 60,000.
                        activity.endTime = System.currentTimeMillis() - activity.startTime;
                        // An answered call sets the stored phone count to -1 instead of adding to
                        // it.
                        AppContext.getInstance().getPrefs().setPhoneCount(-1);
                        try {
                            DoctorApi.getPhoneInquiryDetail(AppState.currentUserId, activity.responseHandler);
                        } catch (BusinessException e) {
                            e.printStackTrace();
                        }
                    }
                    // 未接通时，第二次进入空闲状态才计数
                    else if (activity.state < 1) {
                        activity.state++;
                    }
                    else {
                        // Trace without off-hook: the first idle moves state from 0 to 1, the
                        // second adds one to the stored count, fetches the detail and puts state
                        // back to 0.
                        long count = AppContext.getInstance().getPrefs().getPhoneCount();
                        AppContext.getInstance().getPrefs().setPhoneCount(count + 1);
                        try {
                            DoctorApi.getPhoneInquiryDetail(AppState.currentUserId, activity.responseHandler);
                        } catch (BusinessException e) {
                            e.printStackTrace();
                        }
                        activity.state = 0;
                    }

                    // The first call time is written once, while the stored value is still zero or
                    // below.
                    if (AppContext.getInstance().getPrefs().getFirstPhoneTime() <= 0) {
                        AppContext.getInstance().getPrefs().setFirstPhoneTime(System.currentTimeMillis());
                    }

                    // Clearing the flag on every idle keeps a later idle from counting as an
                    // answered call again.
                    activity.phoneStateRegistered = false;
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 接听状态
                    activity.startTime = System.currentTimeMillis();
                    activity.phoneStateRegistered = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // 响铃状态
                    activity.phoneStateRegistered = false;
                    break;
            }
        }

    }

}
