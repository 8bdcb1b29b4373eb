/*
 * Routes MonitorActivity's messages by their what code. 21 redraws the ECG and shows the latest
 * heart rate, and 22 refreshes the elapsed time. 2, 11 and 10 pass a Bundle string (err, status,
 * infor) to the activity. 111 submits the order, and any other code is ignored.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.os.Handler;
import android.os.Message;

class MonitorHandler2 extends Handler
{
  final MonitorActivity activity;

  MonitorHandler2(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    default:
      return;
    case 21:
      this.activity.ecgView.setData(this.activity.dataList);
      // Reads the last element, so dataList must be non-empty whenever code 21 is sent.
      this.activity.heartRateView.setText(this.activity.dataList.get(-1 + this.activity.dataList.size()).heartRate + "");
      return;
    case 22:
      // Milliseconds since recordStartTime, turned into display text by formatDuration.
      long l = System.currentTimeMillis() - this.activity.recordStartTime;
      this.activity.timeView.setText(this.activity.formatDuration(l));
      return;
    case 2:
      String str3 = paramMessage.getData().getString("err");
      this.activity.showDeviceInfo(str3);
      return;
    case 11:
      String str2 = paramMessage.getData().getString("status");
      this.activity.handleResult(str2);
      return;
    case 10:
      String str1 = paramMessage.getData().getString("infor");
      this.activity.toggleHeartIcon(str1);
      return;
    // Only case 111 breaks out of the switch and reaches the submitOrder call below.
    case 111:
    }
    this.activity.submitOrder();
  }
}
