/*
 * Search screen for hospitals with three filter bars, each opening a drop-down popup, above a
 * pull-to-refresh list. The int passed to newInstance picks the request: 0 calls
 * getAppointHospitals and also loads region and level data for the filters, 1 calls getNearby and
 * hides the banner. Replies reach package-private callbacks that write back into this fragment's
 * fields; KeywordCallback, registered under TAG, sets a keyword and runs requestList again.
 * onCreateView builds the view once and keeps it, so onViewReady, initData and setupTitle run only
 * on its first call.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.HospitalAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.event.MessageListener;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DoctorSearchFragment extends BaseFragment implements
		View.OnClickListener, OnRefreshListener,OnLoadMoreListener {

	/**
	 * Static, so every instance shares the last measured display size; onViewReady fills both and
	 * setupPopup sizes the popup with them.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	private static final String TAG = DoctorSearchFragment.class.getName();

	private int mode;

	private View bannerView;
	View locationLayout;
	View officeLayout;
	View serviceLayout;
	private TextView areaText;
	private TextView officeText;
	private TextView serviceText;
	CheckBox areaCheckBox;
	CheckBox officeCheckBox;
	CheckBox serviceCheckBox;

	private View rootView;

	private View popupContent = null;
	private ListView regionList = null;
	ListView subList = null;
	GroupAdapter regionAdapter = null;
	SelectableListAdapter subAdapter = null;
	PopupWindow popupWindow = null;
	private TranslateAnimation slideAnimation;
	RegionResp regionResp;
	/**
	 * Filter state sent with each list request; requestList resets its paging fields and
	 * onLoadMore posts the same object for later pages.
	 */
	SubmitHospitalInfo submitInfo = new SubmitHospitalInfo();
	List<HospitalInfo> hospitals;
	protected ListView doctorListView;
	HospitalAdapter hospitalAdapter;
	Activity activity;
	TextView footerText;
	View footerView;
	HospitalResp hospitalResp;

	/**
	 * Both flags are set by onClick and by KeywordCallback before a new search.
	 */
	boolean needReset = true;
	boolean keepCurrent = true;
	DoctorInfo doctorInfo = new DoctorInfo();
	List<ServiceItem> hospitalLevels;

	/**
	 * Taken from the newInstance arguments; only 0 and 1 make requestList send a request.
	 */
	int which;
	EmptyView emptyView;

	/**
	 * URL of the next page; while null, onLoadMore only ends the loading state.
	 */
	String nextPageUrl;
	SwipeRefreshLayout refreshLayout;

	/**
	 * Kept in a field so the same listener is registered in onViewReady and removed under TAG in
	 * onDetach.
	 */
	private MessageListener keywordListener = new KeywordCallback(this);

	private com.loopj.android.http.h regionHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new RegionCallback(this));

	private com.loopj.android.http.h levelHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new LevelCallback(this));

	private com.loopj.android.http.h searchHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new HospitalListCallback(this));

	Handler handler = new RegionHandler(this);

	private com.loopj.android.http.h nextPageHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new HospitalMoreCallback(this));

	/**
	 * 第一个参数决定请求哪种列表
	 */
	public static DoctorSearchFragment newInstance(int... which) {
		DoctorSearchFragment fragment = new DoctorSearchFragment();
		// onViewReady reads this array back under the same key and uses only its first element; an
		// empty array leaves which at 0.
		Bundle bundle = new Bundle();

		bundle.putIntArray("whitch", which);
		fragment.setArguments(bundle);
		return fragment;
	}

	// 筛选条件的pop窗口
	private void showFilterPopup(int id) {
		// A new popup and new content are built on each open, so the adapters and listeners below
		// are set afresh every time.
		popupContent = LayoutInflater.from(activity).inflate(
				R.layout.bottom_layout, null);
		setupPopup(popupContent);

		regionList = (ListView) popupContent.findViewById(R.id.listView1);
		subList = (ListView) popupContent.findViewById(R.id.listView2);

		// The region list is shown only for the location bar; the other two bars hide it and use
		// the second list alone.
		regionList.setVisibility(View.VISIBLE);
		if (id == R.id.location_layout) {
			// Regions arrive through RegionCallback; until that reply has been parsed, the region
			// list gets no adapter.
			if (regionResp != null && regionResp.getRegion() != null) {
				regionAdapter = new GroupAdapter(activity,
						regionResp.getRegion(), 0);
				regionList.setAdapter(regionAdapter);
			}
			areaCheckBox.setChecked(true);
		} else if (id == R.id.service_layout) {
			serviceCheckBox.setChecked(true);
			regionList.setVisibility(View.GONE);

			subAdapter = new SelectableListAdapter(activity);
			// The same type value goes to GroupAdapter and to setData: 3 for the sort-order list
			// here, 5 for the level list below.
			GroupAdapter.setCurrentType(3);
			subAdapter.setData(AppContext.getInstance().getSortOrders(),
					3);
			subList.setAdapter(subAdapter);
		} else if (id == R.id.office_layout) {
			officeCheckBox.setChecked(true);
			regionList.setVisibility(View.GONE);

			subAdapter = new SelectableListAdapter(activity);
			GroupAdapter.setCurrentType(5);
			// Levels come from LevelCallback; before that reply, or when which is 1 and they are
			// never loaded, an empty list is shown.
			if (hospitalLevels == null) {
				hospitalLevels = new ArrayList<ServiceItem>();
			}
			subAdapter.setData(hospitalLevels,
					5);
			subList.setAdapter(subAdapter);
		}

		// Both lists get listeners on every open, even when the region list is hidden.
		regionList.setOnItemClickListener(new CityItemClickListener(this));

		subList.setOnItemClickListener(new RegionItemClickListener(this));

		// The content slides in with the animation built in onViewReady, from 700 px above.
		popupContent.setAnimation(slideAnimation);
		popupContent.startAnimation(slideAnimation);

		// Every popup is anchored below the location bar, whichever bar was tapped, shifted 5 px
		// to the left.
		popupWindow.showAsDropDown(locationLayout, -5, 0);
	}

	/**
	 * Asks for the hospital levels used by the level bar; a BusinessException is only printed.
	 */
	private void loadLevels() {
		try {
			DoctorApi.getHospitalLevels(levelHandler);
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Asks for the regions used by the location bar; a BusinessException is only printed.
	 */
	private void loadRegions() {
		try {
			DoctorApi.getRegions(regionHandler);
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}

	// 按当前筛选条件请求列表
	final void requestList() {
		try {
            // The empty view is switched to state 2 before the request is sent.
            emptyView.showState(2);
			String jingWeiDu = AppContext.getInstance().getPrefs()
					.getJingWeiDu();
			// Without a stored position, any latlng already in submitInfo is kept.
			if (jingWeiDu != null) {
				submitInfo.setLatlng(jingWeiDu);
			}

			// Each call restarts at page 1 with 20 items, so a new filter or keyword reloads the
			// list from its start.
			submitInfo.setSct(3);
			submitInfo.setPage(1);
			submitInfo.setPagesize(20);

			// Both branches use searchHandler, so HospitalListCallback handles the reply for
			// either value of which.
			if (which == 0) {
				DoctorApi.getAppointHospitals("11000", submitInfo, true, false,
						searchHandler);
			} else if (which == 1) {
				DoctorApi.getNearby(String.valueOf(3), submitInfo,
						searchHandler);
			}
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewReady(final View paramView) {
		// Registered under TAG; onDetach removes it with the same key.
		EventRegistry.registerMessage(TAG, keywordListener);
		activity = getActivity();
		Bundle bundle = getArguments();
		// Needs the arguments set by newInstance.
		int[] intArray = bundle.getIntArray("whitch");
		// A missing or empty array leaves which at 0.
		if (intArray != null && intArray.length >= 1) {
			which = intArray[0];
		}
        emptyView = (EmptyView) paramView
                .findViewById(R.id.empty_view);

		doctorListView = (ListView) paramView.findViewById(R.id.doctor_list);

		 refreshLayout = (SwipeRefreshLayout) paramView.findViewById(R.id.swipe_container);
	     refreshLayout.setOnLoadListener(this);
	     refreshLayout.setOnRefreshListener(this);
	     refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
	                android.R.color.holo_green_light,
	                android.R.color.holo_orange_light,
	                android.R.color.holo_red_light);
	     refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
	     refreshLayout.setLoadNoFull(false);
		
		locationLayout = paramView.findViewById(R.id.location_layout);
		areaText = (TextView) locationLayout.findViewById(R.id.area_textView);
		areaText.setText("");
		int[] arrayOfInt = new int[2];
		locationLayout.getLocationOnScreen(arrayOfInt);

		officeLayout = paramView.findViewById(R.id.office_layout);
		officeText = (TextView) officeLayout.findViewById(R.id.wage_textView);
		officeText.setText("");

		serviceLayout = paramView.findViewById(R.id.service_layout);
		serviceText = (TextView) serviceLayout.findViewById(R.id.class_textView);
		serviceText.setText("");

		bannerView = paramView.findViewById(R.id.ll_banner);

		// Moves from y = -700 to the location bar's screen y over 200 ms, with x fixed at 0.
		slideAnimation = new TranslateAnimation(0.0F, 0.0F, -700.0F,
				arrayOfInt[1]);
		slideAnimation.setDuration(200L);

		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay()
				.getMetrics(localDisplayMetrics);
		// Writes the static fields, so every instance sizes its popup by the latest display
		// measured.
		this.screenWidth = localDisplayMetrics.widthPixels;
		this.screenHeight = localDisplayMetrics.heightPixels;

		footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null,false);
		footerText = (TextView)footerView.findViewById(R.id.tv_footer);

		areaCheckBox = (CheckBox) paramView.findViewById(R.id.area_img);
		officeCheckBox = (CheckBox) paramView.findViewById(R.id.wage_img);
		serviceCheckBox = (CheckBox) paramView.findViewById(R.id.class_img);

		// For which 1 the banner is hidden.
		if (which == 1) {
			bannerView.setVisibility(View.GONE);
		}

	}

	// 创建筛选条件的pop窗口
	public void setupPopup(View paramView) {
		this.popupWindow = new PopupWindow(paramView, screenWidth, screenHeight);
		this.popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.mypop_bg));
		this.popupWindow.update();
		this.popupWindow.setTouchable(true);
		// Focusable so the popup takes key input; PopupDismissListener runs when it closes.
		this.popupWindow.setFocusable(true);

		this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
		paramView.setFocusableInTouchMode(true);
	}


	@Override
	public void onRefresh() {
		/**
         * 延时2000ms后去除刷新状态
         */
        new Handler().postDelayed(new DelayedStopLoadTask(this), 2000);
	}

	@Override
	protected String getPageName() {
		return null;
	}

	/**
	 * 上拉查询更多事件
	 */

	@Override
	public void onLoadMore() {
		// submitInfo is posted again to nextPageUrl, so the current filters and keyword also apply
		// to later pages.
		if (nextPageUrl != null) {
			try {
				DoctorApi.postHospitalInfo(nextPageUrl, submitInfo,
						nextPageHandler);
			} catch (BusinessException e) {
				e.printStackTrace();
				// Ends the loading state so the spinner does not stay on after the request could
				// not be sent.
				new Handler().post(new SearchStopRefreshTask(this));
			}
		} else {
			// No next page: loading is ended by a posted task rather than inside this listener
			// call.
			new Handler().post(new SearchStopRefreshTask(this));
		}
	}

	@Override
	public void initData() {
		locationLayout.setOnClickListener(this);
		officeLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);

		doctorListView
				.setOnItemClickListener(new HospitalItemClickListener(this));
	}

	@Override
	public void setupTitle() {
		// Only which other than 1 loads region and level data.
		if (which != 1) {
			loadRegions();

			loadLevels();
		}

		// Without a network, a toast is shown and no list request is sent.
		if (!isNetworkAvailable()) {
			showToast(getResources().getString(R.string.no_net));
		} else {
			// The base fragment's flag is set under its lock before the request, so only the first
			// call with a network sends the initial list request.
			if (!pageTrackingEnabled) {
				synchronized (lock) {
					pageTrackingEnabled = true;
				}
				requestList();
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_find_doctor;
	}

	@Override
	public void onClick(View v) {
		// Any bar click marks the next search as a fresh one, as KeywordCallback does.
		needReset = true;
		keepCurrent = false;
		switch (v.getId()) {
		// All three bars share showFilterPopup, which chooses the list content by the clicked id.
		case R.id.location_layout:
			showFilterPopup(v.getId());
			break;
		case R.id.office_layout:
			showFilterPopup(v.getId());
			break;
		case R.id.service_layout:
			showFilterPopup(v.getId());
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		// The root view is kept across view re-creation, so setup and the first requests run once
		// per fragment instance.
		if (rootView == null) {
			rootView = paramLayoutInflater.inflate(getLayoutId(),
					paramViewGroup, false);
			onViewReady(rootView);
			initData();
			setupTitle();
		}
		return rootView;
	}

	@Override
	public void onDetach() {
		// Removing the listener here stops KeywordCallback from calling requestList on a detached
		// fragment.
		EventRegistry.unregisterMessage(TAG);
		super.onDetach();
	}
}
