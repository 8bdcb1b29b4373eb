/*
 * Shows the doctor, price and amount for a service and drives its purchase through Alipay.
 * onViewReady fills the fields from either Constants.currentDoctorDetail or a cached
 * DoctorMetaData file and records the service item id. A submit click then either checks for the
 * Alipay client first or goes straight to login or order creation. submitOrder posts the order
 * with createOrderCallback, whose CreateOrderCallback stores the returned Alipay parameter and
 * calls pay(). PayRunnable runs the SDK on its own thread, and PayResultHandler reacts to its
 * result, with all of them sharing state through the package-private fields here.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import java.util.List;

/**
 * Use the {@link BuyServiceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class BuyServiceFragment extends BaseFragment implements View.OnClickListener {

    private Button submitButton;
    private EditTextItemView serviceNameItem;
    private EditTextItemView doctorNameItem;
    private EditTextItemView priceItem;
    private EditTextItemView payItem;
    /**
     * TYPE_DOCTOR selects the cached-metadata source in onViewReady; any other flag value uses
     * Constants.currentDoctorDetail.
     */
    private final static int TYPE_DOCTOR = 1;
    private final static int TYPE_SERVICE = 2;
    /**
     * Read from the arguments in onViewReady; it is 0 when newInstance was called without a value.
     */
    private int flag;

    OrderInfo orderInfo;
    /**
     * Written by CreateOrderCallback and passed to PayTask.pay by PayRunnable, so it must be set
     * before pay() runs.
     */
    String alipaySdkParam;
    public static String appointTime = "";

    private GenerateOrderInfo generateOrderInfo = new GenerateOrderInfo();

    Activity activity;
    /**
     * OrderInfo is an inner class, so an OrderInfoResp instance is needed to create it;
     * CreateOrderCallback copies the new order id into it.
     */
    OrderInfoResp.OrderInfo orderItem = new OrderInfoResp().new OrderInfo();
    /**
     * Created in the constructor, so it handles messages on the looper of the thread that
     * constructed the fragment; it receives what 1 for the payment result and what 2 for the
     * client check.
     */
    Handler payResultHandler = new PayResultHandler(this);

    /**
     * Stays null if no service item of type 3 is found, and is then passed as is to commitOrder.
     */
    private String itemId;

    /**
     * Only the first vararg is used; with none, the bundle has no "flag" and onViewReady falls
     * back to 0.
     */
    public static BuyServiceFragment newInstance(int... flag) {
        BuyServiceFragment fragment = new BuyServiceFragment();
        Bundle bundle = new Bundle();
        if (flag != null && flag.length > 0) {
            bundle.putInt("flag", flag[0]);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    public BuyServiceFragment() {
        // Required empty public constructor
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_buy_service;
    }

    @Override
    public void onViewReady(View view) {
        flag = getArguments().getInt("flag", 0);
        activity = getActivity();
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        serviceNameItem = (EditTextItemView) view.findViewById(R.id.item_service_name);
        doctorNameItem = (EditTextItemView) view.findViewById(R.id.item_service_doctor);
        priceItem = (EditTextItemView) view.findViewById(R.id.item_service_price);
        payItem = (EditTextItemView) view.findViewById(R.id.item_service_pay);

        // Both branches take the first service of type 3: items of types 1, 3 (price 50) and 3
        // (price 80) give "50元/次", "50元" and the id of the 50 item.
        if (flag != TYPE_DOCTOR) {
            doctorNameItem.setValue(Constants.currentDoctorDetail.getProfile().getName());
            for (DocDetailInfo.ServiceInfo serviceInfo : Constants.currentDoctorDetail.getProfile().getItemlist()) {
                if (serviceInfo.getType() == 3) {
                    priceItem.setValue(serviceInfo.getPrice() + "元/次");
                    payItem.setValue(serviceInfo.getPrice() + "元");
                    itemId = serviceInfo.getItemid();
                    break;
                }
            }
        } else {
            // The cached object is cast to DoctorMetaData; a null item list leaves price, amount
            // and itemId unset.
            DoctorMetaData doctorMetaData = (DoctorMetaData) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_doc_info");
            doctorNameItem.setValue(doctorMetaData.getName());
            List<ServiceItem> itemlist = doctorMetaData.getItemlist();
            if (itemlist != null) {
                for (ServiceItem item : itemlist) {
                    if (item.getType() == 3) {
                        priceItem.setValue(item.getPrice() + "元/次");
                        payItem.setValue(item.getPrice() + "元");
                        itemId = item.getItemid();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        if (activity instanceof ActivityAppointmentPlus) {
            ((ActivityAppointmentPlus) activity).setTitle("购买服务");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Calling onViewReady, then initData, then setupTitle ensures the views exist before the
        // listener is attached and the title is set.
        View root = inflater.inflate(getLayoutId(), container, false);
        onViewReady(root);
        initData();
        setupTitle();
        return root;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Constants.sessionFlag is static, so a positive check from any earlier run skips
                // the background check. A negative one runs it, and PayResultHandler then makes
                // the same login-or-submit choice.
                if (!Constants.sessionFlag) {
                    check();
                } else {
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startRegisterActivity(activity);
                    } else {
                        submitOrder();
                    }
                }
                break;
        }
    }

    /**
     * Starts a new thread on each call, so repeated clicks before the answer arrives start several
     * checks.
     */
    public void check() {
        Runnable checkRunnable = new AlipayCheckRunnable(this);
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    /**
     * Called by CreateOrderCallback after alipaySdkParam is set; the SDK call runs off the calling
     * thread and its result comes back as message what 1.
     */
    public void pay() {
        Runnable payRunnable = new PayRunnable(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void showAuthResult() {
        // 构造PayTask 对象
        PayTask authTask = new PayTask(
                activity);
        String rawInfo = authTask.a();
        Toast.makeText(activity, rawInfo, Toast.LENGTH_SHORT).show();
    }

    public void submitOrder() {
        try {
            generateOrderInfo.setPay_channel("alipay_sdk");
            // Reads the time last stored in the static DoctorSelectFragment.selectedTime.
            generateOrderInfo.setAppoint_time(DoctorSelectFragment.selectedTime);
            DoctorApi.commitOrder(itemId, generateOrderInfo, createOrderCallback);
            // The dialog is shown only if commitOrder did not throw; a BusinessException goes
            // straight to the toast.
            showProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Initialized at construction like the other field initializers, so it is ready before any
     * submit; this one handler instance serves every order request.
     */
    private h createOrderCallback = new ApiResponseHandler<BaseResp>(new BaseResp(), new CreateOrderCallback(this));

}
