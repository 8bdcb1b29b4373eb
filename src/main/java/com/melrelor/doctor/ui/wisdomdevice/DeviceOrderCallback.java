/*
 * Handles the reply to WistomDeviceActivity's device order detail request. On success the JSON is
 * parsed into EquipOrderDetailResp and stored in orderDetail. The raw string is then saved under a
 * fixed key, and the examine request's state goes to dispatchFlag. An empty reply closes the
 * progress dialog, and an error shows a mapped message.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class DeviceOrderCallback
  implements ResponseCallback
{
  final WistomDeviceActivity activity;

  DeviceOrderCallback(WistomDeviceActivity paramWistomDeviceActivity)
  {
    this.activity = paramWistomDeviceActivity;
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
      // If parsing throws, nothing is saved and dispatchFlag is not called; orderDetail keeps its
      // earlier value and the mapped message is shown.
      this.activity.orderDetail = JsonUtils.fromJson2(paramString, EquipOrderDetailResp.class);
      // Saved as the raw JSON string, not the parsed object, so whoever reads this key must parse
      // it again.
      AppContext.getInstance().saveSerializable(AppContext.getInstance(), paramString, "equip_ment_check_order_detail_STR");
      this.activity.dispatchFlag(this.activity.orderDetail.getExamine_request().getState());
      return;
    }
    catch (BusinessException localBusinessException)
    {
      localBusinessException.printStackTrace();
      this.activity.showToast(ErrorMessageUtil.getErrorMessage(localBusinessException.getMessage()));
    }
  }
}
