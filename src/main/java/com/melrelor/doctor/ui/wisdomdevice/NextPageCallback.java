/*
 * Handles responses for later pages of the same list. Success appends the parsed rows to the
 * fragment's existing orderList, stores the new next-page URL and ends the load-more state. It
 * relies on FirstPageCallback having already created orderList and adapter.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.List;

class NextPageCallback implements ResponseCallback {
    final WisdomDiagnosisFragment fragment;

    NextPageCallback(WisdomDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setLoading(false);
    }

    @Override
    public void onError(int code, String message) {
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        try {
            WisdomOrderListResp response2 = JsonUtils.fromJson2(response, WisdomOrderListResp.class);
            // Overwriting nextPageUrl is what advances paging: each page names the one after it,
            // and null makes onLoadMore stop requesting.
            fragment.nextPageUrl = response2.getNext_page_url();
            List<WisdomOrderListResp.WisdomInfo> data = response2.getData();
            // Rows go into the same list the adapter holds, so notifying it shows them below the
            // earlier ones.
            fragment.orderList.addAll(data);
            fragment.adapter.notifyDataSetChanged();

            fragment.refreshLayout.setLoading(false);
            if(fragment.listView.getFooterViewsCount()<=0){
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
