/*
 * Shows the equipment check request list with pull-to-refresh and load-more. onCreateView inflates
 * the view, then wires the widgets in onViewReady and the item click listener in initData. Every
 * onResume reloads the first page through setupTitle. First-page results go to OrderListCallback,
 * which stores response, orderList, nextPageUrl and adapter on this fragment. Later pages are
 * requested from nextPageUrl and handled by OrderListCallback2. StopRefreshTask and
 * StopLoadMoreTask end the spinners when a request fails to be sent or is skipped.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.EquipOrderListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.ExamineApi;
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
    /**
     * Handler for the first-page loads made from setupTitle and onRefresh.
     */
    private com.loopj.android.http.h refreshHandler = new ApiResponseHandler<>(
            new BaseResp(), new OrderListCallback(this));
    /**
     * Handler for the later pages requested in onLoadMore.
     */
    private com.loopj.android.http.h loadMoreHandler = new ApiResponseHandler<>(new BaseResp(), new OrderListCallback2(this));
    EmptyView emptyView;
    /**
     * Host activity, cached in onViewReady; it is used for the adapter, for inflating the footer
     * and for starting the detail screen.
     */
    Activity activity;
    ListView listView;
    View footerView;
    TextView footerText;
    private int flag;

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        Bundle arguments = getArguments();
        // newInstance sets the arguments; a missing flag key reads as 1.
        flag = arguments.getInt("flag", 1);
        listView = (ListView) view.findViewById(R.id.lv_order);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        swipeRefreshLayout.setLoadMoreEnabled(false);
        // Inflated once here and attached to the list later by OrderListCallback. Passing null as
        // the parent leaves it unattached until then.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
    }

    @Override
    public void onRefresh() {
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            // Reloads the first page; OrderListCallback replaces the list with the results.
            ExamineApi.getExamineRequestList(refreshHandler);
        } catch (BusinessException e) {
            // If the request cannot be sent, a task posted on a Handler for the calling thread
            // stops the refresh spinner so it does not stay on.
            Handler handler = new Handler();
            handler.post(new StopRefreshTask(this));
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    EquipOrderListResp response;
    List<EquipOrderListResp.EquipRequest> orderList;
    String nextPageUrl;
    EquipOrderListAdapter adapter;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onLoadMore() {
        // Without a next page URL there is nothing to load, so only the loading indicator is
        // stopped.
        if (nextPageUrl != null) {
            try {
                SubmitOrder submitOrder = new SubmitOrder();
                submitOrder.setVaild(1);
                // Requests the next page at the URL taken from the previous response.
                DoctorApi.postOrder(nextPageUrl, submitOrder, loadMoreHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
                Handler handler = new Handler();
                handler.post(new StopLoadMoreTask(this));
            }
        } else {
            Handler handler = new Handler();
            handler.post(new StopLoadMoreTask(this));
        }
    }

    @Override
    public void initData() {
        // onCreateView runs onViewReady before this, so listView already exists here.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void setupTitle() {
        // Runs on every onResume, so coming back to this screen reloads the first page and,
        // through OrderListCallback, resets nextPageUrl.
        try {
            SubmitOrder submitOrder = new SubmitOrder();
            submitOrder.setVaild(1);
            ExamineApi.getExamineRequestList(refreshHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the list again each time the fragment resumes.
        setupTitle();
    }

    /**
     * Creates the fragment with the flag in its arguments, which onViewReady reads back.
     */
    public static OrderListFragment newInstance(int flag) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }
}
