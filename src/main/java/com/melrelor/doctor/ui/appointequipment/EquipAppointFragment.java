/*
 * Shows the payment page for an equipment check and drives the Alipay purchase. Pay details saved
 * under equip_ment_check_response_item_info fill the views. A submit click first makes sure the
 * Alipay package is present (AlipayCheckRunnable, cached in AppState.sessionFlag) and that the
 * user holds a token. Then submitOrder posts the order, OrderCallback stores the returned pay
 * parameters, pay runs PayRunnable in the background, and PayResultHandler reports the result on
 * the main thread. These helper classes read and write this fragment's package-private fields, so
 * those fields are state shared between them.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.EquipPayInfo;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import org.json.JSONObject;

/**
 * 购买package包含字段request_id，response_id，itemid
 */
public class EquipAppointFragment extends BaseFragment implements View.OnClickListener {

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_ALIPAY_CHECK = 2;

    private EditTextItemView doctorItem;
    private EditTextItemView payItem;
    private EditTextItemView priceItem;
    private EditTextItemView serviceNameItem;
    public static String DEFAULT_TEXT = "";
    private Button submitButton;
    private TextView bottomTip;

    Activity activity;

    private EquipPayInfo payInfo;

    /**
     * The same object is reused for every submit; submitOrder overwrites its channel, service data
     * and item id each time.
     */
    private GenerateOrderInfo orderRequest = new GenerateOrderInfo();
    /**
     * OrderCallback.onSuccess fills these fields from the order reply: orderInfo is the parsed
     * reply, payParams is the string PayRunnable passes to pay, and recordId is the record id.
     */
    OrderInfo orderInfo;
    String payParams;
    String recordId;
    /**
     * Only its order id is set, by OrderCallback.
     */
    OrderInfoResp.OrderInfo orderInfoResp = new OrderInfoResp().new OrderInfo();

    /**
     * The handler is created with the fragment, so it is bound to the thread that constructs it;
     * AlipayCheckRunnable and PayRunnable post to it from background threads.
     */
    Handler handler = new PayResultHandler(this);

    public static EquipAppointFragment newInstance() {
        return new EquipAppointFragment();
    }

    /**
     * Wraps OrderCallback in ApiResponseHandler so the commitOrder reply reaches onSuccess,
     * onEmpty or onError.
     */
    private com.loopj.android.http.h orderCallback = new ApiResponseHandler<>(new BaseResp(),
            new OrderCallback(this));


    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);
        serviceNameItem = (EditTextItemView) rootView.findViewById(R.id.item_service_name);
        doctorItem = (EditTextItemView) rootView.findViewById(R.id.item_service_doctor);
        priceItem = (EditTextItemView) rootView.findViewById(R.id.item_service_price);
        payItem = (EditTextItemView) rootView.findViewById(R.id.item_service_pay);

        bottomTip = (TextView) rootView.findViewById(R.id.tv_bottom_tip);
        bottomTip.setVisibility(View.VISIBLE);

    }

    /**
     * Starts AlipayCheckRunnable on a new thread. The answer arrives later as message 2 in
     * PayResultHandler, which then submits the order or opens registration.
     */
    public void check() {
        AlipayCheckRunnable item = new AlipayCheckRunnable(this);
        Thread thread = new Thread(item);
        thread.start();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    public void showAlipayStatus() {
        String status = new com.alipay.sdk.app.d(activity).a();
        Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // Read from the object file under this key. If it is missing, the views are left empty.
        // Its request, response and item ids feed submitOrder.
        payInfo = (EquipPayInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "equip_ment_check_response_item_info");
        if (payInfo == null) {
            return;
        }
        doctorItem.setValue(payInfo.getDoc_name());
        serviceNameItem.setValue("预约检查");

        // For a price of 50, the rows read 50元/次 and 50元.
        priceItem.setValue(payInfo.getPrice() + "元/次");
        payItem.setValue(payInfo.getPrice() + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_buy_service;
    }

    /**
     * Builds the service data as a JSON string with service 4 plus the request, response and item
     * ids from payInfo. It needs payInfo from setupTitle; when payInfo is null, the
     * NullPointerException lands in the generic catch and the order-failed toast is shown.
     */
    public void submitOrder() {
        try {
            orderRequest.setPay_channel("alipay_sdk");
            JSONObject object = new JSONObject();
            object.put("service", 4);
            object.put("request_id", payInfo.getRequest_id());
            object.put("response_id", payInfo.getResponse_id());
            object.put("itemid", payInfo.getItemid());
            orderRequest.setService_data(object.toString());
            orderRequest.setItem_id(payInfo.getItemid());
            DoctorApi.commitOrder(orderRequest.getItem_id(), orderRequest, orderCallback);
            // The progress dialog opens after the request is queued, and OrderCallback.onEmpty
            // dismisses it.
            getProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "订单提交失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // A true sessionFlag means the Alipay package was found earlier, so the check
                // thread is skipped. Otherwise check() runs and PayResultHandler does the token
                // test itself.
                if (AppState.sessionFlag) {
                    if (AppContext.getInstance().hasToken()) {
                        submitOrder();
                    } else {
                        //注册登陆
                        IntentNavigator.startRegisterActivity(activity);
                    }
                } else {
                    check();
                }
                break;
        }
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewReady must bind the views before initData sets the listener and before setupTitle
        // fills them.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    /**
     * Runs the pay call on a new thread rather than the main one. payParams must already be set by
     * OrderCallback.
     */
    public void pay() {
        PayRunnable runnable = new PayRunnable(this);
        Thread thread = new Thread(runnable);
        thread.start();
    }

}
