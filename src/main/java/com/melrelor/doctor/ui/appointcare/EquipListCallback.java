/*
 * Renders the list of nurse responses that EquipListFragment requests. On success it parses the
 * body into the fragment's response field, sets the title, empty state and bottom tip, and
 * installs a new NurseAdapter. On error it switches the empty view and toasts the server message.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.adapter.NurseAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class EquipListCallback implements ResponseCallback {
    final EquipListFragment fragment;

    EquipListCallback(EquipListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // Only the progress dialog is closed; the other views keep their current state.
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int status, String content) {
        fragment.emptyView.showState(1);
        fragment.emptyView.setMessage("系统异常");
        fragment.bottomTip.setVisibility(View.GONE);
        String err = ErrorMessageUtil.getErrorMessage(content);
        fragment.showToast(err);
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        try {
            fragment.bottomTip.setVisibility(View.VISIBLE);
            fragment.response = JsonUtils.fromJson2(response, EquipResponseResp.class);
            // Example: three responses set the title from the first one and the tip to
            // "有3位护士回复了您的订单，请2小时内完成支付"; a null body or an empty list takes the "无人响应" branch.
            if(fragment.response != null && fragment.response.getData() != null && fragment.response.getData().size() > 0) {
                fragment.titleText.setText(fragment.response.getData().get(0).getTitle());
                fragment.emptyView.showState(4);
                fragment.bottomTip.setText("有" + fragment.response.getData().size() +  "位护士回复了您的订单，请2小时内完成支付");
            } else {
                fragment.emptyView.showState(3);
                fragment.emptyView.setMessage("无人响应");
                fragment.bottomTip.setText("无人响应");
            }


            List<EquipResponseResp.EquipResponseInfo> mList = fragment.response != null ? fragment.response.getData() : null;

            // The adapter is replaced on every success, even when there are no responses, and
            // EquipListFragment.onClick reads the selection from it; a BusinessException earlier
            // in this block skips it and leaves the previous adapter in place.
            fragment.adapter = new NurseAdapter(fragment.activity, mList);
            fragment.listView.setAdapter(fragment.adapter);
        } catch (BusinessException e) {
            fragment.bottomTip.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }
}
