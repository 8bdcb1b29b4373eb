/*
 * Handles the examination result request for EquipmentOrderFragment. onSuccess stores the parsed
 * resource list in the fragment and builds a description from the confirmed date, hospital name
 * and equipment model name in the fragment's responseInfo. A non-empty list enables submitting and
 * shows that description; otherwise submitting is disabled and a waiting message is shown. Errors
 * appear as a toast and an empty reply does nothing.
 */
package com.melrelor.doctor.ui.appointequipment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipResourceResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class ResourceListCallback implements ResponseCallback {
    final EquipmentOrderFragment fragment;

    ResourceListCallback(EquipmentOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp header, String json) {
        try {
            EquipResourceResp r = JsonUtils.fromJson2(json, EquipResourceResp.class);
            fragment.resourceList = r.getResult();
            // Composed before the list is checked, so responseInfo is read even when the list
            // turns out empty.
            String s = DateUtils.getDatePart(fragment.responseInfo.getConfirmed()) + " "
                    + fragment.responseInfo.getItem().getEquipment_info().getHospital().getName() + " " +
                    fragment.responseInfo.getItem().getEquipment_info().getModel().getName();
            if (fragment.resourceList != null && fragment.resourceList.size() > 0) {
                fragment.submitButton.setEnabled(true);
                s = s + " 检查结果医生已经上传。";
                fragment.descText.setText(s);
            } else {
                fragment.submitButton.setEnabled(false);
                fragment.descText.setText(" 预约检查结果，医生还未上传，请耐心等待...");
            }
            // Set in both branches, so the photo grid gets a fresh adapter even when no results
            // are uploaded yet.
            ResourceAdapter adapter = new ResourceAdapter(fragment);
            fragment.photoGrid.setAdapter(adapter);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(int e, String msg) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(msg));
    }

    @Override
    public void onEmpty() {

    }
}
