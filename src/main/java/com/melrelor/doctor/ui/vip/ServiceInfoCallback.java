/*
 * Handles the reply to a VIP service-info request for a VipServiceFragment. On success it parses
 * the raw JSON into the fragment's serviceResp and fills the validity, content and yearly-price
 * views. On error it toasts a mapped message, and on an empty reply it only dismisses the progress
 * dialog.
 */
package com.melrelor.doctor.ui.vip;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DoctorServiceResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class ServiceInfoCallback implements ResponseCallback {
    final VipServiceFragment owner;


    ServiceInfoCallback(VipServiceFragment owner) {
        this.owner = owner;
    }


    @Override
    public void onEmpty() {
        owner.dismissProgressDialog();
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }


    @Override
    public void onSuccess(BaseResp response, String rawData) {
        // 服务内容
        try {
            owner.serviceResp = JsonUtils.fromJson2(rawData, DoctorServiceResp.class);
            List<String> contentList = (List<String>) owner.serviceResp.getItem().getContent();

            // The content list is read by position: index 0 is the validity in years and index 1
            // is the service text, so ["1", "..."] shows "有效期限：1年". With fewer than two entries
            // both views stay untouched, but the price below is still set.
            if (contentList != null && (contentList.size() >= 2)) {

                owner.validTimeView.setText("有效期限：" + contentList.get(0) + "年");
                owner.contentView.setText(contentList.get(1));
            }

            // 服务费用
            owner.payView.setText(owner.serviceResp.getItem().getPrice() + "元/年");
        } catch (BusinessException e) {
            e.printStackTrace();
            owner.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
        }
    }
}
