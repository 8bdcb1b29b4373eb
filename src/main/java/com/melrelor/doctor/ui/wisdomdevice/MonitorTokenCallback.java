/*
 * On a successful reply, stores the response's token in uploadKey and its key in uploadName, then
 * calls uploadToCloud. Empty and error replies do nothing, so no upload begins.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class MonitorTokenCallback
  implements ResponseCallback
{
  final MonitorActivity activity;

  MonitorTokenCallback(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void onEmpty()
  {
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
  }

  @Override
  public void onSuccess(BaseResp paramBaseResp, String paramString)
  {
    this.activity.uploadKey = paramBaseResp.getToken();
    this.activity.uploadName = paramBaseResp.getKey();
    this.activity.uploadToCloud();
  }
}
