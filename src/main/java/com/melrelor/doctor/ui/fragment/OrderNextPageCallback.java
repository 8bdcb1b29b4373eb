/*
 * Appends a further page of orders to OrderListFragment. It parses the response, stores the new
 * next-page URL and adds the rows to the existing orderList, then notifies the adapter built on
 * that list. It stops the load-more indicator and sets the footer text by whether another page
 * exists. A parse failure prints the exception and shows a toast.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class OrderNextPageCallback implements ResponseCallback {
  final OrderListFragment owner;

  OrderNextPageCallback(OrderListFragment f) {
    owner = f;
  }

  @Override
  public void onEmpty() {
    // An empty response only stops the load-more indicator; the list and URL stay unchanged.
    owner.refreshLayout.setLoading(false);
  }

  @Override
  public void onError(int statusCode, String exceptionMessage) {
    owner.showToast(ErrorMessageUtil.getErrorMessage(exceptionMessage));
  }

  @Override
  public void onSuccess(BaseResp resp, String rawResponse) {
    try {
      OrderInfoResp orderResp = JsonUtils.fromJson2(rawResponse, OrderInfoResp.class);
      // Overwritten before appending, so a null URL here makes the next onLoadMore skip the
      // request.
      owner.nextPageUrl = orderResp.getNext_page_url();
      List<OrderInfoResp.OrderInfo> list = orderResp.getData();
      // The rows are added in place rather than building a new adapter, which keeps the scroll
      // position.
      owner.orderList.addAll(list);
      owner.adapter.notifyDataSetChanged();
      owner.refreshLayout.setLoading(false);
      // Re-attaches the footer if the first-page callback removed it because the list fit on
      // screen.
      if (owner.listView.getFooterViewsCount()<=0){
        owner.listView.addFooterView(owner.footerView);
      }
      owner.footerView.setVisibility(View.VISIBLE);
      if (owner.nextPageUrl != null) {
        owner.footerText.setText("上拉加载更多");
      } else {
        owner.footerText.setText("没有更多订单了");
      }
    } catch (BusinessException e) {
      e.printStackTrace();
      owner.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
    }
  }
}
