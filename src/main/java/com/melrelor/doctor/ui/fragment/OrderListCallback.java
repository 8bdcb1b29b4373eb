/*
 * Appends one page of orders to PhoneOrderListFragment after each list request. The reply is
 * parsed as OrderInfoResp, its items are added to orderList, the adapter is refreshed and the
 * loading state is cleared. The footer is added once, and its text tells whether nextPageUrl
 * leaves more pages.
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

class OrderListCallback implements ResponseCallback{
    final PhoneOrderListFragment fragment;
    OrderListCallback(PhoneOrderListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(BaseResp responseDo, String responseBodyString) {
        try {
            OrderInfoResp orderInfoResp = JsonUtils.fromJson2(responseBodyString, OrderInfoResp.class);
            fragment.nextPageUrl = orderInfoResp.getNext_page_url();
            List<OrderInfoResp.OrderInfo> list = orderInfoResp.getData();
            // Items are appended to the existing list, so each page extends the earlier ones
            // rather than replacing them.
            fragment.orderList.addAll(list);
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setLoading(false);
            // The footer is attached only when the list has none, so repeated pages do not stack
            // footers.
            if(fragment.listView.getFooterViewsCount() <= 0) {
                fragment.listView.addFooterView(fragment.footerView);

            }
            fragment.footerView.setVisibility(View.VISIBLE);
            // A null next_page_url marks the last page and switches the footer to the
            // no-more-orders text.
            if(null != fragment.nextPageUrl){
                fragment.footerText.setText("上拉加载更多");
            }else{
                fragment.footerText.setText("没有更多订单了");
            }
        } catch (BusinessException e) {
            // A BusinessException is only printed; setLoading(false) and the footer updates are
            // not reached in that case.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(int errorType, String errorMessage) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMessage));
    }

    @Override
    public void onEmpty() {
        // An empty response only stops the loading indicator. The list, adapter and footer stay
        // unchanged.
        fragment.refreshLayout.setLoading(false);
    }
}
