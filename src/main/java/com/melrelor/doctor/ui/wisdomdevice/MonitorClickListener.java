/*
 * Click handler for a button on a dialog that CustomDialogHelper manages for MonitorActivity. A
 * tap only dismisses that dialog through the helper it was given.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.ui.popup.CustomDialogHelper;

class MonitorClickListener
  implements View.OnClickListener
{
  final MonitorActivity activity;
  final CustomDialogHelper helper;

  MonitorClickListener(MonitorActivity paramMonitorActivity, CustomDialogHelper paramCustomDialogHelper)
  {
    this.activity = paramMonitorActivity;
    this.helper = paramCustomDialogHelper;
  }

  @Override
  public void onClick(View paramView)
  {
    this.helper.dismissDialog();
  }
}
