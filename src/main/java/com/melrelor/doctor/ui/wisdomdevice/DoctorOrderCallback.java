/*
 * Response callback for the doctor-mode record submit in SelectHealthFileFragment. On success it
 * fills the fragment's shared orderInfo from the current user ID, the doctor profile and values
 * held in Constants, then opens ChatActivity with it and finishes the host activity. An empty
 * response only hides the progress dialog, and an error shows a toast built from the error
 * message.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DocDetailInfo.DocInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.util.ErrorMessageUtil;

class DoctorOrderCallback implements ResponseCallback
{
    
    final SelectHealthFileFragment fragment;
    
    DoctorOrderCallback(SelectHealthFileFragment selectFileFragment) {
        this.fragment = selectFileFragment;
    }
    
    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }
    
    @Override
    public void onError(int errorCode, String errorMessage) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }
    
    @Override
    public void onSuccess(BaseResp baseResp, String rawData) {
        
        fragment.orderInfo.setPay_uid(AppContext.getInstance().getPrefs().getUserId());
        // A fresh DocInfo is attached first because the name and portrait setters below write
        // through getUser_info().
        DocInfo userInfo = new DocDetailInfo().new DocInfo();
        fragment.orderInfo.setUser_info(userInfo);
        fragment.orderInfo.setBid(Constants.currentDoctorDetail.getProfile().getId());
        fragment.orderInfo.getUser_info().setName(Constants.currentDoctorDetail.getProfile().getName());
        fragment.orderInfo.getUser_info().setPortrait(Constants.currentDoctorDetail.getProfile().getPortrait());
        fragment.orderInfo.setId(Constants.currentAddress);
        fragment.orderInfo.setItem_type(Constants.sortMode);
        fragment.orderInfo.setOrder_id(Constants.currentRegion);
        ChatActivity.start(fragment.activity, fragment.orderInfo, 0);
        // Finishing the host removes the selection screen from the back stack, so back from the
        // chat does not return to it.
        fragment.getActivity().finish();
    }
    
}
