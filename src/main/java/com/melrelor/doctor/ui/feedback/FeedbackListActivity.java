/*
 * Lists the user's feedback threads in pages, with pull-to-refresh and load-more. setupTitle and
 * onRefresh load page 1 through firstPageHandler, and its FirstPageCallback replaces
 * feedbackItems. onLoadMore and footer clicks go through initExtras, which requests pageNumber
 * with nextPageHandler so that NextPageCallback appends. The callbacks keep the paging state,
 * advancing pageNumber and setting hasMore from each page's size. If a request cannot start, a
 * posted task stops the matching spinner.
 */
package com.melrelor.doctor.ui.feedback;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.h;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.FeedBackListInfo.FeedbackItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout.Mode;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

import java.util.ArrayList;

public class FeedbackListActivity extends BaseActivity implements 
		OnRefreshListener, OnLoadMoreListener {

	private ImageView backButton;
	private TextView titleView;
	ListView listView;
	SwipeRefreshLayout refreshLayout;
	View footerView;
	TextView footerTextView;

	/**
	 * Null until the first page arrives. FirstPageCallback replaces it and NextPageCallback
	 * appends to it; the adapter reads it directly.
	 */
	ArrayList<FeedbackItem> feedbackItems;
	FeedbackListAdapter adapter;
	/**
	 * The page the next request asks for. After a full page 1 the callbacks raise it to 2.
	 */
	int pageNumber = 1;
	/**
	 * Starts false, so a load-more before any page has loaded only stops the spinner.
	 */
	boolean hasMore = false;

	private h firstPageHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FirstPageCallback(this));
	private h nextPageHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new NextPageCallback(this));

	/**
	 * Requests the next page when hasMore is set, and otherwise only clears the loading-more
	 * state. Called from onLoadMore and from a click on the footer row.
	 */
	final void initExtras() {
		if (hasMore) {
			try {
				DoctorApi.getFeedbackList(pageNumber, nextPageHandler);
			} catch (BusinessException e1) {
				// Posted to a new Handler, so the spinner is stopped on a later pass of the
				// message loop rather than inside this call.
				new Handler().post(new StopLoadingTask(this));
			}
		} else {
			new Handler().post(new StopFooterTask(this));
		}
	}

	/**
	 * 向下拉刷新
	 */
	@Override
	public void onRefresh() {
		try {
			// Reset before the request so a refresh always starts again from the first page.
			pageNumber = 1;
			DoctorApi.getFeedbackList(pageNumber, firstPageHandler);
		} catch (BusinessException e1) {
			new Handler().post(new StopRefreshTask(this));
		}
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		initExtras();
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		backButton.setOnClickListener(new ListBackListener(this));
		listView.setOnItemClickListener(new ListItemClickListener(this));
	}

	@Override
	public void setupTitle() {
		titleView.setText("反馈列表");
		try {
			// The dialog is shown before the request. FirstPageCallback.onEmpty dismisses it, and
			// the catch dismisses it when the request cannot start.
			getProgressDialog();
			DoctorApi.getFeedbackList(pageNumber, firstPageHandler);
		} catch (BusinessException e) {
			e.printStackTrace();
			dismissProgressDialog();
			showToast(e.getMessage());
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_feed_back_list;
	}

	@Override
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		listView = (ListView) findViewById(R.id.lv_feedback);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnLoadMoreListener(this);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		// Both pull directions are configured, but load-more starts disabled.
		refreshLayout.setMode(Mode.BOTH);
		refreshLayout.setLoadMoreEnabled(false);
		// Inflated here but added to the list only by FirstPageCallback.
		footerView = ResourceUtil.inflate(R.layout.layout_footer_view);
		footerTextView = (TextView) footerView.findViewById(R.id.tv_footer);
	}

}
