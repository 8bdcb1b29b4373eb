/*
 * Lists the user's orders with pull-to-refresh and load-more paging. onCreateView builds the
 * views, attaches the item listener and, through setupTitle, requests the first page.
 * FirstPageCallback2 answers both that request and onRefresh, replacing orders, adapter and
 * nextPageUrl. onLoadMore posts to nextPageUrl, and MoreCallback appends the result. The callbacks
 * and stop runnables reach into the package-private fields here, which hold the state that paging
 * shares.
 */
package com.melrelor.doctor.ui.appointmentplus;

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
import com.melrelor.doctor.adapter.OrderAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitOrder;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class OrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    ListView listView;
    SwipeRefreshLayout refreshLayout;
    EmptyView emptyView;

    Activity activity;
    /**
     * Sent as the first argument of getUserOrders; it defaults to 1 when no argument was given.
     */
    private int flag;

    /**
     * Replaced by FirstPageCallback2 and appended to by MoreCallback; the adapter holds this same
     * list.
     */
    List<OrderInfoResp.OrderInfo> orders;

    View footerView;
    TextView footerText;

    OrderInfoResp response;
    OrderAdapter adapter;
    /**
     * Null until a page arrives, and again once a response has no next URL; onLoadMore requests
     * only while it is set.
     */
    String nextPageUrl;

    /**
     * Both handlers are created with the fragment and reused for every request of their kind.
     */
    private h firstPageCallbackHandler = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new FirstPageCallback2(this));

    private h moreCallbackHandler = new ApiResponseHandler<BaseResp>(
            new BaseResp(), new MoreCallback(this));


    public static OrderListFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        // Stored under "flag" and read back in onViewReady.
        bundle.putInt("flag", flag);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        flag = getArguments().getInt("flag", 1);
        listView = (ListView) view.findViewById(R.id.lv_order);
        // 下拉刷新控件
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setLoadNoFull(false);
        // 底部View
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);

        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
    }

    @Override
    public void initData() {
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void setupTitle() {
        // Starts the first-page order request; a BusinessException is only logged, and the list
        // then stays without data.
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            DoctorApi.getUserOrders(flag + "", submitOrder, firstPageCallbackHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            // Same request as setupTitle, answered by FirstPageCallback2, whose onEmpty stops the
            // spinner.
            DoctorApi.getUserOrders(flag + "", submitOrder, firstPageCallbackHandler);
        } catch (BusinessException e) {
            // If the request cannot be sent, stopping the spinner is posted to a new Handler, so
            // it runs after onRefresh returns.
            Handler handler = new Handler();
            handler.post(new StopRefreshRunnable(this));
        }
    }

    @Override
    public void onLoadMore() {
        // Only a page callback sets nextPageUrl, so when it is non-null, orders and the adapter
        // already exist for MoreCallback to append to.
        if (nextPageUrl != null) {
            try {
                SubmitOrder submitOrder = new SubmitOrder();
                submitOrder.setVaild(1);
                DoctorApi.postOrder(nextPageUrl, submitOrder, moreCallbackHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
                Handler handler = new Handler();
                handler.post(new StopLoadMoreRunnable(this));
            }
        } else {
            // With no further page, the load-more indicator is cleared on a later loop turn.
            Handler handler = new Handler();
            handler.post(new StopLoadMoreRunnable(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // The order matters: initData and setupTitle use views assigned in onViewReady.
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }

}
