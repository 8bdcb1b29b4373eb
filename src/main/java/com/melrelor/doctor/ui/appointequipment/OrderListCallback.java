/*
 * Handles the first-page response for OrderListFragment's order list. On success it parses the
 * list, sets the empty view state, keeps the next page URL and rebuilds the adapter. It also shows
 * a footer whose text depends on whether more pages exist. Empty responses stop the refresh
 * spinner and dismiss the progress dialog. Errors switch the empty view to state 1 and show a
 * message.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.adapter.EquipOrderListAdapter;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class OrderListCallback implements ResponseCallback {
    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int i, String s) {
        fragment.emptyView.showState(1);
        fragment.emptyView.setMessage("");
        fragment.showToast(ErrorMessageUtil.getMessage(s));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String s) {
        try {
            fragment.response = (EquipOrderListResp) JsonUtils.fromJson2(s, EquipOrderListResp.class);
            fragment.orderList = fragment.response.getData();
            // A null or empty list gives empty view state 3; any other list gives state 4.
            if (fragment.orderList == null || fragment.orderList.size() <= 0) {
                fragment.emptyView.showState(3);
            } else {
                fragment.emptyView.showState(4);
            }
            // onLoadMore reads this URL later; null means there is no further page.
            fragment.nextPageUrl = fragment.response.getNext_page_url();
            // A new adapter replaces the previous one, so a refresh shows only this first page.
            // OrderItemClickListener reads the tapped items from this adapter.
            fragment.adapter = new EquipOrderListAdapter(fragment.activity, fragment.orderList, 0);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            // The footer is added only once; otherwise each refresh would stack another footer on
            // the list.
            if (fragment.listView.getFooterViewsCount() <= 0)
                fragment.listView.addFooterView(fragment.footerView);
            fragment.footerView.setVisibility(View.VISIBLE);
            // A non-null next page URL selects the first footer text, and null selects the second.
            if (fragment.nextPageUrl != null)
                fragment.footerText.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a");
            else
                fragment.footerText.setText("\u6ca1\u6709\u66f4\u591a\u8ba2\u5355\u4e86");
            // The footer is removed when the last visible position equals the last order index;
            // for example, with 5 orders and last visible position 4 it is dropped.
            if (fragment.orderList != null && fragment.listView.getLastVisiblePosition() == (fragment.orderList.size() - 1)) {
                if (fragment.listView.getFooterViewsCount() > 0)
                    fragment.listView.removeFooterView(fragment.footerView);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }
}
