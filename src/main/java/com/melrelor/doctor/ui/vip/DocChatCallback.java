/*
 * Handles the doctor-profile reply that is requested when an order row is tapped. It attaches the
 * returned profile to the fragment's selectedOrder and opens the chat screen, picking the mode
 * from the order's personal_type.
 */
package com.melrelor.doctor.ui.vip;

import com.google.gson.Gson;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.ui.ChatActivity;
import com.melrelor.doctor.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生聊天回调
 */
class DocChatCallback implements ResponseCallback {
    final OrderListFragment fragment;

    DocChatCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onEmpty() {
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        NetUtil.handleError(errorMsg);
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        DocDetailInfo docDetailInfo = new Gson().fromJson(callBackString, DocDetailInfo.class);
        // The profile is wrapped in a one-element list because setB_userinfo takes a list.
        // selectedOrder must already have been set by OrderItemClickListener before the request
        // was sent.
        List<DocDetailInfo.DocInfo> bList = new ArrayList<>();
        bList.add(docDetailInfo.getProfile());
        fragment.selectedOrder.setB_userinfo(bList);
        // personal_type 1 opens the chat in mode 4 and 2 in mode 5. Any other value stores the
        // profile but opens nothing.
        if (fragment.selectedOrder.getPersonal_type() == 1) {
            ChatActivity.start(fragment.activity, fragment.selectedOrder, 4);
        } else if (fragment.selectedOrder.getPersonal_type() == 2) {
            ChatActivity.start(fragment.activity, fragment.selectedOrder, 5);
        }
    }
}
