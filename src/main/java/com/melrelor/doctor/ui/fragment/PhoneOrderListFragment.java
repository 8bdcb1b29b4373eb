/*
 * Fragment that lists phone orders in pages, with the type taken from the "flag" argument. The
 * first page comes from DoctorApi.getUserOrders through firstPageRequest, and
 * PhoneOrderFirstPageCallback fills the package-private fields. onLoadMore posts to nextPageUrl
 * through nextPageRequest. onCreateView runs onViewReady, initData and then setupTitle, so the
 * list loads once per view creation and not on every resume.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.OrderListAdapter;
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

public class PhoneOrderListFragment extends BaseFragment
    implements OnRefreshListener, OnLoadMoreListener {
  /**
   * Package-private for the callbacks and click listener; the adapter is built on this exact list.
   */
  List<OrderInfoResp.OrderInfo> orderList;
  ListView listView;
  OrderListAdapter adapter;
  /**
   * Taken from each response; null stops onLoadMore from sending a request.
   */
  String nextPageUrl;
  SwipeRefreshLayout refreshLayout;
  /**
   * Holds the "flag" argument and is sent as the type path, for example 2 becomes "2".
   */
  private int pageFlag;
  /**
   * Built once per fragment and reused, so every response lands in this instance.
   */
  private com.loopj.android.http.h firstPageRequest =
      new ApiResponseHandler<>(new BaseResp(), new PhoneOrderFirstPageCallback(this));
  private com.loopj.android.http.h nextPageRequest =
      new ApiResponseHandler<>(new BaseResp(), new OrderListCallback(this));
  OrderInfoResp orderResp;

  public static PhoneOrderListFragment newInstance(int flag) {
    PhoneOrderListFragment fragment = new PhoneOrderListFragment();
    Bundle args = new Bundle();
    args.putInt("flag",flag);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected String getPageName() {
    return null;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_order_list;
  }

  @Override
  public void onViewReady(View v) {
    activity = getActivity();
    // Falls back to 1 when no argument was given.
    pageFlag = getArguments().getInt("flag",1);
    listView = (ListView) v.findViewById(R.id.lv_order);
    refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_container);
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);
    refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
    // Mode BOTH is set, but the layout is disabled, so swipe refresh stays off unless it is
    // enabled elsewhere; load-more still works.
    refreshLayout.setEnabled(false);
    // Not attached here; the first-page callback adds it as the list footer.
    footerView =LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
    footerText= (TextView) footerView.findViewById(R.id.tv_footer);

    emptyView=(EmptyView)v.findViewById(R.id.empty_view);
  }
  Activity activity;
  @Override public void onRefresh() {
    try {
      SubmitOrder order=new SubmitOrder();
      order.setVaild(1);
      // The callback's onEmpty closes this dialog; if the request cannot be issued it is closed
      // below.
      getProgressDialog();
      DoctorApi.getUserOrders(pageFlag+"",order,firstPageRequest);
    } catch (BusinessException e) {
      dismissProgressDialog();
      // Posted through a Handler on the current looper, so the spinner resets after this method
      // returns.
      new Handler().post(new PhoneBeginRefreshRunnable(this));
    }
  }

  @Override public void onLoadMore() {
    // With no next page only the loading indicator is cleared.
    if (nextPageUrl != null) {
      try {
        SubmitOrder order=new SubmitOrder();
        order.setVaild(1);
        DoctorApi.postOrder(nextPageUrl,order,nextPageRequest);
      } catch (BusinessException e) {
        e.printStackTrace();
        new Handler().post(new PhoneEndRefreshRunnable(this));
      }
    } else {
      new Handler().post(new PhoneEndRefreshRunnable(this));
    }
  }

  @Override public void initData() {
    // The listener reads rows from orderResp, which the first-page callback must have set before
    // any tap.
    listView.setOnItemClickListener(new PhoneOrderItemClickListener(this));
  }

  /**
   * Loads the first page without a progress dialog; a BusinessException is only printed.
   */
  @Override public void setupTitle() {
    try {
      SubmitOrder order=new SubmitOrder();
      order.setVaild(1);
      DoctorApi.getUserOrders(pageFlag+"",order,firstPageRequest);
    } catch (BusinessException e) {
      e.printStackTrace();
    }
  }

  TextView footerText;
  EmptyView emptyView;
  View footerView;

  @Override @Nullable  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    onViewReady(view);
    initData();
    // Called here once, not in onResume, so returning to the fragment does not reload the list.
    setupTitle();
    return view;
  }
}
