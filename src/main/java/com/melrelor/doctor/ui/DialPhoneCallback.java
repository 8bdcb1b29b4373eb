/*
 * Turns the phone-inquiry response into screen changes on ActivityDialPhone: the body is parsed
 * into DialPhoneResp, kept on the activity, persisted under "phone_order_object", and its status
 * fields pick what switchTo shows. onEmpty closes the progress dialog and onError shows a toast.
 */
package com.melrelor.doctor.ui;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.fragment.DialResultFragment;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

class DialPhoneCallback implements ResponseCallback {
    final ActivityDialPhone activity;

    DialPhoneCallback(ActivityDialPhone activity) {
        this.activity = activity;
    }

    @Override
    public void onEmpty() {
        activity.dismissProgressDialog();
    }

    @Override
    public void onError(int statuCode, String errorMessage) {
        activity.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }

    @Override
    public void onSuccess(BaseResp resp, String response) {
        try {
            // A parse or save failure throws BusinessException, which is only printed, so no
            // screen change happens.
            activity.dialPhoneResp = JsonUtils.fromJson2(response, DialPhoneResp.class);
            AppContext.getInstance().saveSerializable(activity.activity, activity.dialPhoneResp, "phone_order_object");
            int phone_status = activity.dialPhoneResp.getPhone_status();
            int status = activity.dialPhoneResp.getStatus();

            if (status == 2) {
                // Example: status 2 with phone_status 0 or 1 calls switchTo(2, -1), phone_status 2
                // passes 1314 as the second argument, and any value outside 0 to 4 leaves the
                // screen as it is.
                switch (phone_status) {
                    case 1:
                    case 0:
                        activity.switchTo(2, -1);
                        break;
                    case 2:
                        activity.switchTo(2, 1314);
                        break;
                    case 3:
                        activity.currentFragment = DialResultFragment.newInstance();
                        // commitAllowingStateLoss lets the replace go through even if the activity
                        // has already saved its state.
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, activity.currentFragment).commitAllowingStateLoss();
                        break;
                    case 4:
                        activity.switchTo(4, -1);
                        break;
                }
            } else {
                // Statuses 3 and 4 share page 7; a status not listed, such as 1, changes nothing.
                if (status == 3 || status == 4) {
                    activity.switchTo(7, -1);
                } else if (status == 5) {
                    activity.switchTo(9, -1);
                } else if (status == 6) {
                    activity.switchTo(4, -1);
                } else if (status == 7) {
                    activity.switchTo(8, -1);
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
