/*
 * Shows a list of followed doctors or nurses, chosen by the first int passed to newInstance, with
 * pull-to-refresh, load-more paging and, in list type 3, a submit button that starts a paid
 * consultation for the selected doctor. First-page requests go out from setupTitle, onRefresh and
 * the DoctorListReloader registered with EventRegistry, all through doctorCallback. Further pages
 * go out through onLoadMore and pageCallback, using nextPageUrl. The helper classes in this
 * package share state with the fragment through its package-private fields, and onCreateView must
 * run onViewReady, initData and setupTitle in that order.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.MyDoctorInfoZ;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.SearchDocInfo;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.event.RefreshListener;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class DoctorListFragment extends BaseFragment implements View.OnClickListener,OnRefreshListener, OnLoadMoreListener {
    /**
     * Key under which networkListener is registered and later removed; both calls must use the
     * same value.
     */
    private static final String TAG = DoctorListFragment.class.getName();
    protected ListView listView;
    SwipeRefreshLayout refreshLayout;
    View footerView;
    TextView footerText;
    int pageType = 3;
    /**
     * Read from the first element of the "where" arguments. It stays 0 when there are no arguments
     * or the array is empty, which selects the same branch as 2.
     */
    int listType;

    /**
     * loading and refreshing are passed to DoctorApi.getFavorites. onRefresh and
     * DoctorListReloader set both to true, while setupTitle sends their current values, which are
     * false and true on first use.
     */
    boolean loading = false;
    boolean refreshing = true;
    DoctorAdapter adapter;
    /**
     * URL of the next page. DoctorPageCallback replaces it from each page reply, and onLoadMore
     * sends no request while it is null.
     */
    String nextPageUrl;
    List<DoctorMetaData> doctors;
    Activity activity;
    MyDoctorInfoZ myDoctorInfo;
    EmptyView emptyView;
    private View rootView;

    /**
     * emptyTitle is shown in the footer by DoctorPageCallback when no further page exists.
     */
    String emptyTitle;
    String emptyMessage;

    private Button submitButton;

    /**
     * Only the first value of where is used, so newInstance(3) gives the list with the submit
     * button; any extra values are stored but ignored.
     */
    public static DoctorListFragment newInstance(int... where) {
        DoctorListFragment doctorListFragment = new DoctorListFragment();
        Bundle args = new Bundle();
        args.putIntArray("where", where);
        doctorListFragment.setArguments(args);

        return doctorListFragment;
    }

    @Override
    public void onViewReady(View view) {
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        submitButton = (Button) view.findViewById(R.id.btn_submit);

        // networkListener is a field initializer, so it already exists when this runs; onDetach
        // unregisters it.
        EventRegistry.registerRefresh(TAG, networkListener);

        this.activity = getActivity();

        Bundle args = getArguments();
        if (args != null) {
            if (args.getIntArray("where") != null && args.getIntArray("where").length > 0) {
                listType = args.getIntArray("where")[0];
            }
        }
        // Each list type picks its empty-state texts; types other than 0, 1, 2, 3 and 11 keep null
        // texts.
        if (listType == 2 || listType == 0) {
            pageType = 4;
            pageType = 11;
            emptyTitle = "没有更多医生了";
            emptyMessage = "您还没有关注过医生，快去关注医生吧";
        } else if (listType == 1) {
            pageType = 3;
            emptyTitle = "没有更多护士了";
            emptyMessage = "您还没有关注过护士，快去关注医生吧";
        } else if (listType == 3) {
            // Only list type 3 shows the submit button that onClick handles.
            submitButton.setVisibility(View.VISIBLE);
            pageType = 5;
            emptyTitle = "没有更多医生了";
            emptyMessage = "您还没有关注过医生，快去关注医生吧";
        } else if (listType == 11) {
            AnalyticsUtils.trackEvent(activity, "专属医生_我的医生");
            pageType = 11;
            emptyTitle = "没有更多医生了";
            emptyMessage = "您还没有关注过医生，快去关注医生吧";
        }

        submitButton = (Button) view.findViewById(R.id.btn_submit);
        listView = (ListView) view.findViewById(R.id.doctor_list);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        refreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // BOTH lets the layout call both onRefresh and onLoadMore, which are registered just
        // above.
        refreshLayout.setMode(SwipeRefreshLayout.Mode.BOTH);
        refreshLayout.setAutoLoadEnabled(false);

        // The footer is inflated without a parent; DoctorPageCallback sets its visibility and
        // text.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);
    }

    private RefreshListener networkListener = new DoctorListReloader(this);

    @Override
    public void onRefresh() {
        // Without a network, only a toast is shown and no request goes out.
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }
        try {
            loading = true;
            refreshing = true;
            // List types 0, 2, 3 and 11 send an empty SearchDocInfo, and any other type, such as
            // 1, sets profession 2 first. setupTitle and DoctorListReloader repeat the same
            // choice, so a change here must be made in all three places.
            if (listType == 0 || listType == 2 || listType == 3 || listType == 11) {
                SearchDocInfo searchDocInfo = new SearchDocInfo();
                DoctorApi.getFavorites(loading, refreshing, searchDocInfo, doctorCallback);
            } else {
                SearchDocInfo searchDocInfo = new SearchDocInfo();
                searchDocInfo.setProfession(2);
                DoctorApi.getFavorites(loading, refreshing, searchDocInfo, doctorCallback);
            }
        } catch (BusinessException e) {
            e.printStackTrace();
        } finally {
            // Posted to a Handler on the calling thread, so the spinner is cleared on a later pass
            // of the message loop; this also happens after a BusinessException.
            new Handler().post(new RefreshStopRunnable(this));
        }
    }

    /**
     * Every first-page reply passes through this handler to DoctorListCallback.
     */
    com.loopj.android.http.h doctorCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new DoctorListCallback(this));

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onLoadMore() {
        // A null URL means there is no further page, so a posted LoadMoreStopRunnable clears the
        // load-more indicator instead of a request being sent.
        if (nextPageUrl != null) {
            try {
                DoctorApi.getByUrl(nextPageUrl, pageCallback);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        } else {
            new Handler().post(new LoadMoreStopRunnable(this));
        }
    }

    /**
     * Page replies for onLoadMore go through this handler to DoctorPageCallback, which appends
     * them to the list.
     */
    private com.loopj.android.http.h pageCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new DoctorPageCallback(this));

    @Override
    public void initData() {
        // Uses submitButton and listView, so it must run after onViewReady has found them.
        submitButton.setOnClickListener(this);

        listView.setOnItemClickListener(new DoctorItemClickListener(this));
    }

    @Override
    public void setupTitle() {
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }
        // pageTrackingEnabled works as a gate: it is set before the request and cleared in
        // DoctorPageCallback.onEmpty, and calls made while it is set send nothing.
        if (!pageTrackingEnabled) {
            synchronized (lock) {
                pageTrackingEnabled = true;
            }
            try {
                if (listType == 0 || listType == 2 || listType == 3 || listType == 11) {
                    SearchDocInfo searchDocInfo = new SearchDocInfo();
                    DoctorApi.getFavorites(loading, refreshing, searchDocInfo, doctorCallback);
                } else {
                    SearchDocInfo searchDocInfo = new SearchDocInfo();
                    searchDocInfo.setProfession(2);
                    DoctorApi.getFavorites(loading, refreshing, searchDocInfo, doctorCallback);
                }
            } catch (BusinessException e) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning activity result, whatever its codes, reloads the list through setupTitle,
        // subject to that method's network check and gate.
        setupTitle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Acts only when the host is ActivityDoctor and a row is selected; a null adapter
            // counts as no selection.
            case R.id.btn_submit:
                if (activity instanceof ActivityDoctor) {
                    int docPosition = adapter == null ? -1 : adapter.getSelectedPosition();
                    if (docPosition != -1) {
                        DoctorMetaData metaData = (DoctorMetaData) adapter.getItem(docPosition);

                        List<ServiceItem> services = metaData.getItemlist();
                        // find service "service id"
                        String serviceId = null;
                        // store the service price to be paid
                        String servicePrice = null;
                        // Takes the first type 9 service whose item list is non-empty. Type 9
                        // services with an empty or null list are passed over and the loop goes
                        // on.
                        for (ServiceItem item : services) {
                            if (item.getType() == 9) {
                                // a wisdom consulting service
                                List<DocDetailInfo.WisdomItem> items = item.getItem_list();

                                if (items != null && items.size() >= 1) {
                                    // A state other than 1 ends the whole click with a toast, even
                                    // if a later service might match.
                                    if (items.get(0).getState() != 1) {
                                        showToast("智慧问诊服务已下线~");
                                        return;
                                    }
                                    // the first item carries the service
                                    serviceId = items.get(0).getItemid();
                                    // The price is turned into text by string concatenation; the
                                    // same text is stored below as both the amount to pay and the
                                    // price.
                                    servicePrice = "" + items.get(0).getPrice();
                                    break;
                                }
                            }
                        }
                        // serviceId stays null when no type 9 service with items was found.
                        if (serviceId == null) {
                            showToast("您选的医生未开通此服务~");
                        } else {
                            // assemble parameter and pass to the payment step
                            WisdomOrderListResp.WisdomInfo wisdomInfo = new WisdomOrderListResp().new WisdomInfo();
                            wisdomInfo.setB_userid(metaData.getId());

                            // Both objects are saved in AppContext under fixed keys before
                            // startWisdomPay is called.
                            AppContext appContext = AppContext.getInstance();
                            //将新的选择信息存入appContext
                            appContext.saveSerializable(appContext, wisdomInfo, "wisdom_record_item");


                            PayInfo payInfo = new PayInfo();
                            payInfo.setServiceDoctor(metaData.getName());
                            payInfo.setServicePay(servicePrice);
                            payInfo.setServicePrice(servicePrice);
                            payInfo.setBid(metaData.getId());
                            appContext.saveSerializable(appContext, payInfo, "wisdom_pay_doc_info");


                            ((ActivityDoctor) activity).startWisdomPay(serviceId);
                        }
                    } else {
                        showToast("");
                    }
                }
                break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached, and later calls return that same view without
        // rerunning setup or reloading. The order matters because initData and setupTitle use
        // views that onViewReady looks up.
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
        // Removes networkListener so reload events no longer reach this fragment after it
        // detaches.
        EventRegistry.unregisterRefresh(TAG);
    }


}
