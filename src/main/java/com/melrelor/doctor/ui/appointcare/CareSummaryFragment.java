/*
 * Shows the nurse's answer from a stored object file and, on submit, checks for the Alipay app,
 * creates the order and pays it. Control runs onClick, then an AlipayCheck thread on the first
 * attempt, MSG_ALIPAY_CHECK in CarePayHandler, submitOrder, CareOrderCallback.onSuccess, pay, a
 * CarePayRunnable thread and finally MSG_PAY_RESULT. The two worker threads only post messages to
 * handler, so all toasts and navigation happen in handleMessage. State shared along the way is
 * payInfo for the order data, payParams handed from the order reply to the pay thread, and
 * AppState.sessionFlag, which keeps the check result across clicks.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.EquipPayInfo;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.store.PayResult;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

import org.json.JSONObject;

/**
 * 就近护理的支付页 (states 12 and 19 of AppointCareActivity): the nurse's answer picked in
 * EquipListFragment ("care_check_response_item_info") is bought as EquipAppointFragment buys an
 * equipment check. The order (P /c/order/commit/{itemid}, service_data {service 5, request_id,
 * response_id, itemid}) is paid with Alipay; once paid the activity asks for the request again
 * (state 15) and shows the page for its new state.
 */
public class CareSummaryFragment extends BaseFragment implements View.OnClickListener {

    /** Handler message: the pay call's result string. */
    static final int MSG_PAY_RESULT = 1;
    /** Handler message: whether the Alipay app is installed. */
    static final int MSG_ALIPAY_CHECK = 2;

    /**
     * Set in onViewReady; the runnables and the handler use it for the pay call, toasts,
     * navigation and the state change.
     */
    Activity activity;

    private EditTextItemView serviceNameItem;
    private EditTextItemView nurseItem;
    private EditTextItemView priceItem;
    private EditTextItemView payItem;
    private Button submitButton;
    private TextView bottomTip;

    /**
     * Read in setupTitle; submitOrder takes request_id, response_id and itemid from it.
     */
    private EquipPayInfo payInfo;

    /**
     * One request object serves every submit; each submit overwrites its pay channel, service data
     * and item id.
     */
    private GenerateOrderInfo orderRequest = new GenerateOrderInfo();

    /**
     * The Alipay parameter string from the order reply, written in CareOrderCallback.onSuccess
     * just before pay() starts the thread that reads it.
     */
    String payParams;

    /**
     * Receives MSG_PAY_RESULT and MSG_ALIPAY_CHECK from the worker threads.
     */
    Handler handler = new CarePayHandler(this);

    private com.loopj.android.http.h orderCallback = new ApiResponseHandler<>(new BaseResp(),
            new CareOrderCallback(this));

    public static CareSummaryFragment newInstance() {
        return new CareSummaryFragment();
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);
        serviceNameItem = (EditTextItemView) rootView.findViewById(R.id.item_service_name);
        nurseItem = (EditTextItemView) rootView.findViewById(R.id.item_service_doctor);
        priceItem = (EditTextItemView) rootView.findViewById(R.id.item_service_price);
        payItem = (EditTextItemView) rootView.findViewById(R.id.item_service_pay);
        bottomTip = (TextView) rootView.findViewById(R.id.tv_bottom_tip);
        bottomTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        if (activity instanceof AppointCareActivity) {
            ((AppointCareActivity) activity).setTitle("购买服务");
        }
        // The object stored under this name is cast to EquipPayInfo; a null read leaves the value
        // rows empty.
        payInfo = (EquipPayInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "care_check_response_item_info");
        // Set before the null check, so the label shows even when no data was read.
        nurseItem.setTipText("服务护士");
        if (payInfo == null) {
            return;
        }
        serviceNameItem.setValue(payInfo.getCareType());
        nurseItem.setValue(payInfo.getDoc_name());
        // The same price fills both rows: a price of 80 shows as "80元/次" here and "80元" as the
        // amount to pay.
        priceItem.setValue(payInfo.getPrice() + "元/次");
        payItem.setValue(payInfo.getPrice() + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plus_buy_service;
    }

