/*
 * Shows the user's valid orders in a list with load-more paging. Each resume requests page 1 of 20
 * items through firstPageRequest, whose FirstPageCallback rebuilds the list. Load-more posts the
 * stored nextPageUrl through nextPageRequest, and NextPageCallback appends the rows. Tapping a row
 * sends detailRequest, and DocChatCallback opens the chat for selectedOrder. These callbacks work
 * directly on the fragment's package-visible fields and on the views bound in onViewReady.
 */
package com.melrelor.doctor.ui.vip;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.adapter.DoctorOrderListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.api.PersonalApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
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

/**
 * 订单列表界面
 */

public class OrderListFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * 上下文
     */
    Activity activity;
    /**
     * 下拉刷新控件
     */
    SwipeRefreshLayout refreshLayout;
    /**
     * 列表控件
     */
    ListView listView;
    /**
     * 空白页
     */
    EmptyView emptyView;
    /**
     * 列表页脚
     */
    View footerView;
    /**
     * 页脚文字
     */
    TextView footerText;
    /**
     * 页数
     */
    private int pageIndex;
    /**
     * 适配器
     */
    DoctorOrderListAdapter adapter;
    /**
     * 回调的部分订单数据
     */
    OrderInfoResp orderInfoResp;
    /**
     * 用户选择的一条订单消息
     */
    OrderInfoResp.OrderInfo selectedOrder;
    /**
     * 下一页URL
     */
    String nextPageUrl;
    /**
     * 订单列表
     */
    List<OrderInfoResp.OrderInfo> orderList;
    /**
     * 初始化请求对象
     */
    private com.loopj.android.http.h firstPageRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new FirstPageCallback(this));
    /**
     * 下一页请求对象
     */
    private com.loopj.android.http.h nextPageRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new NextPageCallback(this));
    /**
     * 查询医生聊天页面请求对象
     */
    com.loopj.android.http.h detailRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocChatCallback(this));

    /**
     * No arguments are set; all data is loaded by the requests sent from onResume.
     */
    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Binds the views and configures the refresh layout. It must run before initData, which sets
     * the item listener on listView.
     */
    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        listView = (ListView) rootView.findViewById(R.id.lv_order);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        // This fragment receives both the load-more and the refresh callbacks from the layout.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setAutoLoadMore(false);
        // The footer is only inflated here. The page callbacks decide when it is attached to or
        // removed from the list.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
        emptyView = (EmptyView) rootView.findViewById(R.id.empty_view);
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Sends the next-page request only when a link is stored. Without a link, or when the request
     * cannot be sent, the loading state is cleared by a posted StopRefreshRunnable, which runs
     * after this method returns.
     */
    @Override
    public void onLoadMore() {
        if (nextPageUrl != null) {
            try {
                SubmitOrder submitOrder = new SubmitOrder();
                // The stored link already carries the page position, so only the setVaild flag is
                // sent in the body.
                submitOrder.setVaild(1);
                DoctorApi.postOrder(nextPageUrl, submitOrder, nextPageRequest);
            } catch (BusinessException e) {
                e.printStackTrace();
                new Handler().post(new StopRefreshRunnable(this));
            }
        } else {
            new Handler().post(new StopRefreshRunnable(this));
        }
    }

    @Override
    public void initData() {
        // Each tapped row goes through OrderItemClickListener, which shares this fragment's
        // selectedOrder and adapter.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    /**
     * Issues the first-page request with page 1, page size 20 and valid 1. Its reply is handled by
     * FirstPageCallback through firstPageRequest.
     */
    @Override
    public void setupTitle() {
        try {
            SubmitHospitalInfo submitHospitalInfo = new SubmitHospitalInfo();
            submitHospitalInfo.setPage(1);
            submitHospitalInfo.setPagesize(20);
            submitHospitalInfo.setValid(1);
            PersonalApi.getPersonalServices(submitHospitalInfo, firstPageRequest);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound and the item listener is set here; the data request waits for
        // onResume.
        View rootView = inflater.inflate(this.getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        // setupTitle runs on every resume, not only the first, so the list reloads each time the
        // fragment comes back into view.
        setupTitle();
        super.onResume();

    }
}
