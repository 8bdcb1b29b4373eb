/*
 * Opens the dial-phone screen for a tapped phone order. For rows whose view is not a TextView, it
 * reads the order at the same position in the fragment's stored response. It puts that order's id
 * in the static Constants.currentUserId and starts ActivityDialPhone with "dialFlag" 4.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.ui.ActivityDialPhone;

class PhoneOrderItemClickListener implements AdapterView.OnItemClickListener {
  final PhoneOrderListFragment owner;

  PhoneOrderItemClickListener(PhoneOrderListFragment f) {
    owner = f;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!(view instanceof TextView)) {
      // The id goes through a static field rather than the intent, so it must be set before
      // startActivity.
      Constants.currentUserId =
          owner.orderResp.getData().get(position).getOrder_id();
      Integer.parseInt(owner.orderResp.getData().get(position).getPhone_inquery_status());
      Intent intent = new Intent(owner.activity, ActivityDialPhone.class);
      intent.putExtra("dialFlag",4);
      owner.activity.startActivity(intent);
    }
  }
}
