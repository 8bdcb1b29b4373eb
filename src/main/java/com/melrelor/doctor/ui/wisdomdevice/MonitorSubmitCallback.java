/*
 * Handles the reply to MonitorActivity's record submission. On success it copies a profile id from
 * the JSON into orderInfo and saves orderInfo under a fixed key. It then swaps the record button
 * for the bottom bar, stores a keyword in AppState and starts a MonitorSubmitThread. The recording
 * flag is cleared on success and on an empty reply.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

class MonitorSubmitCallback
  implements ResponseCallback
{
  final MonitorActivity activity;

  MonitorSubmitCallback(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void onEmpty()
  {
    this.activity.recording = false;
    this.activity.dismissProgressDialog();
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
    Toast.makeText(this.activity, "", 1).show();
  }

  @Override
  public void onSuccess(BaseResp paramBaseResp, String paramString)
  {
    try
    {
      // A JSONException, from bad JSON or a missing key in getString, skips every step after it,
      // so recording stays true and both views keep their visibility.
      JSONObject localJSONObject = new JSONObject(paramString);
      this.activity.orderInfo.setC_profile_id(localJSONObject.getString(""));
      AppContext.getInstance().saveSerializable(AppContext.getInstance(), this.activity.orderInfo, "wisdom_remote_wenzhen");
      // 8 is View.GONE and 0 is View.VISIBLE.
      this.activity.recordButton.setVisibility(8);
      this.activity.bottomBar.setVisibility(0);
      // AnalysisResultFragment later sends this keyword as the eid of its inquiry order.
      AppState.currentKeyword = localJSONObject.getString("");
      new MonitorSubmitThread(this).start();
      this.activity.recording = false;
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
