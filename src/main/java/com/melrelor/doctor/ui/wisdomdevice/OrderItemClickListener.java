/*
 * Opens WistomDeviceActivity with argument 5 when an order row in WisdomDiagnosisFragment's list
 * is tapped.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class OrderItemClickListener implements AdapterView.OnItemClickListener{
    final WisdomDiagnosisFragment fragment;

    OrderItemClickListener(WisdomDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tapped view that is a TextView is treated as the load-more row and ignored; any other
        // row opens the activity.
        boolean isLoadMore = (view instanceof TextView) ;
        if (!isLoadMore) {
            WistomDeviceActivity.start(fragment.activity,5);
        }
    }
}
