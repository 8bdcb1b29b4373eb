/*
 * Handles the reply to MonitorActivity's analysis request. On success it parses the JSON into
 * WisdomAnalysisResultResp, shows the second-to-last smartRes entry in desView and hides
 * questionImage. An empty reply closes the progress dialog, and an error shows a mapped message.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomAnalysisResultResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class MonitorAnalysisCallback
  implements ResponseCallback
{
  final MonitorActivity activity;

  MonitorAnalysisCallback(MonitorActivity paramMonitorActivity)
  {
    this.activity = paramMonitorActivity;
  }

  @Override
  public void onEmpty()
  {
    this.activity.dismissProgressDialog();
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
    this.activity.showToast(ErrorMessageUtil.getErrorMessage(paramString));
  }

  @Override
  public void onSuccess(BaseResp paramBaseResp, String paramString)
  {
    try
    {
      List<String> localList = JsonUtils.fromJson2(paramString, WisdomAnalysisResultResp.class).getSmartRes();
      // The second-to-last entry is read, so at least two are needed; a null list or one with 0 or
      // 1 entries leaves the views unchanged.
      if ((localList == null) || (localList.size() <= 1))
        return;
      // -2 + size is the second-to-last index: for entries [a, b, c] it is 1, giving b.
      String str = localList.get(-2 + localList.size());
      this.activity.desView.setText(str);
      // 8 is View.GONE, so the image also gives up its layout space.
      this.activity.questionImage.setVisibility(8);
      return;
    }
    catch (BusinessException localBusinessException)
    {
      // A parse failure is only printed, and the views stay as they were.
      localBusinessException.printStackTrace();
    }
  }
}
