/*
 * Handles the first-page response of the order record list for WisdomDiagnosisFragment, writing
 * straight into its package-private fields. On success it parses the JSON, replaces orderList,
 * builds a new WisdomRecordAdapter over it and stores the next-page URL that onLoadMore reads
 * later. The footer text then shows whether more pages exist. A parse failure or an error response
 * puts the empty view in state 1 with a message.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.View;

import com.melrelor.doctor.adapter.WisdomRecordAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

import java.util.ArrayList;

class FirstPageCallback implements ResponseCallback {


    final WisdomDiagnosisFragment fragment;

    FirstPageCallback(WisdomDiagnosisFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        fragment.refreshLayout.setRefreshing(false);
        fragment.dismissProgressDialog();
    }

    @Override
    public void onError(int code, String message) {
        fragment.emptyView.showState(1);
        fragment.emptyView.setMessage("系统异常");
        fragment.showToast(ErrorMessageUtil.getErrorMessage(message));
    }

    @Override
    public void onSuccess(BaseResp baseResp, String response) {
        try {
            fragment.response = JsonUtils.fromJson2(response, WisdomOrderListResp.class);
            // A null data array becomes an empty list, so the size checks below and the later
            // addAll in NextPageCallback have a list to work on.
            fragment.orderList = fragment.response.getData();
            if (fragment.orderList == null) {
                fragment.orderList = new ArrayList<>();
            }
            // The empty view gets state 4 when there are orders and state 3 when the list is
            // empty.
            if(fragment.orderList!=null && fragment.orderList.size()>0){
                fragment.emptyView.showState(4);
            }else{
                fragment.emptyView.showState(3);
            }
            fragment.nextPageUrl = fragment.response.getNext_page_url();

            // A new adapter is made on every first-page load, so a refresh drops rows appended by
            // earlier pages; the 2 is passed to the adapter as is.
            fragment.adapter = new WisdomRecordAdapter(fragment.activity, fragment.orderList, 2);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            // The footer is attached only once; a later refresh finds it already present and only
            // changes its visibility and text.
            if(fragment.listView.getFooterViewsCount()<=0){
                fragment.listView.addFooterView(fragment.footerView);
            }
            fragment.footerView.setVisibility(View.VISIBLE);
            if (fragment.nextPageUrl != null) {
                fragment.footerText.setText("上拉加载更多");
            } else {
                fragment.footerText.setText("没有更多记录了");
            }
            // When the last visible row is the last order, the footer is hidden again; for
            // example, with 5 orders all on screen, position 4 equals 5 - 1.
            if (fragment.listView.getLastVisiblePosition() == fragment.orderList.size() - 1
                    && fragment.listView.getFooterViewsCount() > 0) {
                fragment.footerView.setVisibility(View.GONE);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
            fragment.emptyView.showState(1);
            fragment.emptyView.setMessage("系统异常");
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