    /**
     * Once one check has found the Alipay app, later clicks go straight to the token test.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // sessionFlag is true only after an AlipayCheck has found the app; while it is
                // false a new check runs, and its answer repeats this token test in
                // CarePayHandler.
                if (AppState.sessionFlag) {
                    if (AppContext.getInstance().hasToken()) {
                        submitOrder();
                    } else {
                        // Without a login token the user goes to registration instead of ordering.
                        IntentNavigator.startRegisterActivity(activity);
                    }
                } else {
                    new Thread(new AlipayCheck(this)).start();
                }
                break;
        }
    }

    /**
     * Creates the order on the server; CareOrderCallback then pays it.
     */
    void submitOrder() {
        try {
            // The dialog stays up until the reply; it is closed on both exception paths here and
            // on an empty reply.
            getProgressDialog();
            orderRequest.setPay_channel("alipay_sdk");
            JSONObject object = new JSONObject();
            // service_data travels as a JSON string, e.g.
            // {"service":5,"request_id":...,"response_id":...,"itemid":...}; the second catch
            // covers the JSONException that put can throw.
            object.put("service", 5);
            object.put("request_id", payInfo.getRequest_id());
            object.put("response_id", payInfo.getResponse_id());
            object.put("itemid", payInfo.getItemid());
            orderRequest.setService_data(object.toString());
            orderRequest.setItem_id(payInfo.getItemid());
            // The item id is used both as the path segment of the commit call and as a field in
            // the body.
            DoctorApi.commitOrder(orderRequest.getItem_id(), orderRequest, orderCallback);
        } catch (BusinessException e) {
            dismissProgressDialog();
            e.printStackTrace();
        } catch (Exception e) {
            dismissProgressDialog();
        }
    }

    /**
     * The pay call blocks, so it runs on its own thread; the result comes back to handler.
     */
    void pay() {
        new Thread(new CarePayRunnable(this)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }

    /**
     * Checks off the UI thread whether the Alipay app is installed and posts the answer as
     * MSG_ALIPAY_CHECK. A found app is remembered in AppState.sessionFlag.
     */
    static class AlipayCheck implements Runnable {
        final CareSummaryFragment owner;

        AlipayCheck(CareSummaryFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            boolean installed = AppContext.getInstance().isPackageInstalled("com.eg.android.AlipayGphone");
            // Written from the worker thread; a missing app stores false, so the next click checks
            // again.
            AppState.sessionFlag = installed;
            Message msg = new Message();
            msg.what = MSG_ALIPAY_CHECK;
            // Boxed as a Boolean; the MSG_ALIPAY_CHECK branch unboxes it with a cast.
            msg.obj = installed;
            owner.handler.sendMessage(msg);
        }
    }

    /**
     * Pays the order with Alipay and posts the result string as MSG_PAY_RESULT.
     */
    static class CarePayRunnable implements Runnable {
        final CareSummaryFragment owner;

        CarePayRunnable(CareSummaryFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            com.alipay.sdk.app.d alipay = new com.alipay.sdk.app.d(owner.activity);
            String result = alipay.pay(owner.payParams);
            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            // The raw result string; the handler parses it with PayResult.
            msg.obj = result;
            owner.handler.sendMessage(msg);
        }
    }

    /**
     * Reply to the order commit: keeps the Alipay parameters and pays.
     */
    static class CareOrderCallback implements ResponseCallback {
        final CareSummaryFragment owner;

        CareOrderCallback(CareSummaryFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onEmpty() {
            // On an empty reply only the dialog closes; no payment starts.
            owner.dismissProgressDialog();
        }

        @Override
        public void onError(int code, String msg) {
            // The server message goes through ErrorMessageUtil before it is shown.
            owner.showToast(ErrorMessageUtil.getErrorMessage(msg));
        }

        @Override
        public void onSuccess(BaseResp response, String data) {
            try {
                // The reply data is parsed as OrderInfo, whose info part holds the Alipay
                // parameters; a parse failure shows the retry toast and starts no payment.
                OrderInfo orderInfo = JsonUtils.fromJson2(data, OrderInfo.class);
                owner.payParams = orderInfo.getInfo().getAlipay_sdk_param();
                owner.pay();
            } catch (BusinessException e) {
                owner.showToast("订单信息有误，请稍后重试");
                e.printStackTrace();
            }
        }
    }

    /**
     * Pay result: "9000" paid (the activity asks for the request again, state 15), "8000" still
     * being confirmed, anything else failed. Check result: submit, or register first, or tell that
     * the Alipay app is missing.
     */
    static class CarePayHandler extends Handler {
        final CareSummaryFragment owner;

        CarePayHandler(CareSummaryFragment owner) {
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT: {
                    // PayResult splits the string on ";"; a null or empty string leaves
                    // resultStatus null, which TextUtils.equals matches against neither code, so
                    // it ends in the failure toast.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(owner.activity, "支付成功", Toast.LENGTH_SHORT).show();
                        // The state change to STATE_REQUEST_REFRESH happens only inside
                        // AppointCareActivity; any other host just shows the toast.
                        if (owner.activity instanceof AppointCareActivity) {
                            ((AppointCareActivity) owner.activity).showStateFragment(AppointCareActivity.STATE_REQUEST_REFRESH);
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(owner.activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(owner.activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case MSG_ALIPAY_CHECK: {
                    // With the app found and a token present the order is submitted; found without
                    // a token the user is sent to register; not found gives the download toast.
                    if ((Boolean) msg.obj) {
                        if (AppContext.getInstance().hasToken()) {
                            owner.submitOrder();
                        } else {
                            IntentNavigator.startRegisterActivity(owner.activity);
                        }
                    } else {
                        owner.showToast("支付宝客户端不存在，请先下载支付宝客户端~");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
