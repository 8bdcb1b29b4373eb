/*
 * Rebuilds the order list from the first page of results. It resets the new-order counter, parses
 * the reply into the fragment's orderInfoResp, nextPageUrl and orderList, and installs a fresh
 * adapter over that list. It then sets the empty view and the footer to match. NextPageCallback
 * later appends to the same orderList and adapter, so this callback has to run before any next
 * page is loaded.
 */
package com.melrelor.doctor.ui.vip;

import android.view.View;

import com.melrelor.doctor.AppState;
import com.melrelor.doctor.adapter.DoctorOrderListAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;

import java.util.ArrayList;

/**
 * 刚开始加载第一页数据回调
 */
class FirstPageCallback implements ResponseCallback {
    final OrderListFragment fragment;

    FirstPageCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        fragment.emptyView.setState(1);
        fragment.emptyView.setMessage("系统异常");
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        try {
            // The counter is cleared before parsing, so it is reset even when parsing then fails.
            AppState.newOrderCount = 0;
            fragment.orderInfoResp = JsonUtils.parseObject(callBackString, OrderInfoResp.class);
            fragment.nextPageUrl = fragment.orderInfoResp.getNext_page_url();
            fragment.orderList = fragment.orderInfoResp.getData();
            if (fragment.orderList == null) {
                // A missing data array becomes an empty list, so the adapter and later appends
                // have a list to work on.
                fragment.orderList = new ArrayList<>();
            }
            if (fragment.orderList != null && fragment.orderList.size() > 0) {
                // State 4 is used when at least one order came back, and state 3 when none did.
                fragment.emptyView.setState(4);
            } else {
                fragment.emptyView.setState(3);
            }
            // A new adapter is built on every first-page load, so a reload replaces the earlier
            // rows instead of adding to them.
            fragment.adapter = new DoctorOrderListAdapter(fragment.activity, fragment.orderList, 1);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            // The footer is added only when the list has none, so repeated loads do not stack
            // copies of it.
            if (fragment.listView.getFooterViewsCount() <= 0) {
                fragment.listView.addFooterView(fragment.footerView);
            }
            fragment.footerView.setVisibility(View.VISIBLE);
            if (fragment.nextPageUrl != null) {
                fragment.footerText.setText("上拉加载更多");
            } else {
                fragment.footerText.setText("没有更多订单了");
            }
            // When the last visible row is the last order (position 4 for five orders), the footer
            // is taken off again.
            if (fragment.listView.getLastVisiblePosition() == fragment.orderList.size() - 1) {//表示到了最后一个item
                if (fragment.listView.getFooterViewsCount() > 0) {
                    fragment.listView.removeFooterView(fragment.footerView);
                }
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            // A BusinessException from parsing shows the same error state as onError, but without
            // a toast.
            fragment.emptyView.setState(1);
            fragment.emptyView.setMessage("系统异常");
        }
    }
}
