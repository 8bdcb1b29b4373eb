/*
 * Handles a load-more response. It parses the JSON, appends the new items to the activity's list
 * and refreshes the adapter. Then it decides from the page size whether more pages remain. onEmpty
 * stops the loading-more spinner and dismisses the progress dialog.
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

import java.util.ArrayList;

final class NextPageCallback implements ResponseCallback {
	final FeedbackListActivity activity;

	NextPageCallback(FeedbackListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEmpty() {
		this.activity.refreshLayout.setLoadingMore(false);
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
		
		ArrayList<FeedBackListInfo.FeedbackItem> items = listInfo.getData();
		// With no items, pageNumber steps back by one and hasMore ends up false below.
		if ((items == null) || (items.size() == 0)) {
			this.activity.pageNumber -= 1;
		} else {
			this.activity.feedbackItems.addAll(items);
			this.activity.adapter.notifyDataSetChanged();
			// The toast reports only this page's count, for example 30 rather than the running
			// total.
			ToastUtils.showToast("已加载" + items.size() + "条数据");
		}
		// The footer is kept visible whatever the result, so its text can show the paging state.
		this.activity.footerView.setVisibility(View.VISIBLE);
		
		// Only a page of exactly 30 counts as full. Then pageNumber rises, for example from 2 to
		// 3, and load-more stays on; 29 or fewer items end paging.
		if (items != null && items.size() == 30) {
			this.activity.pageNumber += 1;
			this.activity.footerTextView.setText("上来加载更多");
			this.activity.hasMore = true;
			
		} else {
			this.activity.footerTextView.setText("没有更多了");
			this.activity.hasMore = false;
		}
	}
}
