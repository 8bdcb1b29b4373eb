/*
 * Handles the reply to a first-page or refresh order request for WisdomOrderListFragment. It
 * parses the JSON, replaces the fragment's response, nextPageUrl and orders, builds a fresh
 * adapter over the list, and sets up the footer, whose text tells whether more pages exist; errors
 * switch the empty view to state 1.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.adapter.WisdomRecordAdapter2;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.ArrayList;

class OrderListLoadCallback implements ResponseCallback {

    final WisdomOrderListFragment fragment;

    OrderListLoadCallback(WisdomOrderListFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void onEmpty() {
        // An empty reply only stops the refresh indicator and leaves the list and footer
        // unchanged.
        this.fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.fragment.emptyView.showState(1);
        this.fragment.emptyView.setMessage("系统异常");
        this.fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String string) {
        try {
            this.fragment.response = JsonUtils.fromJson2(string, WisdomOrderResp.class);
            this.fragment.nextPageUrl = this.fragment.response.getNext_page_url();
            this.fragment.orders = this.fragment.response.getData();
            // A missing data array becomes an empty list, so the size checks below and later
            // load-more appends always have a list to work on.
            if (this.fragment.orders == null) {
                this.fragment.orders = new ArrayList<>();
            }
            if (this.fragment.orders != null && this.fragment.orders.size() > 0) {
                // State 4 is shown when at least one order came back, and state 3 for an empty
                // list.
                this.fragment.emptyView.showState(4);
            } else {
                this.fragment.emptyView.showState(3);
            }
            // Each load builds a new adapter, so it always wraps the current orders list that
            // OrderListNextPageCallback later appends to.
            this.fragment.adapter = new WisdomRecordAdapter2(this.fragment.activity, this.fragment.orders, 2);
            this.fragment.listView.setAdapter(this.fragment.adapter);
            this.fragment.adapter.notifyDataSetChanged();
            // The footer is added only when the list has none, so repeated refreshes do not stack
            // footers.
            if (this.fragment.listView.getFooterViewsCount() <= 0) {
                this.fragment.listView.addFooterView(this.fragment.footerView);
            }
            this.fragment.footerView.setVisibility(View.VISIBLE);
            if (this.fragment.nextPageUrl != null) {
                this.fragment.footerText.setText("上拉加载更多");
            } else {
                this.fragment.footerText.setText("没有更多订单了");
            }
            // When every order fits on screen the footer is removed; with 3 orders and a last
            // visible position of 2, the test matches and the footer goes.
            if (this.fragment.listView.getLastVisiblePosition() == this.fragment.orders.size() - 1 && this.fragment.listView.getFooterViewsCount() > 0) {
                this.fragment.listView.removeFooterView(this.fragment.footerView);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
