/*
 * Handles the reply to a load-more request. It appends the next page's orders to the fragment's
 * existing list, refreshes the adapter, stops the loading indicator, and sets the footer text from
 * the new nextPageUrl. It depends on OrderListLoadCallback having already created orders and
 * adapter.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.doctor.entity.json.WisdomOrderResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class OrderListNextPageCallback implements ResponseCallback {

    final WisdomOrderListFragment fragment;

    OrderListNextPageCallback(WisdomOrderListFragment ref) {
        this.fragment = ref;
    }

    @Override
    public void onEmpty() {
        this.fragment.refreshLayout.setLoading(false);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        this.fragment.showToast(ErrorMessageUtil.getErrorMessage(errorMsg));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String string) {
        try {
            WisdomOrderResp response = JsonUtils.fromJson2(string, WisdomOrderResp.class);
            // A null next URL here makes the next onLoadMore skip the request and only stop the
            // indicator.
            this.fragment.nextPageUrl = response.getNext_page_url();
            List<WisdomInfo> data = response.getData();
            // The new rows are appended to the same list the adapter wraps, so
            // notifyDataSetChanged is enough to show them.
            this.fragment.orders.addAll(data);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.refreshLayout.setLoading(false);
            if (this.fragment.listView.getFooterViewsCount() <= 0) {
                this.fragment.listView.addFooterView(this.fragment.footerView);
            }
            this.fragment.footerView.setVisibility(View.VISIBLE);
            if (this.fragment.nextPageUrl != null) {
                this.fragment.footerText.setText("上拉加载更多");
            } else {
                this.fragment.footerText.setText("没有更多订单了");
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            // A parse failure shows a toast built from the exception message.
            this.fragment.showToast(ErrorMessageUtil.getErrorMessage(e.getMessage()));
        }
    }
}
