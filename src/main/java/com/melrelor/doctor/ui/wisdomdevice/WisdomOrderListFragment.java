/*
 * Lists orders of the kind chosen by the flag argument, with refresh and load-more. onCreateView
 * looks up the views and sends the first request through setupTitle; onRefresh repeats that
 * request, and onLoadMore posts to the saved nextPageUrl. OrderListLoadCallback and
 * OrderListNextPageCallback write results back into the package-private fields, so a load-more
 * works only after a first load has built orders and adapter. Requests that fail or have no next
 * page post small runnables that switch the matching indicator off.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.doctor.adapter.WisdomRecordAdapter2;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitOrder;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.entity.json.WisdomOrderResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class WisdomOrderListFragment extends BaseFragment
        implements OnRefreshListener,OnLoadMoreListener {

    ListView listView;
    SwipeRefreshLayout refreshLayout;
    View footerView;
    TextView footerText;
    EmptyView emptyView;
    /**
     * Read from the arguments in onViewReady with a default of 1, and sent as a string with every
     * first-page request.
     */
    private int flag;
    WisdomRecordAdapter2 adapter;
    WisdomOrderResp response;
    /**
     * Holds the next page address from the latest reply; null means no more pages, which
     * onLoadMore and the footer text both check.
     */
    String nextPageUrl;
    /**
     * OrderListLoadCallback replaces this list on each first-page load, and
     * OrderListNextPageCallback appends to it.
     */
    List<WisdomOrderListResp.WisdomInfo> orders;

    public static WisdomOrderListFragment newInstance(int flag) {
        Bundle args = new Bundle();
        WisdomOrderListFragment fragment = new WisdomOrderListFragment();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    Activity activity;

    /**
     * Used for the first page and for every refresh, so a refresh rebuilds the list instead of
     * appending to it.
     */
    private com.loopj.android.http.h refreshCallback = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new OrderListLoadCallback(this));

    /**
     * Used only by onLoadMore, and its callback appends to orders.
     */
    private com.loopj.android.http.h loadMoreCallback = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new OrderListNextPageCallback(this));

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        flag = getArguments().getInt("flag", 1);
        listView = (ListView) rootView.findViewById(R.id.lv_order);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setAutoLoad(false);
        // The footer is inflated once here and reused; the callbacks add it to the list only when
        // no footer is present.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = ((TextView) footerView.findViewById(R.id.tv_footer));
        emptyView = ((EmptyView) rootView.findViewById(R.id.empty_view));
    }

    @Override
    public void initData() {
    }

    @Override
    public void setupTitle() {
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            // The first page is requested here, after onViewReady has set flag and the views that
            // the callback fills.
            DoctorApi.getUserOrders("" + flag, submitOrder, refreshCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // With no next page there is nothing to fetch, so the loading indicator is just stopped.
        if (nextPageUrl != null) {
            try {
                SubmitOrder submitOrder = new SubmitOrder();
                submitOrder.setVaild(1);
                DoctorApi.postOrder(nextPageUrl, submitOrder, loadMoreCallback);
            } catch (BusinessException e) {
                e.printStackTrace();
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                // The stop is posted through a new Handler, so it runs on this thread's looper
                // after the current call returns.
                new Handler().post(new RefreshStopRunnable(this));
            }
        } else {
            new Handler().post(new RefreshStopRunnable(this));
        }
    }

    @Override
    public void onRefresh() {
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            DoctorApi.getUserOrders("" + flag, submitOrder, refreshCallback);
        } catch (BusinessException e) {
            // A failed refresh request stops the refresh indicator through LoadStopRunnable, and
            // unlike onLoadMore this path shows no toast.
            new Handler().post(new LoadStopRunnable(this));
        }
    }
}
