/*
 * Shows a paid consultation service and drives its Alipay payment. A submit click calls check() on
 * a background thread unless Constants.sessionFlag is already true. The check result comes back to
 * PayResultHandler, which, like onClick, sends users without a token to registration and otherwise
 * calls submitPayment(). submitPayment() posts the order through DoctorApi, and
 * OrderSubmitCallback stores the returned pay parameter in payParam and calls pay(), whose worker
 * thread hands the Alipay result back to the same handler. The helper classes read and write the
 * package-private fields activity, handler, payParam and orderInfo, so those fields must be set
 * before the steps that use them.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.OrderInfo;
import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.RsaSigner;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

public class BuyServiceFragment extends BaseFragment implements View.OnClickListener {


    /**
     * These hold the msg.what values 1 and 2 that AlipayPayRunnable and AlipayCheckRunnable send
     * and that PayResultHandler switches on.
     */
    private static final int PAY_MESSAGE = 1;
    private static final int CHECK_MESSAGE = 2;
    /**
     * Set in onViewReady and used by the handler and worker runnables for toasts, PayTask and
     * navigation, so it must be assigned before any click.
     */
    Activity activity;
    private Button submitButton;

    private EditTextItemView nameItem;
    private EditTextItemView doctorItem;
    private EditTextItemView priceItem;
    private EditTextItemView timeItem;
    private EditTextItemView payItem;

    private PayInfo payInfo;

    public static String signKey = "";
    OrderInfo orderInfo;

    private int payStatus;
    /**
     * OrderSubmitCallback fills this from the order response before it calls pay(), and
     * AlipayPayRunnable reads it on its own thread.
     */
    String payParam;
    private GenerateOrderInfo orderRequest = new GenerateOrderInfo();
    OrderInfoResp.OrderInfo orderInfoHolder = new OrderInfoResp().new OrderInfo();
    /**
     * Created along with the fragment, so the no-argument Handler binds to the looper of the
     * thread that constructs it; both worker runnables deliver their results through it.
     */
    Handler handler = new PayResultHandler(this);
    /**
     * Passed to commitOrder in submitPayment, and its responses are routed to OrderSubmitCallback.
     */
    private com.loopj.android.http.h orderCallback = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new OrderSubmitCallback(this));

    public static BuyServiceFragment newInstance(GenerateOrderInfo orderInfo, PayInfo payInfo) {
        Bundle args = new Bundle();
        args.putSerializable("orderInfo", orderInfo);
        args.putSerializable("payInfo", payInfo);
        BuyServiceFragment fragment = new BuyServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View rootView) {
        activity = getActivity();
        submitButton = (Button) rootView.findViewById(R.id.btn_submit);
        nameItem = (EditTextItemView) rootView.findViewById(R.id.item_service_name);
        doctorItem = (EditTextItemView) rootView.findViewById(R.id.item_service_doctor);
        priceItem = (EditTextItemView) rootView.findViewById(R.id.item_service_price);
        timeItem = (EditTextItemView) rootView.findViewById(R.id.item_service_time);
        payItem = (EditTextItemView) rootView.findViewById(R.id.item_service_pay);
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }
    /**
     * @fn signContent
     *
     * @param String content 待签名内容
     *
     * @return String signed 签名后的内容
     */
    public String signContent(String content){
        // The result depends on whatever the static signKey holds at the moment of the call.
        String signed = RsaSigner.sign(content, signKey);
        return signed;
    }
    /**
     * @fn check
     *
     * 确保安装支付宝客户端
     */
    public void check(){

        // The check runs on a new thread and reports only through message 2 and the sessionFlag
        // update; once a check has found the package, onClick skips this step.
        Runnable checkRunnable = new AlipayCheckRunnable(this);

        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    @Override
    protected String getPageName() {
        return "";
    }

    @Override
    public void setupTitle() {
        // The service details come from a stored object file, which must hold a PayInfo because
        // the getters below are called on it directly.
        payInfo = (PayInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_pay_doc_info");
        timeItem.setVisibility(View.GONE);
        doctorItem.setValue(payInfo.getServiceDoctor());
        // The price is shown per visit and the pay amount as a plain total; for example, a price
        // of 50 displays as "50元/次".
        priceItem.setValue(payInfo.getServicePrice() + "元/次");
        payItem.setValue(payInfo.getServicePay() + "元");
        nameItem.setValue("智慧问诊");
        // This replaces the empty GenerateOrderInfo from the field initializer with the one stored
        // under "wisdom_remote_wenzhen", which submitPayment later sends.
        orderRequest = (GenerateOrderInfo) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_remote_wenzhen");

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_buy_service;
    }

    public void showAlipayStatus(){
        PayTask alipay = new PayTask(activity);

        String status = alipay.a();
        Toast.makeText(activity, status, Toast.LENGTH_SHORT).show();
    }
    /**
     * @fn getSignParams
     *
     * 返回签名方式参数
     */
    public String getSignParams(){
        return "sign_type=\"RSA\"";
    }
    public void submitPayment(){
        try {
            // The channel is set on each submit, before the order is sent.
            orderRequest.setPay_channel("alipay_sdk");
            DoctorApi.commitOrder(orderRequest.getItem_id(), orderRequest, orderCallback);
            // The dialog appears only after commitOrder returns without throwing;
            // OrderSubmitCallback.onEmpty is the shown path that dismisses it.
            showProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace();
            // A BusinessException from commitOrder ends the attempt with a toast, and no dialog
            // has been shown at that point.
            Toast.makeText(activity, "订单提交失败", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // A true sessionFlag means an earlier check found the package, so the threaded
                // check is skipped; this branch repeats the token test that PayResultHandler
                // applies after a check.
                if (Constants.sessionFlag) {
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startRegisterActivity(activity);
                    } else {
                        submitPayment();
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
        // The order matters because initData and setupTitle use the views that onViewReady looks
        // up, so swapping them would leave those views null.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }
    /**
     * @fn pay
     *
     * 向支付宝 发起支付
     */
    public void pay(){
        // payParam must already be set; OrderSubmitCallback, the shown caller, sets it just before
        // calling this.
        Runnable payRunnable = new AlipayPayRunnable(this);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
