/*
 * Handles the page-1 list response for both the first load and a pull-to-refresh. It parses the
 * JSON and replaces the activity's feedbackItems, creating and attaching the adapter the first
 * time. It also makes sure the footer row is added and visible, and sets hasMore and pageNumber
 * from the page size. onEmpty stops the refresh spinner and dismisses the progress dialog.
 */
package com.melrelor.doctor.ui.feedback;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.FeedBackListInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

final class FirstPageCallback implements ResponseCallback {
	final FeedbackListActivity activity;

	FirstPageCallback(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmpty() {
		this.activity.refreshLayout.setRefreshing(false);
		
		this.activity.dismissProgressDialog();
	}

	@Override
	public void onError(int statecode, String detail) {
		NetUtil.showError(detail);
		
	}
	
	@Override
	public void onSuccess(BaseResp resp, String detail) {
		FeedBackListInfo listInfo;
		try {
			listInfo = JsonUtils.fromJson2(detail,FeedBackListInfo.class);
		} catch (BusinessException e) {
			ToastUtils.showToast("系统异常，请您稍后再试");
			return;
		}
		// An empty page only shows a toast, and feedbackItems keeps its previous contents.
		if(listInfo.getData().size() == 0){
			ToastUtils.showToast("反馈列表为空！");
		}else{
			// The adapter is created only once and is reused by later refreshes and by
			// NextPageCallback.
			if (this.activity.adapter == null) {
				this.activity.adapter = new FeedbackListAdapter(
						FirstPageCallback.this.activity);
				this.activity.listView
						.setAdapter(this.activity.adapter);
			}
			this.activity.feedbackItems = listInfo.getData();
			this.activity.adapter.notifyDataSetChanged();
			
		}
		// This check makes repeated refreshes add the footer only once.
		if (this.activity.listView
				.getFooterViewsCount() <= 0) {
			this.activity.listView
					.addFooterView(this.activity.footerView);
		}
		this.activity.footerView.setVisibility(View.VISIBLE);
		
		// A page with fewer than 30 items is taken as the last one, so 12 items set hasMore to
		// false. With 30 or more items, pageNumber goes from 1 to 2 for the next load.
		if (activity.feedbackItems != null
				&& activity.feedbackItems.size() < 30) {
			this.activity.footerTextView.setText("没有更多了");
			this.activity.hasMore = false;
		} else {
			this.activity.pageNumber += 1;
			this.activity.footerTextView.setText("上拉加载更多");
			this.activity.hasMore = true;
		}
	}
}
