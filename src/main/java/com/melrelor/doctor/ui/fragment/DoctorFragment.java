/*
 * Shows a searchable list of doctors with region, office and service filters, in one of four entry
 * modes taken from the fromWhere argument. onCreateView builds the view once, and then
 * onViewReady, initData and setupTitle wire up the views, read the mode and start the region,
 * department and doctor requests. The callback classes write their results back into the
 * package-visible fields here. Filter taps and keyword messages edit filterInfo and call
 * loadDoctors again, and onLoadMore requests the page at nextPageUrl. In submit mode a button
 * turns the selected doctor into saved pay data and starts payment in ActivityDoctor.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.DoctorAdapter;
import com.melrelor.doctor.adapter.GroupAdapter;
import com.melrelor.doctor.adapter.SelectableListAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DoctorInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.DocDetailInfo.WisdomItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.doctor.event.EventRegistry;
import com.melrelor.doctor.event.MessageListener;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.refreshlistview.OnLoadMoreListener;
import com.melrelor.doctor.refreshlistview.OnRefreshListener;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.ui.appointmentplus.ActivityAppointmentPlus;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

import java.util.List;

public class DoctorFragment extends BaseFragment
        implements View.OnClickListener,
        OnRefreshListener,
        OnLoadMoreListener {

    /**
     * Entry modes stored in the fromWhere argument; they decide the banner, the submit button, the
     * initial item filter, the adapter mode and what a row tap does.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_PLUS = 2;
    public static final int TYPE_SUBMIT = 3;
    public static final int TYPE_VIP = 4;

    /**
     * Static, so every instance shares the display size measured last; setupPopup sizes the popup
     * from it, and it stays 0 until some instance runs onViewReady.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;
    private static final String TAG = DoctorFragment.class.getName();
    /**
     * Bundle key for the entry mode; onViewReady reads it with TYPE_DEFAULT as the fallback.
     */
    private static final String ARG_FLAG_FROM_WHERE = "flagFromWhere";
    View serviceView;
    View officeView;
    View locationView;
    EmptyView emptyView;
    CheckBox areaCheckBox;
    CheckBox wageCheckBox;
    CheckBox classCheckBox;
    protected ListView doctorListView;
    SwipeRefreshLayout swipeRefreshLayout;
    private View popupContentView = null;
    private ListView primaryListView = null; // 一级分类
    ListView secondaryListView = null; // 二级分类
    GroupAdapter primaryAdapter = null;
    SelectableListAdapter secondaryAdapter = null;
    PopupWindow popupWindow = null;
    private TranslateAnimation slideAnimation;
    private View rootView;
    /**
     * Search criteria sent by loadDoctors and onLoadMore; filter taps and keyword messages change
     * it in place, and TYPE_PLUS replaces it with a saved object.
     */
    DoctorInfo filterInfo = new DoctorInfo();
    DoctorAdapter doctorAdapter;
    /**
     * regionResp and departmentResp stay null until RegionCallback and DepartmentCallback parse a
     * response; while either is null, showPopup leaves its lists unfilled.
     */
    RegionResp regionResp;
    DepartmentInfoResp departmentResp;
    List<DoctorMetaData> doctorList;
    /**
     * Set by DoctorCallback from the response; while it is null, onLoadMore sends no request.
     */
    String nextPageUrl;
    TextView footerText;
    View footerView;
    private Button submitButton;
    private View bannerView;
    int fromWhere;
    Activity activity;
    DoctorInfo doctorInfo;
    /**
     * hasFilter and autoLoad go to searchDoctor; every user filter action sets them to true and
     * false.
     */
    boolean hasFilter = false;
    boolean autoLoad = true;
    /**
     * Registered under TAG in onViewReady or when the view is reused, and removed under the same
     * key in onDetach.
     */
    private MessageListener keywordListener = new FragmentKeywordListener(this);

    /**
     * Each handler pairs a fresh BaseResp with the callback class that writes its result into this
     * fragment.
     */
    private com.loopj.android.http.h regionHandler = new ApiResponseHandler<>(new BaseResp(), new RegionCallback(this));
    private com.loopj.android.http.h departmentHandler = new ApiResponseHandler<>(new BaseResp(), new DepartmentCallback(this));
    private com.loopj.android.http.h searchHandler = new ApiResponseHandler<>(new BaseResp(), new DoctorCallback(this));

    Handler messageHandler = new SubtreeLoadHandler(this);

    private com.loopj.android.http.h nextPageHandler = new ApiResponseHandler<>(new BaseResp(), new DoctorNextPageCallback(this));

    /**
     * onViewReady calls getArguments() with no null check, so the fragment has to be created
     * through this method.
     */
    public static DoctorFragment newInstance(int flag, Object... params) {
        DoctorFragment fragment = new DoctorFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FLAG_FROM_WHERE, flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 弹出分类listView
     */
    private void showPopup(int id) {
        // A new content view and PopupWindow are built on each call, so adapters and listeners
        // never carry over from an earlier popup.
        popupContentView = LayoutInflater.from(activity).inflate(R.layout.bottom_layout, null);
        setupPopup(popupContentView);

        primaryListView = (ListView) popupContentView.findViewById(R.id.listView1);
        secondaryListView = (ListView) popupContentView.findViewById(R.id.listView2);
        primaryListView.setVisibility(View.VISIBLE);

        // Region and office lists are filled only once their response has arrived; otherwise the
        // popup opens with empty lists, but the tab checkbox is still checked.
        if (id == R.id.location_layout) { //region
            if (regionResp != null && regionResp.getRegion() != null) {
                primaryAdapter = new GroupAdapter(activity, regionResp.getRegion(), 0);
                primaryListView.setAdapter(primaryAdapter);
                secondaryAdapter = new SelectableListAdapter(activity);
                secondaryListView.setAdapter(secondaryAdapter);
                // The message is queued on messageHandler after both adapters are attached,
                // instead of being handled inline.
                Message msg1 = new Message();
                msg1.what = 20;
                msg1.arg1 = 0;
                messageHandler.sendMessage(msg1);
            }
            areaCheckBox.setChecked(true);
        } else if (id == R.id.office_layout) {
            if (departmentResp != null && departmentResp.getOffice() != null) {
                primaryAdapter = new GroupAdapter(activity, departmentResp.getOffice(), 1);
                primaryListView.setAdapter(primaryAdapter);
                secondaryAdapter = new SelectableListAdapter(activity);
                secondaryListView.setAdapter(secondaryAdapter);
                //对应的二级分类默认刷新
                Message msg1 = new Message();
                msg1.what = 20;
                msg1.arg1 = 0;
                messageHandler.sendMessage(msg1);
            }
            wageCheckBox.setChecked(true);
        } else if (id == R.id.service_layout) {
            classCheckBox.setChecked(true);
            primaryListView.setVisibility(View.GONE);
            secondaryAdapter = new SelectableListAdapter(activity);
            // FilterItemClickListener branches on GroupAdapter.getCurrentType(); setting 2 here
            // sends taps to its service branch, which reads ServiceItem entries.
            GroupAdapter.setCurrentType(2);
            secondaryAdapter.setData(AppContext.getInstance().getServiceTypes(), 2);
            secondaryListView.setAdapter(secondaryAdapter);

        }
        // 一级分类监听
        primaryListView.setOnItemClickListener(new CategoryItemClickListener(this));

        // 二级分类的监听
        secondaryListView.setOnItemClickListener(new FilterItemClickListener(this));

        //  设置动画.
        int[] popupLeftTop = new int[2];
        // E.g. a location bar whose top is at 300 px on screen gives a downward slide from 0 to
        // 300 px over 200 ms.
        locationView.getLocationOnScreen(popupLeftTop);
        slideAnimation = new TranslateAnimation(0, 0, 0, popupLeftTop[1]);
        slideAnimation.setDuration(200);
        popupContentView.setAnimation(slideAnimation);
        popupContentView.startAnimation(slideAnimation);

        // All three filters drop below the location bar, shifted 5 px to the left.
        popupWindow.showAsDropDown(locationView, -5, 0);
    }

    /**
     * Results arrive later in RegionCallback; a failed submission is only printed, and regionResp
     * keeps its value. loadDepartments works the same way.
     */
    private void loadRegions() {
        try {
            DoctorApi.getRegions(regionHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    private void loadDepartments() {

        try {
            DoctorApi.getOffices(departmentHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible so the filter and keyword listeners can rerun the search with the current
     * filterInfo; DoctorCallback then replaces the adapter.
     */
    final void loadDoctors() {
        try {
            DoctorApi.searchDoctor(filterInfo, hasFilter, autoLoad, searchHandler);
        } catch (BusinessException e) {
            e.printStackTrace();
            // After a failed submission the flag is cleared under the inherited lock, so
            // setupTitle can try again.
            synchronized (lock) {
                pageTrackingEnabled = false;
            }
        }
    }

    @Override
    public void onViewReady(View view) {
        EventRegistry.registerMessage(TAG, keywordListener);
        activity = getActivity();
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        // The mode has to be read before the submit button, banner and item filter setup below,
        // which all branch on it.
        fromWhere = getArguments().getInt(ARG_FLAG_FROM_WHERE, TYPE_DEFAULT);
        submitButton.setVisibility(View.GONE);
        if (fromWhere == TYPE_SUBMIT) {
            submitButton.setVisibility(View.VISIBLE);
        }

        doctorListView = (ListView) view.findViewById(R.id.doctor_list);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeRefreshLayout.a((OnLoadMoreListener) this);
        swipeRefreshLayout.a((OnRefreshListener) this);
        swipeRefreshLayout.c(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.a(SwipeRefreshLayout.Mode.BOTH);
        swipeRefreshLayout.c(false);
        locationView = view.findViewById(R.id.location_layout);
        // The slide animation's end offset is the on-screen top of the location bar, measured
        // again each time the popup opens.
        int[] listLeftTop = new int[2];
        locationView.getLocationOnScreen(listLeftTop);
        officeView = view.findViewById(R.id.office_layout);
        serviceView = view.findViewById(R.id.service_layout);
        serviceView.setVisibility(View.GONE);
        bannerView = view.findViewById(R.id.ll_banner);
        slideAnimation = new TranslateAnimation(0, 0, 0, listLeftTop[1]);
        slideAnimation.setDuration(200);

        // The display size is measured here and kept in the static fields for setupPopup.
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        // Inflated without a parent; DoctorCallback later attaches it to the list as a footer.
        footerView = LayoutInflater.from(activity).inflate(R.layout.layout_footer_view, null, false);
        footerText = (TextView) footerView.findViewById(R.id.tv_footer);

        areaCheckBox = (CheckBox) view.findViewById(R.id.area_img);
        wageCheckBox = (CheckBox) view.findViewById(R.id.wage_img);
        classCheckBox = (CheckBox) view.findViewById(R.id.class_img);
        classCheckBox.setVisibility(View.GONE);

        if (fromWhere == TYPE_DEFAULT || fromWhere == TYPE_SUBMIT || fromWhere == TYPE_VIP) {
            bannerView.setVisibility(View.VISIBLE);
        } else if (TYPE_PLUS == fromWhere) {
            // Plus mode hides the banner, marks the search as filtered and replaces filterInfo
            // with the query saved under "plus_query_doc_info".
            bannerView.setVisibility(View.GONE);
            hasFilter = true;
            autoLoad = false;
            filterInfo = (DoctorInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_query_doc_info");
        }
        // Each of the other modes sets its own item value on the default filterInfo; TYPE_PLUS
        // keeps the saved one.
        if (fromWhere == TYPE_DEFAULT) {
            filterInfo.setItem(1);
        }
        if (fromWhere == TYPE_SUBMIT) {
            filterInfo.setItem(9);
        }
        if (fromWhere == TYPE_VIP) {
            filterInfo.setItem(10);
        }
    }


    /**
     * 将地区，科室列表展现出来
     */
    public void setupPopup(View contentView) {
        // The height is the screen height less 500 px, e.g. 1920 becomes 1420.
        popupWindow = new PopupWindow(contentView, screenWidth, screenHeight - 500);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.mypop_bg));

        popupWindow.update();
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        contentView.setFocusableInTouchMode(true);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // new Handler() binds to the calling thread's looper; StartRefreshTask runs 2000 ms later.
        Handler handler = new Handler();
        Runnable r = new StartRefreshTask(this);
        handler.postDelayed(r, 2000);
    }

    @Override
    public void onLoadMore() {
        // If there is no next page, or the request cannot be sent, StopRefreshTask is posted at
        // once; otherwise DoctorNextPageCallback handles the reply.
        if (nextPageUrl != null) {
            try {
                DoctorApi.postDoctorInfo(nextPageUrl, filterInfo, nextPageHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
                new Handler().post(new StopRefreshTask(this));
            }
        } else {
            new Handler().post(new StopRefreshTask(this));
        }
    }

    @Override
    public void initData() {
        // Uses views found in onViewReady, so it has to run after it.
        submitButton.setOnClickListener(this);
        locationView.setOnClickListener(this);
        officeView.setOnClickListener(this);
        serviceView.setOnClickListener(this);
        doctorListView.setOnItemClickListener(new DoctorItemClickListener2(this));
    }

    @Override
    public void setupTitle() {
        if (activity instanceof ActivityAppointmentPlus) {
            ((ActivityAppointmentPlus) activity).setTitle("选择医生");
        }
        // Plus mode uses the saved query and does not fetch the region or department lists.
        if (TYPE_PLUS != fromWhere) {
            loadRegions();
            loadDepartments();
        }
        // With no network, only a toast appears and no doctor search starts, though the region and
        // department requests have already been sent.
        if (!isNetworkAvailable()) {
            showToast(this.getResources().getString(R.string.no_net));
        } else {
            // The search starts only while pageTrackingEnabled is false, and the flag is set under
            // the lock first; the failure path in loadDoctors and DoctorCallback.onEmpty clear it
            // again.
            if (!pageTrackingEnabled) {
                synchronized (lock) {
                    pageTrackingEnabled = true;
                }
                loadDoctors();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_doctor;
    }


    @Override
    public void onActivityResult(int requesCode, int resultCode, Intent data) {
        // Any result, whatever its codes, reruns setupTitle, which fetches the lists again and
        // reloads doctors if the flag allows.
        setupTitle();
    }

    @Override
    public void onClick(View v) {
        // Every click, the submit button included, marks the search as user-filtered before
        // dispatching.
        hasFilter = true;
        autoLoad = false;
        switch (v.getId()) {
            case R.id.location_layout:
                hideKeyboard();
                if (activity instanceof ActivityDoctor) {
                    ((ActivityDoctor) activity).onFilterClick();
                }
                // Opening a filter clears the typed keyword, so it does not carry into the next
                // search.
                filterInfo.setKeyword(null);
                showPopup(v.getId());
                break;
            case R.id.office_layout:
                hideKeyboard();
                filterInfo.setKeyword(null);
                if (activity instanceof ActivityDoctor) {
                    ((ActivityDoctor) activity).onFilterClick();
                }
                showPopup(v.getId());
                break;
            case R.id.service_layout:
                hideKeyboard();
                filterInfo.setKeyword(null);
                if (activity instanceof ActivityDoctor) {
                    ((ActivityDoctor) activity).onFilterClick();
                }
                showPopup(v.getId());
                break;
            case R.id.btn_submit:
                // Outside an ActivityDoctor host the button does nothing.
                if (activity instanceof ActivityDoctor) {
                    // -1 covers both a missing adapter and a list with no selected row.
                    int selected = doctorAdapter == null ? -1 : doctorAdapter.getSelectedPosition();
                    if (selected == -1) {
                        showToast("请选择医生~");
                        return;
                    }
                    DoctorMetaData doc = (DoctorMetaData) doctorAdapter.getItem(selected);
                    List<ServiceItem> items = doc.getItemlist();
                    String itemId = null;
                    String price = null;
                    // Takes the first type-9 service whose item list is non-empty and uses that
                    // list's first entry; a state other than 1 stops with a "service is offline"
                    // toast.
                    for (ServiceItem item : items) {
                        if (item.getType() == 9) {
                            List<WisdomItem> wisdomItems = item.getItem_list();
                            if (wisdomItems == null || wisdomItems.size() < 1) {
                                continue;
                            }
                            if (wisdomItems.get(0).getState() != 1) {
                                showToast("智慧问诊服务已下线~");
                                return;
                            }
                            itemId = wisdomItems.get(0).getItemid();
                            // String concatenation turns the price into text; the same string
                            // fills both pay fields.
                            price = wisdomItems.get(0).getPrice() + "";
                            break;
                        }
                    }
                    // If no service qualifies, itemId stays null and a "doctor has not enabled
                    // this service" toast ends the click.
                    if (itemId == null) {
                        showToast("您选的医生未开通此服务~");
                        return;
                    }
                    // The record and pay info are saved under fixed keys before startWisdomPay is
                    // called.
                    WisdomInfo record = new WisdomOrderListResp().new WisdomInfo();
                    record.setB_userid(doc.getId());
                    AppContext.getInstance().saveSerializable(AppContext.getInstance(), record, "wisdom_record_item");
                    PayInfo payInfo = new PayInfo();
                    payInfo.setServiceDoctor(doc.getName());
                    payInfo.setServicePay(price);
                    payInfo.setServicePrice(price);
                    AppContext.getInstance().saveSerializable(AppContext.getInstance(), payInfo, "wisdom_pay_doc_info");
                    ((ActivityDoctor) activity).startWisdomPay(itemId);
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept. The three setup calls run in this order because
        // initData and setupTitle use the views and mode that onViewReady sets. Later calls return
        // the same view without reloading.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            onViewReady(rootView);
            initData();
            setupTitle();
        } else {
            EventRegistry.registerMessage(TAG, keywordListener);
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventRegistry.unregisterMessage(TAG);
    }
}
