/*
 * Lets the user pick an appointment-plus time slot for one doctor and go on to the next step.
 * onCreateView runs onViewReady, initData and setupTitle once, on first inflation: onViewReady
 * resolves the doctor and finds the views, initData wires the listeners, and setupTitle starts the
 * fans and service requests. DoctorServiceCallback later installs a WeekPagerAdapter whose grids
 * call back into onItemSelected. The chosen slot is kept in the static selectedTime, and the tab
 * buttons and pager are kept in step through currentTab.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.adapter.OnWeekItemSelectedListener;
import com.melrelor.doctor.adapter.WeekGridAdapter;
import com.melrelor.doctor.adapter.WeekPagerAdapter;
import com.melrelor.doctor.api.ApiClient;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.detail.FansPage;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DoctorServiceResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

public class DoctorSelectFragment extends BaseFragment implements View.OnClickListener, OnWeekItemSelectedListener {

    private View rootView;

    private FrameLayout titleLayout;
    private FrameLayout fansLayout;
    private DocTitleSection doctorPresenter;
    FansPage fansPresenter;
    private RadioGroup tabGroup;
    RadioButton tab1Button;
    RadioButton tab3Button;
    private Button nextButton;
    private TextView timeTextView;
    private final static String KEY_FROM_WHERE = "flag_from_where";
    private int fromWhere;
    /**
     * Static, so all instances share it and it outlives the fragment; setupTitle clears it on each
     * first view creation. It holds the tab number followed by the item's wt value.
     */
    public static String selectedTime;
    private String selectedDateText;
    private ServiceItem.WeekItem selectedItem;
    private DocDetailInfo docDetail;

    /**
     * 1 means the first pager page and rb_tab1, 2 means the second page and rb_tab3.
     */
    int currentTab = 1;
    Activity activity;

    WeekPagerAdapter dateAdapter;
    ViewPager viewPager;
    private WeekGridAdapter[] footerViews;
    private DoctorMetaData doctorMeta = new DoctorMetaData();
    /**
     * Both handlers are built with the fragment and wrap callbacks that write straight into this
     * fragment's package-private fields.
     */
    private com.loopj.android.http.h docCallback = new ApiResponseHandler<>(new BaseResp(),new DoctorServiceCallback(this));

    private com.loopj.android.http.h fansCallback = new ApiResponseHandler<>(new BaseResp(),new DocFansCallback(this));
    DoctorServiceResp serviceResp;

    /**
     * Stays empty unless the doctor's item list contains a type-3 service.
     */
    private String serviceId = "";
    /**
     * Set to 1 only when the doctor was read from the saved file; onClick passes it on to
     * switchState.
     */
    private int fromDoctor;

    /**
     * Returns a new instance of this fragment for the given origin flag.
     */
    public static DoctorSelectFragment newInstance( int fromWhere) {
        DoctorSelectFragment fragment = new DoctorSelectFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_FROM_WHERE, fromWhere);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Prefixes the current tab to the item's wt, e.g. tab 2 with a wt of "3" gives "23".
     */
    private void setSelectedDate(ServiceItem.WeekItem item) {
        if (currentTab == 1) {

            selectedTime = "1" + item.getWt();
        } else {

            selectedTime = "2" + item.getWt();
        }
    }

    /**
     * Moves the pager to match currentTab; any value other than 1 or 2 leaves the pager where it
     * is.
     */
    final void switchTab() {
        if (currentTab == 1) {
            viewPager.setCurrentItem(0);
        } else if (currentTab == 2) {
            viewPager.setCurrentItem(1);
        }

    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public  void onClick(View v) {

        switch (v.getId()) {


            case R.id.btn_next:
                // A null selectedTime means no slot is checked, so the user is told to choose one
                // and stays on this screen.
                if (selectedTime == null) {
                    showToast("请选择预约时间~");
                } else {
                    if(activity instanceof ActivityAppointmentPlus){
                        // The formatted slot text is stored in preferences before switching to
                        // state 5, so the next step can read it.
                        AppPreferences.getInstance(activity).setAppointPlusYyTime(selectedDateText);
                        if(fromDoctor != 0){
                            ((ActivityAppointmentPlus) activity).switchState(5,fromDoctor);
                        }else{
                            ((ActivityAppointmentPlus) activity).switchState(5,0);
                        }
                    }

                }
            default:
                break;
        }

    }

    /**
     * Only items with store above zero react. Tapping the selected item toggles it, tapping a
     * different unchecked item moves the check to it, and the very first tap selects it;
     * afterwards the label is updated and both week grids are redrawn.
     */
    @Override
    public void onItemSelected(ServiceItem.WeekItem item) {

        if (item.getStore() > 0) {
            if (selectedItem != null) {
//同一个
                if (selectedItem == item) {
                    // A second tap on the checked item clears both its check and selectedTime, so
                    // the label below goes back to the prompt.
                    if (item.isChecked()) {

                        item.setIsChecked(false);
                        selectedTime = null;

                    } else {

                        setSelectedDate(item);
                        item.setIsChecked(true);
                        selectedDateText = DateUtils.formatPeriodTime(item.getDate());

                    }
                } else if (!item.isChecked()) {
                    // A different unchecked item takes the check from the previous one; a
                    // different item that is already checked changes nothing here but still
                    // becomes selectedItem below.
                    item.setIsChecked(true);
                    selectedItem.setIsChecked(false);

                    setSelectedDate(item);
                    item.setIsChecked(true);

                    selectedDateText = DateUtils.formatPeriodTime(item.getDate());

                }
            } else {
                //第一次选择某一项
                setSelectedDate(item);
                item.setIsChecked(true);
                selectedDateText = DateUtils.formatPeriodTime(item.getDate());

            }
            if (selectedTime == null) {
                timeTextView.setText("选择预约时间");
            } else {
                timeTextView.setText("" + selectedDateText);

            }

            // Stored even after unchecking, so the next tap on the same item is treated as a
            // toggle.
            selectedItem = item;

            if (dateAdapter != null) {
                // Both grids are notified because the check may have moved from one tab's page to
                // the other; this expects at least two grid adapters.
                footerViews = dateAdapter.getGridAdapters();
                footerViews[0].notifyDataSetChanged();
                footerViews[1].notifyDataSetChanged();
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_doc_select;
    }

    @Override
    public void onViewReady(View rootView) {


        activity = getActivity();
        // Origin 4 takes the doctor from AppState.currentDoctorDetail; any other value reads the
        // DoctorMetaData saved as "plus_doc_info" and builds a DocDetailInfo from it.
        fromWhere = getArguments().getInt(KEY_FROM_WHERE, 0);

        if(fromWhere == 4){
            // The flag records which source was used: 0 here, 1 in the other branch.
            AppPreferences.getInstance(activity).setAppointPlusFlag(0);
            docDetail =  AppState.currentDoctorDetail;
            doctorMeta.setId(docDetail.getProfile().getId());
            doctorPresenter = new DocTitleSection(activity, doctorMeta.getId(), false);

            if (activity instanceof ActivityAppointmentPlus) {
                ((ActivityAppointmentPlus) activity).setTitle(docDetail.getProfile().getName()+"医生的预约加号");
            }
            // With several type-3 services the last one wins, since the loop does not stop at the
            // first match.
            for (DocDetailInfo.ServiceInfo serviceItem : docDetail.getProfile().getItemlist()) {
                if (serviceItem.getType() == 3) {
                    serviceId = serviceItem.getId();
                }
            }

        }else{
            AppPreferences.getInstance(activity).setAppointPlusFlag(1);

            fromDoctor = 1;
            doctorMeta = (DoctorMetaData) AppContext.getInstance().readObjectFile(
                    AppContext.getInstance(), "plus_doc_info");
            if (activity instanceof ActivityAppointmentPlus) {
                ((ActivityAppointmentPlus) activity).setTitle(doctorMeta.getName()+"医生的预约加号");
            }
            doctorPresenter = new DocTitleSection(activity, doctorMeta.getId(), false);

            docDetail = new DocDetailInfo();
            // DocInfo is an inner class, so it needs an enclosing DocDetailInfo instance to be
            // created.
            DocDetailInfo.DocInfo docInfo = new DocDetailInfo().new DocInfo();
            docInfo.setId(doctorMeta.getId());
            // A null profession is treated as "0"; a non-numeric one makes Integer.parseInt throw
            // NumberFormatException.
            docInfo.setProfession(Integer.parseInt(doctorMeta.getProfession()==null?"0":doctorMeta.getProfession()));
            docInfo.setResume(doctorMeta.getResume());
            docInfo.setTitle(doctorMeta.getTitle());
            docInfo.setHospital(doctorMeta.getHospital());
            docInfo.setName(doctorMeta.getName());
            docInfo.setPortrait(doctorMeta.getPortrait());
            docInfo.setOffice(doctorMeta.getOffice());
            docInfo.setRegion(doctorMeta.getRegion());
            docDetail.setProfile(docInfo);


            for (ServiceItem serviceItem : doctorMeta.getItemlist()) {
                if (serviceItem.getType() == 3) {
                    serviceId = serviceItem.getId();
                }
            }
        }


        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpagerDate);
        // A limit of 2 keeps neighbouring pages alive, so both week grids stay built while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(2);
        tabGroup = (RadioGroup) rootView.findViewById(R.id.rg_tab);
        tab1Button = (RadioButton) rootView.findViewById(R.id.rb_tab1);
        tab3Button = (RadioButton) rootView.findViewById(R.id.rb_tab3);
        titleLayout = (FrameLayout) rootView.findViewById(R.id.doc_detail_title);
        fansLayout = (FrameLayout) rootView.findViewById(R.id.doc_detail_fans);

        // Both branches above set docDetail, so the title section always has a profile to show
        // here.
        doctorPresenter.setData(docDetail, true);
        titleLayout.addView(doctorPresenter.getRootView());
        timeTextView = (TextView) rootView.findViewById(R.id.tv_yy_time);


    }

    @Override
    public void initData() {

        nextButton.setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

    }

    /**
     * Clears the selected slot, adds the fans section and requests fans data for the doctor, then
     * shows the progress dialog and requests the service item by serviceId; the results arrive in
     * DocFansCallback and DoctorServiceCallback.
     */
    @Override
    public void setupTitle() {

        selectedTime = null;
        // Any exception from building the fans section or starting its request is swallowed, so
        // the service request below still runs.
        try {

            fansPresenter = new FansPage(activity);
            fansLayout.addView(fansPresenter.getRootView());
            ApiClient.getWithAuth("/profile/b/vitamin/"+doctorMeta.getId(),(RequestParams) null, (com.loopj.android.http.aw) fansCallback);
        }catch (Exception e){

        }
        try {
            // In DoctorServiceCallback, only onEmpty dismisses this dialog.
            getProgressDialog();
            DoctorApi.getItem(serviceId, docCallback);
        } catch (BusinessException e) {
            e.printStackTrace();
        }


    }


    /**
     * 首次创建时加载布局并完成初始化，之后复用同一视图
     */
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: onViewReady must find the views before initData attaches listeners to
        // them and setupTitle adds the fans section.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            onViewReady(rootView);
            initData();
            setupTitle();
        }
        return rootView;
    }




}
