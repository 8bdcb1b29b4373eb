/*
 * Handles next-page replies for OrderListFragment. It parses the page, stores its next_page_url,
 * appends the page's orders to the list the current adapter holds and notifies the adapter. It
 * then ends the loading indicator and refreshes the footer text. A null next URL makes the footer
 * read no more orders, and OrderListFragment.onLoadMore then stops sending requests.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class LoadMoreCallback implements ResponseCallback {
    final OrderListFragment owner;

    LoadMoreCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResp rspDto, String respBody) {
        try {
            EquipOrderListResp orderListResp = JsonUtils.fromJson2(respBody, EquipOrderListResp.class);
            owner.nextPageUrl = orderListResp.getNext_page_url();
            List<EquipOrderListResp.EquipRequest> orderItemList = orderListResp.getData();
            // Appending in place needs orderList already set by FirstPageCallback; a null
            // orderList, or a page with null data, throws here, since only BusinessException is
            // caught.
            owner.orderList.addAll(orderItemList);
            owner.adapter.notifyDataSetChanged();
            owner.refreshLayout.setLoading(false);

            if(owner.listView.getFooterViewsCount()<=0) {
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
        }

    }

    @Override
    public void onEmpty() {
        owner.refreshLayout.setLoading(false);
    }

    @Override
    public void onError(int status, String content) {
        owner.showToast(ErrorMessageUtil.parseErrorMessage(content));
    }
}
