/*
 * Handles the first page of the order list for both the initial load and pull-to-refresh. It
 * replaces the fragment's orders and adapter, sets the empty-view state and updates the footer
 * that says whether more pages exist. The nextPageUrl stored here gates
 * OrderListFragment.onLoadMore.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.view.View;

import com.melrelor.doctor.adapter.OrderAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.ArrayList;

class FirstPageCallback2 implements ResponseCallback {
    final OrderListFragment owner;

    FirstPageCallback2(OrderListFragment orderListFragment) {
        this.owner = orderListFragment;
    }

    public void onEmpty() {
        // Stops the spinner started by a pull-down.
        owner.refreshLayout.setRefreshing(false);
    }

    public void onError(int statusCode, String response) {
        owner.emptyView.showState(1);
        owner.emptyView.setMessage("系统异常");
        owner.showToast(ErrorMessageUtil.getErrorMessage(response));
    }

    public void onSuccess(BaseResp baseResp, String response) {
        try {
            // The raw response is parsed again as OrderInfoResp and kept on the fragment.
            owner.response = JsonUtils.fromJson2(response, OrderInfoResp.class);
            owner.nextPageUrl = owner.response.getNext_page_url();
            owner.orders = owner.response.getData();
            if (owner.orders == null) {
                // A missing data list becomes an empty one, so the size checks and the adapter get
                // a list and MoreCallback can append to it.
                owner.orders = new ArrayList<>();
            }
            if (owner.orders == null || owner.orders.size() <= 0) { // empty
                owner.emptyView.showState(3);
            } else {
                owner.emptyView.showState(4);
            }
            // A new adapter each time replaces any earlier page, so a refresh discards orders
            // appended by load-more.
            owner.adapter = new OrderAdapter(
                    owner.activity, owner.orders, 2);
            owner.listView.setAdapter(owner.adapter);
            owner.adapter.notifyDataSetChanged();
            // The footer is added only once; it was inflated without a parent in onViewReady.
            if (owner.listView.getFooterViewsCount() <= 0) {
                owner.listView.addFooterView(owner.footerView);
            }
            owner.footerView.setVisibility(View.VISIBLE);
            if (owner.nextPageUrl != null) {
                owner.footerText.setText("上拉加载更多");
            } else {
                owner.footerText.setText("没有更多订单了");
            }
            // The footer is removed when the last visible position equals the last order index: 3
            // orders with positions 0 to 2 visible gives 2 == 3 - 1.
            if ((owner.listView
                    .getLastVisiblePosition() == owner.orders.size() - 1)
                    && (owner.listView.getFooterViewsCount() > 0)) {
                owner.listView.removeFooterView(owner.footerView);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            owner.emptyView.showState(1);
            owner.emptyView.setMessage("系统异常");
        }
    }
}
