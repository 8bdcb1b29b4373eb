/*
 * Handles one page of the equipment order list for OrderListFragment. Each reply's orders are
 * appended to the fragment's list, and the next-page URL is kept for the following load. The
 * loading indicator is then stopped, and a footer tells whether more pages exist.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;

import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.callback.ResponseCallback;

import java.util.List;

class OrderListCallback2 implements ResponseCallback {

    final OrderListFragment owner;

    OrderListCallback2(OrderListFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onEmpty() {
        owner.swipeRefreshLayout.setLoading(false);
    }

    @Override
    public void onError(int code, String msg) {
        owner.showToast(ErrorMessageUtil.getErrorMessage(msg));
    }

    @Override
    public void onSuccess(BaseResp response, String data) {
        try {
            EquipOrderListResp emerDocResp= JsonUtils.fromJson2(data, EquipOrderListResp.class);
            owner.nextPageUrl = emerDocResp.getNext_page_url();
            List<EquipOrderListResp.EquipRequest> list=emerDocResp.getData();
            // The orders are appended, so pages build up in orderList in the order they arrive.
            owner.orderList.addAll(list);
            owner.adapter.notifyDataSetChanged();
            owner.swipeRefreshLayout.setLoading(false);
            // The footer is added only once; a later page finds the count above zero and reuses
            // the same footer view.
            if (owner.listView.getFooterViewsCount() <= 0) {
                owner.listView.addFooterView(owner.footerView);
            }
            owner.footerView.setVisibility(View.VISIBLE);
            // A null next-page URL marks the last page; for example, after page 3 of 3 the footer
            // reads that there are no more orders.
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
