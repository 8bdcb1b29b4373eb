/*
 * Shows a paged list of order records with pull-to-refresh at the top and load-more at the bottom.
 * onCreateView finds the views and sets up the refresh layout, wires row clicks, then requests the
 * first page. Requests go out through two long-lived response handlers: firstPageHandler feeds
 * FirstPageCallback, which rebuilds orderList and the adapter, and nextPageHandler feeds
 * NextPageCallback, which appends to them. Those callbacks and the small runnables write to this
 * fragment's package-private fields, so nextPageUrl, orderList, adapter and the footer views are
 * state shared across these classes.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.adapter.WisdomRecordAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.SmartInquiryApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class WisdomDiagnosisFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    Activity activity;
    ListView listView;
    EmptyView emptyView;
    View footerView;
    TextView footerText;
    SwipeRefreshLayout refreshLayout;
    WisdomRecordAdapter adapter;
    /**
     * Set from each response; null means there is no further page, and onLoadMore then only ends
     * the loading state.
     */
    String nextPageUrl;
    /**
     * 全部订单
     */
    List<WisdomOrderListResp.WisdomInfo> orderList;
    /**
     * The last first-page response, as parsed by FirstPageCallback.
     */
    WisdomOrderListResp response;
    private int flag;
    /**
     * 请求列表刷新回调
     */
    private com.loopj.android.http.h firstPageHandler = new ApiResponseHandler<>(
            new BaseResp(), new FirstPageCallback(this));
    /**
     * Both handlers are fields, so every request of one kind reuses the same handler and callback
     * instance.
     */
    private com.loopj.android.http.h nextPageHandler = new ApiResponseHandler<>(
            new BaseResp(), new NextPageCallback(this));
    /**
     * fromType is stored under "flag" and read back in onViewReady.
     */
    public static WisdomDiagnosisFragment newInstance(int fromType) {
        WisdomDiagnosisFragment fragment = new WisdomDiagnosisFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag",fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady(View rootView) {
        this.activity = getActivity();
        // Relies on the arguments set by newInstance, since getArguments returns null when none
        // were set; a missing "flag" key gives 1.
        this.flag = getArguments().getInt("flag", 1);
        this.listView = (ListView) rootView.findViewById(R.id.lv_order);
        this.refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        this.refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);
        this.refreshLayout.setOnRefreshListener((OnRefreshListener)this);
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        this.emptyView = (EmptyView)rootView.findViewById(R.id.empty_view);
        this.refreshLayout.setAutoLoadMore(false);
        // The footer is inflated with no parent; the callbacks attach it to the list later, and
        // only once.
        this.footerView = LayoutInflater.from(this.activity).inflate(R.layout.layout_footer_view, null, false);
        this.footerText = (TextView) this.footerView.findViewById(R.id.tv_footer);
    }

    @Override
    public void onRefresh() {
        try {
            SubmitWisdomInfo submitWisdomInfo = new SubmitWisdomInfo();
            // The same request is built in two places: hid from Constants.queryMode and 20
            // records per page.
            submitWisdomInfo.setHid(String.valueOf(Constants.queryMode));
            submitWisdomInfo.setPage_size(20);
            SmartInquiryApi.listSmartRecords(submitWisdomInfo, firstPageHandler);
        } catch (BusinessException e) {
            // If the request cannot be built, the spinner is stopped on a message posted to the
            // current thread's looper.
            new Handler().post(new RefreshStopOnErrorRunnable(this)
            );
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onLoadMore() {
        if (nextPageUrl != null) {
            try {
                // The next page comes from the URL the last page named, appended by
                // NextPageCallback.
                DoctorApi.getByUrl(nextPageUrl, nextPageHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
                new Handler().post(new RefreshStopRunnable2(this));
            }
        } else {
            // Without a next page, the same runnable still ends the loading state, so the
            // load-more gesture does not stay active.
            new Handler().post(new RefreshStopRunnable2(this));
        }
    }

    @Override
    public void initData() {
        // Row taps go to OrderItemClickListener, which ignores the footer.
        this.listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void setupTitle() {
        // Sends the same first-page request as onRefresh, so the list loads when the view is
        // created; a failure here is only printed, since no spinner is running yet.
        try {
            SubmitWisdomInfo submitWisdomInfo = new SubmitWisdomInfo();
            submitWisdomInfo.setHid(String.valueOf(Constants.queryMode));
            submitWisdomInfo.setPage_size(20);
            SmartInquiryApi.listSmartRecords(submitWisdomInfo, firstPageHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }
}
