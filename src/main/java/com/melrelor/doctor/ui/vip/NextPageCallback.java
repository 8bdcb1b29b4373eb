/*
 * Appends the next page of orders to the list that FirstPageCallback built and refreshes its
 * adapter. It ends the load-more state and sets the footer text from the new next-page link. It
 * relies on orderList and adapter already existing on the fragment.
 */
package com.melrelor.doctor.ui.vip;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;

import java.util.List;

/**
 * 加载下一页的回调
 */
class NextPageCallback implements ResponseCallback {
    final OrderListFragment fragment;

    NextPageCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onEmpty() {
        // An empty reply only ends the load-more state; the list and footer stay as they were.
        fragment.refreshLayout.setLoading(false);
    }

    @Override
    public void onError(int statusCode, String errorMsg) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String callBackString) {
        try {
            OrderInfoResp moreOrderRespResp = JsonUtils.parseObject(callBackString, OrderInfoResp.class);
            // nextPageUrl is replaced by this page's own link. A null link ends paging, and
            // onLoadMore then only stops the loading indicator.
            fragment.nextPageUrl = moreOrderRespResp.getNext_page_url();
            List<OrderInfoResp.OrderInfo> newOrderList = moreOrderRespResp.getData();
            // Adding to the list the adapter already holds, then calling notifyDataSetChanged,
            // shows the new rows without building a new adapter.
            fragment.orderList.addAll(newOrderList);
            fragment.adapter.notifyDataSetChanged();
            fragment.refreshLayout.setLoading(false);
            // FirstPageCallback may have removed the footer when the first page fit on screen, so
            // it is added back here.
            if (fragment.listView.getFooterViewsCount() <= 0) {
                fragment.listView.addFooterView(fragment.footerView);
            }
            fragment.footerView.setVisibility(View.VISIBLE);
            if (fragment.nextPageUrl != null) {
                fragment.footerText.setText("上拉加载更多");
            } else {
                fragment.footerText.setText("没有更多订单了");
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
        }
    }
}
