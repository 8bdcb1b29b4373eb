/*
 * Drives the home page: feature tiles that open other screens, a banner carousel, a
 * recommended-hospital list and an unread-message badge. onCreateView inflates once and runs
 * onViewReady (capture the activity, register the message receiver, look up views), then initData
 * (click listeners, the locate receiver, the list item listener), then setupTitle (cached city,
 * hospital request, location lookup, banner request). Server replies flow through the handler
 * fields into callback classes built with this fragment, which can reach its package-private
 * fields such as banners and hospitalResp. Both receivers are registered on the host activity and
 * unregistered in onDetach.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.HomeApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.entity.SubmitHospitalInfo;
import com.melrelor.doctor.entity.json.BannerResp;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.HospitalResp;
import com.melrelor.doctor.entity.json.RecentiveActivityResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.service.NotificationService;
import com.melrelor.doctor.ui.ActivityMessage;
import com.melrelor.doctor.ui.WebBrowser;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.ui.nearby.ActivityNearByMenu;
import com.melrelor.doctor.ui.wisdomdevice.WistomDeviceActivity;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.LocationHelper;
import com.melrelor.doctor.zxing.CaptureActivity;
import com.melrelor.patient.R;

import java.util.List;

public class FragmentIndex extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener,
        com.bigkoo.convenientbanner.l, ViewCallback {
    /**
     * 我的健康档案
     */
    private LinearLayout healthFileView;
    /**
     * 远程问诊
     */
    private View remoteIllView;
    /**
     * 预约加号
     */
    private View yuyueJiahaoView;
    /**
     * 预约设备检测
     */
    private View yuyueShebeiView;
    /**
     * 护理治疗
     */
    private View huliZhiliaoView;

    private View nearByView;
    private View msgLayout;
    /**
     * a(int) reads this without a null check, so it must be set before a banner is tapped.
     */
    BannerResp banners;
    /**
     * While this is non-null, loadHospitalList sends no request.
     */
    HospitalResp hospitalResp;
    RecentiveActivityResp recentActivityResp;
    /**
     * This is captured in onViewReady before anything registers on it, and is then used for the
     * receivers and for starting screens.
     */
    Activity activity;
    ImageView corverImage;
    TextView msgCountView;
    /**
     * 广告图片
     */
    ConvenientBanner bannerView;
    private View rootView;
    private ImageView zhihuiImage;

    List<String> bannerTitles;
    ListView hospitalListView;
    /**
     * 二维码扫描
     */
    private ImageView qrImage;
    private NotificationService notificationService;
    private FragmentIndex$MsgReceiver msgReceiver;
    private LoginStateReceiver locateReceiver;
    /**
     * 首页定位
     */
    TextView locatedCityView;

    /**
     * Each handler wraps a fresh BaseResp and a callback that holds this fragment, and each exists
     * before onCreateView runs.
     */
    private com.loopj.android.http.h hospitalHandler = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new HospitalResponseCallback(this));

    private com.loopj.android.http.h activityHandler = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new ActivityResponseCallback(this));

    private com.loopj.android.http.h bannerHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new BannerResponseCallback(this));

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * 首页头部按钮
     */
    @Override
    public void initData() {
        remoteIllView.setOnClickListener(this);
        yuyueJiahaoView.setOnClickListener(this);
        healthFileView.setOnClickListener(this);
        yuyueShebeiView.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        huliZhiliaoView.setOnClickListener(this);
        zhihuiImage.setOnClickListener(this);
        nearByView.setOnClickListener(this);
        qrImage.setOnClickListener(this);
        // This filter listens for the locate action on the activity. The receiver is kept in a
        // field so that onDetach can unregister it.
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("com.melrelor.patient.locate");
        locateReceiver = new LoginStateReceiver(this);
        activity.registerReceiver(locateReceiver, localIntentFilter);
        hospitalListView.setOnItemClickListener(new HospitalItemClickListener(this));

    }

    @Override
    public void setupTitle() {
        // The last stored city is shown at once. A null or empty value leaves the layout's own
        // text.
        String city = AppContext.getInstance().getPrefs().getLocatedCity();
        if (city != null && city.length() > 0) {
            locatedCityView.setText(city);
        }
        // Hospitals are requested before the location lookup starts, so this request uses whatever
        // lat/lng is already stored.
        loadHospitalList();
        LocationHelper.getInstance().locate(1);
        try {
            HomeApi.getBanners(bannerHandler);
        } catch (BusinessException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * 首页的点击
     */
    @Override
    public void onClick(View paramView) {
        // The message list, scanner and health files check for a token and open login when it is
        // missing. The other tiles open their screens directly.
        switch (paramView.getId()) {
        case R.id.img_zhihui:
            WistomDeviceActivity.start(activity, 1);
            break;
        case R.id.ll_remote_ill:
            IntentNavigator.startDoctorActivity(getActivity());
            break;
        case R.id.yuyue_shebei:
            AnalyticsUtils.trackEvent(activity, "Home首页_预约检查");
            IntentNavigator.startAppointEquipmentActivity(getActivity(), 1);
            break;
        case R.id.yuyue_jiahao:
            IntentNavigator.startDoctorActivityFromOrder(getActivity());
            break;
        case R.id.rl_msg:
            if (!AppContext.getInstance().hasToken()) {
                IntentNavigator.startLoginActivity(activity);
            } else {
                AnalyticsUtils.trackEvent(activity, "Home首页_消息列表");
                ActivityMessage.start(activity);
            }
            break;
        case R.id.img_erweima:
            // Any exception while opening login or the scanner is printed, and the tap does
            // nothing more.
            try {
                if (!AppContext.getInstance().hasToken()) {
                    IntentNavigator.startLoginActivity(activity);
                    showToast("您还未登录，请先登录~");
                } else {
                    AnalyticsUtils.trackEvent(activity, "Home首页_扫一扫");
                    CaptureActivity.start(activity, null);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            break;
        case R.id.ll_huli_zhiliao:
            AnalyticsUtils.trackEvent(activity, "Home首页_就近护理");
            AppointCareActivity.start(activity, AppointCareActivity.STATE_NEARBY_CARE);
            break;
        case R.id.ll_health_file:
            // The event is tracked before the login check, so taps that end on the login screen
            // are counted too.
            AnalyticsUtils.trackEvent(activity, "Home首页_健康云档");
            if (!AppContext.getInstance().hasToken()) {
                IntentNavigator.startLoginActivity(activity);
                showToast("您还未登录，请先登录~");
            } else {
                IntentNavigator.startHealthFilesListActivity(getActivity());
            }
            break;
        case R.id.ll_near_by:
            AnalyticsUtils.trackEvent(activity, "Home首页_附近");
            Intent intent = new Intent(activity, ActivityNearByMenu.class);
            activity.startActivity(intent);
            break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view is built once and cached, the receivers are registered only on the
        // first call, which matches the single unregister in onDetach.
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
        // This undoes both registrations made in onViewReady and initData.
        if (msgReceiver != null)
            activity.unregisterReceiver(msgReceiver);
        if (locateReceiver != null) {
            activity.unregisterReceiver(locateReceiver);
        }
        super.onDetach();
    }

    @Override
    public void onPageScrollStateChanged(int paramInt) {

    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {

    }

    @Override
    public void onPageSelected(int paramInt) {

    }

    @Override
    public void onViewReady(View view) {
        // This must come before registerMsgReceiver, which registers on this activity.
        activity = getActivity();
        // The receiver is registered before msgCountView is looked up. This works because
        // onReceive runs on the main thread, which stays busy in onViewReady until msgCountView is
        // set.
        registerMsgReceiver();
        msgLayout = view.findViewById(R.id.rl_msg);
        msgCountView = (TextView) view.findViewById(R.id.tv_msg_count);
        remoteIllView = view.findViewById(R.id.ll_remote_ill);
        yuyueJiahaoView = view.findViewById(R.id.yuyue_jiahao);
        healthFileView = (LinearLayout) view.findViewById(R.id.ll_health_file);
        yuyueShebeiView = view.findViewById(R.id.yuyue_shebei);
        hospitalListView = (ListView) view.findViewById(R.id.gv_hospital);
        huliZhiliaoView = view.findViewById(R.id.ll_huli_zhiliao);
        zhihuiImage = (ImageView) view.findViewById(R.id.img_zhihui);
        nearByView = view.findViewById(R.id.ll_near_by);
        bannerView = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        qrImage = (ImageView) view.findViewById(R.id.img_erweima);
        locatedCityView = (TextView) view.findViewById(R.id.tv_located_city);
        corverImage = (ImageView) view.findViewById(R.id.img_corver);
    }

    public void onPause() {
        super.onPause();
        bannerView.d();// 停止自动翻页
    }

    public void onResume() {
        super.onResume();
        bannerView.a(5000L);// 开启自动翻页
        // This follows the same rule as FragmentIndex$MsgReceiver: a count of 4 shows "+4", and
        // zero or less hides the badge. The badge thereby catches up with any changes made while
        // the page was paused.
        int count = AppContext.getInstance().getPreferenceIndex();
        if (count > 0) {
            msgCountView.setVisibility(View.VISIBLE);
            msgCountView.setText("+" + count);
        } else {
            msgCountView.setVisibility(View.GONE);
        }
    }

    private void registerMsgReceiver() {
        notificationService = NotificationService.getInstance(activity);
        msgReceiver = new FragmentIndex$MsgReceiver(this);
        IntentFilter localIntentFilter = new IntentFilter();
        // Between resumes, only this action updates the badge.
        localIntentFilter.addAction("com.melrelor.patient.NOTIFY_SYSTEM_MSG");
        activity.registerReceiver(msgReceiver, localIntentFilter);
    }

    /**
     * 广告图片
     */

    @Override
    public void a(int paramInt) {
        // The tapped index selects the banner. A banner whose url is "" is counted in analytics
        // but opens nothing; any other banner opens WebBrowser with its url and name as extras.
        if (banners.getBanners().size() > 0) {
            AnalyticsUtils.trackEvent(activity, "Home首页_Banner详情");
            if (!banners.getBanners().get(paramInt).getUrl().equals("")) {
                Intent localIntent = new Intent(activity, WebBrowser.class);
                localIntent.putExtra("url", banners.getBanners().get(paramInt).getUrl());
                localIntent.putExtra("title", banners.getBanners().get(paramInt).getName());
                activity.startActivity(localIntent);
            }
        }
    }

    final void loadHospitalList() {
        // When the stored lat/lng string is non-empty, it is sent with sct 3 to the nearby
        // request; otherwise the plain list is requested. Both replies go to hospitalHandler.
        if (hospitalResp == null) {
            SubmitHospitalInfo info = new SubmitHospitalInfo();
            // 大于0
            if (AppContext.getInstance().getPrefs().getLatLng() != null && AppContext.getInstance().getPrefs().getLatLng().length() > 0) {
                info.setLatlng(AppContext.getInstance().getPrefs().getLatLng());
                info.setSct(3);
                try {
                    HomeApi.getRecommendedHospitals(info, hospitalHandler);
                } catch (BusinessException ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    HomeApi.getRecommendedHospitalList(hospitalHandler);
                } catch (BusinessException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
