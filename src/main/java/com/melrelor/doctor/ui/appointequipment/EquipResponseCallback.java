/*
 * Fills EquipResultFragment from the doctor-response list request. onSuccess parses the body into
 * fragment.response and sets the title, status view and summary text from it. It then gives
 * listView a new EquipResponseAdapter, whether or not any entries came back. onError puts the
 * status view into state 1 and hides the summary.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;

import com.melrelor.doctor.adapter.EquipResponseAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class EquipResponseCallback implements ResponseCallback {
    final EquipResultFragment fragment;

    EquipResponseCallback(EquipResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        fragment.statusView.setState(1);
        fragment.statusView.setMessage("\u7CFB\u7EDF\u5F02\u5E38");
        fragment.infoView.setVisibility(View.GONE);
        // The raw error string is mapped through ErrorMessageUtil before it is shown as a toast.
        fragment.showToast(ErrorMessageUtil.getErrorMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseresp, String s) {
        try {
            fragment.infoView.setVisibility(View.VISIBLE);
            fragment.response = JsonUtils.fromJson2(s, EquipResponseResp.class);
            // With at least one entry, the title comes from the first entry and the summary embeds
            // the count; for example, three entries put "3" between the two fixed text parts.
            // Otherwise the status view gets state 3 and a fixed message.
            if (fragment.response != null && fragment.response.getData() != null && fragment.response.getData().size() > 0) {
                fragment.titleView.setText(fragment.response.getData().get(0).getTitle());
                fragment.statusView.setState(4);
                fragment.infoView.setText("\u6709" + fragment.response.getData().size()
                        + "\u4F4D\u533B\u751F\u56DE\u590D\u4E86\u60A8\u7684\u8BA2\u5355\uFF0C\u8BF72\u5C0F\u65F6\u5185\u5B8C\u6210\u652F\u4ED8");
            } else {
                fragment.statusView.setState(3);
                fragment.statusView.setMessage("\u65E0\u4EBA\u54CD\u5E94");
                fragment.infoView.setText("\u65E0\u4EBA\u54CD\u5E94");
            }
            // A null response hands the adapter null data instead of skipping the adapter.
            List<EquipResponseResp.EquipResponseInfo> data = fragment.response != null ? fragment.response.getData() : null;
            fragment.adapter = new EquipResponseAdapter(fragment.activity, data);
            fragment.listView.setAdapter(fragment.adapter);
        } catch (BusinessException businessexception) {
            // On a parse failure, the summary made visible at the top of this method is hidden
            // again.
            fragment.infoView.setVisibility(View.GONE);
            businessexception.printStackTrace();
        }
    }
}
