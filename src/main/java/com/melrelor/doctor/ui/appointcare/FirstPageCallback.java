/*
 * Handles first-page replies for OrderListFragment by replacing its response, order list and
 * adapter outright, so a refresh discards pages loaded earlier. It sets nextPageUrl from the
 * reply, which OrderListFragment.onLoadMore needs before it will request more, and shows the
 * footer with either a pull-up hint or a no-more-orders message.
 */
package com.melrelor.doctor.ui.appointcare;

import android.view.View;

import com.melrelor.doctor.adapter.EquipOrderListAdapter;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.JsonUtils;

class FirstPageCallback implements ResponseCallback {
    final OrderListFragment owner;

    FirstPageCallback(OrderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(BaseResp rspDto, String respBody) {
        try {
            owner.orderListResp = JsonUtils.fromJson2(respBody, EquipOrderListResp.class);
            owner.orderList = owner.orderListResp.getData();
            // 没有数据 显示无数据画面
            if (owner.orderList == null|| owner.orderList.size() <= 0) {
                owner.emptyView.showState(3);
            } else {
                owner.emptyView.showState(4);
            }

            owner.nextPageUrl = owner.orderListResp.getNext_page_url();
            // A new adapter is built on each reply, so LoadMoreCallback must append to this same
            // orderList for its notifyDataSetChanged to show the new rows.
            owner.adapter = new EquipOrderListAdapter(owner.activity, owner.orderList, 2);
            owner.listView.setAdapter(owner.adapter);

            owner.adapter.notifyDataSetChanged();
            if(owner.listView.getFooterViewsCount()<=0) {
                owner.listView.addFooterView(owner.footerView);
            }
            owner.footerView.setVisibility(View.VISIBLE);

            if (owner.nextPageUrl != null) {
                owner.footerText.setText("上拉加载更多");
            } else {
                owner.footerText.setText("没有更多订单了");
            }
            // The footer is removed when the last visible row is the last order, for example
            // position 4 with five orders.
            if (owner.orderList != null && owner.listView.getLastVisiblePosition() == owner.orderList.size() - 1 && owner.listView.getFooterViewsCount() > 0) {
                owner.listView.removeFooterView(owner.footerView);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onEmpty() {
        owner.refreshLayout.setRefreshing(false);
        owner.dismissProgressDialog();
    }

    @Override
    public void onError(int status, String content) {
        // On error the previous list stays as it was; the empty view switches to state 1 with the
        // system-error text, and the parsed server message is toasted.
        owner.emptyView.showState(1);
        owner.emptyView.setMessage("系统异常");
        owner.showToast(ErrorMessageUtil.parseErrorMessage(content));

    }
}
