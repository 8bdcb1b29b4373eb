/*
 * Applies the first page of phone orders to PhoneOrderListFragment. It stores the parsed response,
 * next page URL and order list, builds an OrderListAdapter in mode 2 on that list, and sets the
 * footer. Unlike the plain order list it leaves Constants.pageIndex alone. A parse failure also
 * switches the empty view to state 1 with the error text.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.adapter.OrderListAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.ArrayList;

class PhoneOrderFirstPageCallback implements ResponseCallback {
  final PhoneOrderListFragment  owner;

  PhoneOrderFirstPageCallback(PhoneOrderListFragment f) {
    owner = f;
  }

  @Override
  public void onEmpty() {
    // Closes the progress dialog opened by onRefresh and stops the spinner.
    owner.refreshLayout.setRefreshing(false);
    owner.dismissProgressDialog();
  }

  @Override
  public void onError(int statusCode, String exceptionMessage) {
    owner.emptyView.showState(1);
    owner.emptyView.setMessage("系统异常");
    owner.showToast(ErrorMessageUtil.getErrorMessage(exceptionMessage));
  }

  @Override
  public void onSuccess(BaseResp resp, String rawResponse) {
    try {
      owner.orderResp = JsonUtils.fromJson2(rawResponse, OrderInfoResp.class);
      owner.nextPageUrl = owner.orderResp.getNext_page_url();
      owner.orderList = owner.orderResp.getData();
      // Null data becomes an empty list, so the size checks and the footer test below do not fail.
      if (owner.orderList == null) {
        owner.orderList = new ArrayList<>();
      }
      if (owner.orderList != null && owner.orderList.size() > 0) {
        owner.emptyView.showState(4);
      } else {
        owner.emptyView.showState(3);
      }
      // Mode 2 distinguishes these rows from the mode 1 rows used by OrderFirstPageCallback.
      owner.adapter = new OrderListAdapter(owner.activity, owner.orderList,2);
      owner.listView.setAdapter(owner.adapter);
      owner.adapter.notifyDataSetChanged();
      // The footer is attached only once, even across repeated first-page loads.
      if (owner.listView.getFooterViewsCount()<=0){
        owner.listView.addFooterView(owner.footerView);
      }
      owner.footerView.setVisibility(View.VISIBLE);
      if (owner.nextPageUrl != null) {
        owner.footerText.setText("上拉加载更多");
      } else {
        owner.footerText.setText("没有更多订单了");
      }
      // Example: 2 orders both on screen gives last visible position 1 equals 2 - 1, so the footer
      // is removed.
      if (owner.listView.getLastVisiblePosition() == owner.orderList.size() - 1) {
        if (owner.listView.getFooterViewsCount() > 0) {
          owner.listView.removeFooterView(owner.footerView);
        }
      }
    } catch (BusinessException e) {
      e.printStackTrace();
      // Unlike the plain order list, a parse failure also shows the error state, not just a log.
      owner.emptyView.showState(1);
      owner.emptyView.setMessage("系统异常");
    }
  }
}
