/*
 * Shows a pull-to-refresh list of doctors that is filled page by page through response handlers.
 * onCreateView inflates the layout and then calls onViewReady, initData and setupTitle in that
 * order, so every view lookup is done before the click listener is attached. FirstPageCallback and
 * NextPageCallback hold this fragment and write its package-visible fields (adapter, doctors,
 * footer views, nextPageUrl) when replies arrive. onLoadMore asks for another page only while
 * nextPageUrl is set; otherwise it just ends the loading state.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.HospitalAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.patient.R;

import java.util.List;

public class DoctorListFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener {

	private static final String TAG = DoctorListFragment.class.getName();

	protected ListView doctorListView;

	SwipeRefreshLayout refreshLayout;
	Activity activity;
	TextView footerText;
	View footerView;
	HospitalResp hospitalResp;
	HospitalAdapter adapter;
	/**
	 * doctors, adapter and nextPageUrl are shared with the callbacks; NextPageCallback calls
	 * addAll on doctors and notifies adapter, so both must exist before a later page arrives.
	 */
	List<DoctorMetaData> doctors;
	String nextPageUrl;
	/**
	 * Each handler pairs a fresh BaseResp with a callback bound to this fragment, one for the
	 * first page and one for later pages.
	 */
	private com.loopj.android.http.h firstPageHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new FirstPageCallback(this));

	private com.loopj.android.http.h nextPageHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new NextPageCallback(this));
	public static DoctorListFragment newInstance() {
		return new DoctorListFragment();
	}

	@Override
	public void onViewReady(View paramView) {
		activity = getActivity();
		doctorListView = (ListView) paramView.findViewById(R.id.doctor_list);
		refreshLayout = (SwipeRefreshLayout) paramView.findViewById(R.id.swipe_container);
        // This fragment receives both the refresh and the load-more events of the layout.
        refreshLayout.setOnLoadListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setLoadNoFull(false);

		// The footer is inflated with no parent; FirstPageCallback adds it to the list only when a
		// first-page reply arrives.
		footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null,false);
		footerText = (TextView)footerView.findViewById(R.id.tv_footer);

	}


	@Override
	protected String getPageName() {
		return null;
	}

	@Override
    public void onRefresh() {
    }

	/**
	 * 上拉查询更多事件
	 */

	@Override
    public void onLoadMore() {
        // Without a next-page URL there is nothing to fetch, so the loading state is ended by a
        // posted task instead of by a reply.
        if (nextPageUrl != null) {
            try {
                // The reply goes to NextPageCallback, which appends the items, replaces
                // nextPageUrl and clears the loading state.
                DoctorApi.getByUrl(nextPageUrl, nextPageHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        } else {
            // A new Handler posts to the current thread's looper, so loading ends on its next pass
            // rather than inside this listener call.
            new Handler().post(new StopRefreshTask(this));
        }
    }
    
	@Override
	public void initData() {
		doctorListView.setOnItemClickListener(new DoctorItemClickListener(this));
	}

	@Override
	public void setupTitle() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_find_doctor;
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(getLayoutId(),
				paramViewGroup, false);
		// doctorListView must be looked up before initData sets its listener, so these three calls
		// keep this order.
		onViewReady(localView);
		initData();
		setupTitle();
		return localView;
	}

}
