/*
 * Handles the hang-up broadcast for FragmentPhoneDialing. It stores the intent's order_id in the
 * fragment and in AppState.currentUserId, then makes the host ActivityDialPhone reread its extras.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.ui.ActivityDialPhone;

/**
 * 电话挂断广播
 */
public class FragmentPhoneDialing$PhoneReceiver extends BroadcastReceiver {
    final FragmentPhoneDialing dialing;

    public FragmentPhoneDialing$PhoneReceiver(FragmentPhoneDialing paramFragmentPhoneDialing) {
        this.dialing = paramFragmentPhoneDialing;
    }

    @Override
    public void onReceive(Context paramContext, Intent paramContentConfig) {
        if (paramContentConfig != null) {
            // A missing extra yields null, which then replaces both stored values. A null intent
            // changes nothing.
            dialing.orderId = paramContentConfig.getStringExtra("order_id");
            AppState.currentUserId = dialing.orderId;
            // The refresh happens only when the host is an ActivityDialPhone. Other hosts get only
            // the field updates.
            if (dialing.activity instanceof ActivityDialPhone) {
                ((ActivityDialPhone) dialing.activity).initExtras();
            }
        }
    }
}
