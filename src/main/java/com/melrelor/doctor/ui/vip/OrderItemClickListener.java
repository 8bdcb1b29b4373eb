/*
 * Opens a chat for a tapped order. It records the row's order as selectedOrder, shows the progress
 * dialog and requests that order's doctor profile by bid through detailRequest. DocChatCallback
 * then finishes the job when the reply arrives.
 */
package com.melrelor.doctor.ui.vip;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;

/**
 * 选择其中一条订单的监听
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose view is a TextView are ignored.
        if (!(view instanceof TextView)) {
            // selectedOrder must be set before the request, because DocChatCallback reads it when
            // the reply arrives.
            fragment.selectedOrder = (OrderInfoResp.OrderInfo) fragment.adapter.getItem(position);
            try {
                fragment.getProgressDialog();
                DoctorApi.getProfileB(true, fragment.selectedOrder.getBid(), fragment.detailRequest);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        }
    }
}
