/*
 * Lists nursing-request orders with pull-to-refresh and pull-up paging. The first page is fetched
 * by NursingApi.getNursingRequestList on every onResume and on each refresh, both through
 * refreshRequest, whose FirstPageCallback rebuilds the list. onLoadMore then posts to nextPageUrl
 * through loadMoreRequest, whose LoadMoreCallback appends. The fields are package-private because
 * those callbacks, the item listener and the stop tasks read and write them directly, and
 * onViewReady must run before any reply arrives, since the callbacks use the list view, footer and
 * empty view it creates.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.h;
import com.melrelor.doctor.adapter.EquipOrderListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitOrder;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.EquipOrderListResp;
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
    TextView footerText;
    View footerView;
    Activity activity;

    EmptyView emptyView;
    EquipOrderListAdapter adapter;
    List<EquipOrderListResp.EquipRequest> orderList;
    EquipOrderListResp orderListResp;
    String nextPageUrl; //下一页的url地址


    private int flag;

    /**
     * The flag is stored under "flag" and read back in onViewReady, which falls back to 1 when it
     * is absent.
     */
    public static OrderListFragment newInstance(int flag) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        flag = getArguments().getInt("flag", 1);
        listView = (ListView) view.findViewById(R.id.lv_order);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener)this);
        refreshLayout.setOnRefreshListener((OnRefreshListener)this);
        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        refreshLayout.setLoadWhenNotFull(false);
        //添加底部加载布局
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        // footerView and footerText are only created here; FirstPageCallback and LoadMoreCallback
        // attach the footer to the list and set this text.
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * Shared by onRefresh and onResume. Each reply through FirstPageCallback replaces the list and
     * the adapter.
     */
    private h refreshRequest = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new FirstPageCallback(this));

    @Override
    public void setupTitle() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onRefresh() {
        try {
            SubmitOrder order = new SubmitOrder();
            order.setVaild(1);
            NursingApi.getNursingRequestList(refreshRequest);
        } catch (BusinessException e) {
            // StopRefreshTask is posted rather than run directly, so the refreshing indicator is
            // cleared after this callback returns.
            new Handler().post(
                    new StopRefreshTask(this));
        }

    }

    /**
     * @discription 加载更多时走的请求
     */
    private h loadMoreRequest = new ApiResponseHandler<>(new BaseResp(),
            new LoadMoreCallback(this));

    @Override
    public void onLoadMore() {
        // A null nextPageUrl means either that no first page has arrived yet or that the last
        // reply had no next page; in both cases the loading indicator is ended without a request.
        if (nextPageUrl != null) {
            try {
                SubmitOrder order = new SubmitOrder();
                order.setVaild(1);
                // The next page is requested by posting to the URL the previous reply gave, not
                // through NursingApi.
                DoctorApi.postOrder(nextPageUrl, order, loadMoreRequest);
            } catch (BusinessException e) {
                e.printStackTrace();
                new Handler().post(
                        new StopLoadMoreTask(this));
            }
        } else {
            new Handler().post(
                    new StopLoadMoreTask(this));
        }
    }



    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from an opened order;
        // unlike onRefresh, a BusinessException here is only printed.
        try {
            SubmitOrder order = new SubmitOrder();
            order.setVaild(1);
            NursingApi.getNursingRequestList(refreshRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

}
