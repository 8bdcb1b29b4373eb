package com.melrelor.doctor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the chat when a push says the order has new messages. The push carries the order id as
 * "flag_notify_msg" and the record id as "record_id"; a push for another order is ignored.
 */
class ChatUpdateReceiver extends BroadcastReceiver {
  private final ChatActivity activity;

  ChatUpdateReceiver(ChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String orderId = intent.getStringExtra("flag_notify_msg");
    String recordId = intent.getStringExtra("record_id");
    if ((orderId != null && orderId.equals(activity.orderInfo.getOrder_id()))
        || (recordId != null && recordId.equals(activity.orderInfo.getId()))) {
      activity.loadMessages();
    }
  }
}
