/*
 * Appends the next page of orders to the list that FirstPageCallback2 set up. It updates
 * nextPageUrl for the following request, stops the load-more indicator and refreshes the footer
 * text.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class MoreCallback implements ResponseCallback {
    final OrderListFragment owner;

    MoreCallback(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    public void onEmpty() {
        // Clears the load-more indicator when the response has no content.
        owner.refreshLayout.setLoading(false);
    }

    public void onError(int statusCode, String response) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(response));
    }

    public void onSuccess(BaseResp baseResp, String response) {
        try {
            OrderInfoResp orderInfoResp = JsonUtils.fromJson2(response, OrderInfoResp.class);
            owner.nextPageUrl = orderInfoResp.getNext_page_url();
            List<OrderInfoResp.OrderInfo> orders = orderInfoResp.getData();
            // Adds to the same list the adapter holds, so notifyDataSetChanged shows the new
            // orders without a new adapter.
            owner.orders.addAll(orders);
            owner.adapter.notifyDataSetChanged();
            owner.refreshLayout.setLoading(false);
            if (owner.listView.getFooterViewsCount() <= 0) {
                // Re-adds the footer if FirstPageCallback2 removed it because everything fit on
                // screen.
                owner.listView.addFooterView(owner.footerView);
            }
            owner.footerView.setVisibility(View.VISIBLE);
            // A null next URL ends paging; after that, onLoadMore only stops the indicator.
            if (owner.nextPageUrl != null) {
                owner.footerText.setText("上拉加载更多");
            } else {
                owner.footerText.setText("没有更多订单了");
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
