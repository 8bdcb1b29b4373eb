/*
 * When a broadcast with the matching action arrives, it shows the saved located city on
 * FragmentIndex if that city is stored and non-empty. It then reloads the hospital list whether or
 * not a city was shown. A null action is ignored.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrelor.doctor.AppContext;

class LoginStateReceiver extends BroadcastReceiver {
    final FragmentIndex fragment;

    LoginStateReceiver(FragmentIndex fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("")) {
            //所在城市
            final String located = AppContext.getInstance().getPrefs().getLocatedCity();
            if (located != null && located.length() > 0) {
                fragment.locatedCityView.setText(located);
            }
            //重新获取首页数据
            fragment.loadHospitalList();
        }
    }
}
