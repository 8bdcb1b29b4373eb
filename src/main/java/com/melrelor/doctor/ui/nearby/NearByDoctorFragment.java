/*
 * Paged list of nearby doctors with pull-to-refresh and pull-up load-more. onCreateView inflates
 * the layout once and keeps it in rootView. It then runs onViewReady to find views, wire the
 * refresh layout and inflate the footer, initData to set the item click listener, and setupTitle,
 * which sends the first-page request. The two response handlers pass replies to
 * NearByDoctorRequestCallback and NearByDoctorLoadMoreCallback, which write back into the
 * package-visible fields adapter, doctors, nextPageUrl and the footer views. Load-more follows
 * nextPageUrl until a reply gives none.
 */
package com.melrelor.doctor.ui.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.MyDoctorInfo;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class NearByDoctorFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    private static final String TAG = NearByDoctorFragment.class.getName();
    protected ListView listView;
    DoctorAdapter adapter;
    /**
     * The first-page callback replaces this list; the load-more callback appends to it and then
     * notifies the adapter.
     */
    List<DoctorMetaData> doctors;
    Activity activity;
    /**
     * Address of the next page, taken from the last reply. While it is null, onLoadMore only ends
     * the loading state.
     */
    String nextPageUrl;
    SwipeRefreshLayout refreshLayout;
    MyDoctorInfo doctorInfo;
    EmptyView emptyView;
    TextView footerText;
    View footerView;
    private View rootView;
    /**
     * One instance is reused for every first-page request; setupTitle overwrites its paging fields
     * each time.
     */
    private SubmitHospitalInfo requestParams = new SubmitHospitalInfo();
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    /**
     * Handles the page-1 reply through NearByDoctorRequestCallback.
     */
    private h firstPageRequest = new ApiResponseHandler<>(new BaseResp(), new NearByDoctorRequestCallback(this));

    /**
     * Handles follow-up pages, which are fetched by URL, through NearByDoctorLoadMoreCallback.
     */
    private h nextPageRequest = new ApiResponseHandler<>(new BaseResp(), new NearByDoctorLoadMoreCallback(this));

    /**
     * No arguments are set; setupTitle reads the request data from stored preferences.
     */
    public static NearByDoctorFragment newInstance() {
        NearByDoctorFragment fragment = new NearByDoctorFragment();
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        activity = getActivity();
        listView = (ListView) view.findViewById(R.id.doctor_list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setLoadNoFull(false);
        // The footer is inflated with no parent, so it stays detached until the first-page
        // callback adds it to the list.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
    }

    @Override
    public void onRefresh() {
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            refreshLayout.setRefreshing(false);
            return;
        } else {
            setupTitle();
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * When there is no next page, setLoading(false) is posted to this thread's looper, so it runs
     * after this listener call returns instead of inside it.
     */
    @Override
    public void onLoadMore() {
        if (nextPageUrl != null) {
            DoctorApi.getByUrl(nextPageUrl, nextPageRequest);
        } else {
            new Handler().post(new NearByDoctorRefreshTask(this));
        }
    }

    @Override
    public void initData() {
        listView.setOnItemClickListener(new NearByDoctorItemClickListener(this));
    }

    /**
     * Despite its name, this sends the request for page 1 of nearby doctors.
     */
    @Override
    public void setupTitle() {
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }
        // pageTrackingEnabled works as an in-flight flag here. While it is true, repeated calls
        // such as extra pulls to refresh send nothing. It is set before the request and cleared in
        // the catch below or in the callback's onEmpty.
        if (!pageTrackingEnabled) {
            synchronized (lock) {
                pageTrackingEnabled = true;
            }
            try {
                // Coordinates are sent only when stored; otherwise requestParams keeps any latlng
                // set by an earlier call.
                String latlng = AppContext.getInstance().getPrefs().getLatlng();
                if (latlng != null) {
                    requestParams.setLatlng(latlng);
                }
                // Always page 1 with 20 items; later pages come from nextPageUrl, not from page
                // numbers.
                requestParams.setSct(3);
                requestParams.setPage(1);
                requestParams.setPagesize(20);
                // The first argument is "1" here and "2" in NearByNurseFragment, which is the only
                // difference between their requests.
                DoctorApi.getNearby(String.valueOf(1), requestParams, firstPageRequest);
            } catch (BusinessException e) {
                synchronized (lock) {
                    pageTrackingEnabled = false;
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_doctor;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built only once. A later onCreateView returns the same rootView and sends no
        // new request.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            onViewReady(rootView);
            initData();
            setupTitle();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
