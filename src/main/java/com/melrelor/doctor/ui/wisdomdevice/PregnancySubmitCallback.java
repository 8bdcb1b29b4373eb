/*
 * Handles the reply to the pregnancy-date update sent from SelectHealthFileFragment. On success,
 * and only when the host is WistomDeviceActivity, it copies the selected record's name, pregnancy
 * date and ID into submitInfo, saves it under "wisdom_submit_add_record" and asks the activity to
 * show fragment 12. On error it hides the progress dialog and shows the "message" field parsed
 * from the error body as a toast.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

import org.json.JSONException;
import org.json.JSONObject;

class PregnancySubmitCallback implements ResponseCallback
{
    final SelectHealthFileFragment fragment;
    
    PregnancySubmitCallback(SelectHealthFileFragment selectHealthFileFragment) {
        this.fragment = selectHealthFileFragment;
    }
    
    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }
    
    @Override
    public void onError(int errorCode, String errorMessage) {
        fragment.dismissProgressDialog();
        JSONObject object;
        try {
            object = new JSONObject(errorMessage);
            String message = object.getString("message");
            fragment.showToast(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    @Override
    public void onSuccess(BaseResp baseResp, String rawData) {
        if (fragment.activity instanceof WistomDeviceActivity) {
            fragment.submitInfo.setName(fragment.selectedHealth.getName());
            fragment.submitInfo.setRenshenTime(fragment.selectedHealth.getPregnancy());
            fragment.submitInfo.setHid("" + fragment.selectedHid);
            AppContext.getInstance()
                .saveSerializable(AppContext.getInstance(), fragment.submitInfo, "wisdom_submit_add_record");
            ((WistomDeviceActivity) fragment.activity).showFragment(12);
        }
        
    }
    
}
