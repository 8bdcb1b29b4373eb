/*
 * Opens the tapped order from OrderListFragment. Rows whose view is a TextView are ignored. For
 * other rows, an order in state 4 is saved under "net_inject_order_item" and ActivityNetRefund is
 * started with 1. Any other state opens ChatActivity with the order and 0.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.ui.net.ActivityNetRefund;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
  final OrderListFragment owner;

  OrderItemClickListener(OrderListFragment f) {
    owner = f;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (!(view instanceof TextView)) {
      OrderInfoResp.OrderInfo info = (OrderInfoResp.OrderInfo) owner.adapter.getItem(position);
      if (info.getState() == 4){
        AppContext.getInstance().saveSerializable(AppContext.getInstance(),info,"net_inject_order_item");
        ActivityNetRefund.start(owner.activity,1);
      }else {
        ChatActivity.start(owner.activity, info, 0);
      }
    }
  }
}
