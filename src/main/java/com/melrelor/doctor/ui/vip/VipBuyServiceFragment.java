/*
 * Runs the purchase of the current doctor's per-year service through Alipay. setupTitle reads the
 * order and pay arguments and picks the doctor's type-10 service to fill in the item id and price.
 * A submit tap first checks for the Alipay app (on a thread, answered by payHandler message 2),
 * then for a login token. submitPayOrder then creates the order, GenerateOrderCallback stores
 * payParam and calls pay(), and that thread posts the payment result as message 1. payHandler,
 * payParam, orderInfo and orderResp are package-visible so these helper classes can share them.
 */
package com.melrelor.doctor.ui.vip;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.sdk.app.d;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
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

import java.util.List;

/**
 * 会员购买界面
 */
public class VipBuyServiceFragment extends BaseFragment implements View.OnClickListener {
    private static final int PAY_TYPE_ONE = 1;
    private static final int PAY_TYPE_TWO = 2;
    /**
     * 用于签名的密钥
     */
    public static String sharedDoctorName = "";
    /**
     * Set from getActivity() in onViewReady. It is the context for toasts, the login screen and
     * the Alipay calls made by the helper classes.
     */
    Activity activity;
    /**
     * 确认并支付按钮
     */
    private Button submitButton;
    /**
     * 服务名称
     */
    private EditTextItemView serviceNameItem;
    /**
     * 医生名称
     */
    private EditTextItemView serviceDoctorItem;
    /**
     * 服务价格
     */
    private EditTextItemView servicePriceItem;
    private EditTextItemView servicePayItem;
    /**
     * 支付金额(同服务价格值)
     */
    private EditTextItemView servicePayItemAlt;
    /**
     * 支付信息
     */
    private PayInfo payInfo;
    /**
     * 订单信息
     */
    OrderInfo orderResp;
    /**
     * 支付成功后跳转所用的医生ID
     */
    String orderId;
    /**
     * 从服务端返回的支付宝SDK支付参数
     */
    String payParam;
    /**
     * 生成订单的请求参数
     */
    private GenerateOrderInfo generateOrderInfo = new GenerateOrderInfo();
    /**
     * 支付订单信息
     */
    OrderInfoResp.OrderInfo orderInfo = new OrderInfoResp().new OrderInfo();
    /**
     * 支付结果处理器
     */
    Handler payHandler = new PayResultHandler(this);
    /**
     * 生成支付宝订单请求
     */
    private com.loopj.android.http.h generateOrderRequest = new ApiResponseHandler<BaseResp>(new BaseResp(), new GenerateOrderCallback(this));

    /**
     * 构建一个传递订单与支付信息的Fragment
     *
     * @param generateOrderInfo 生成订单的参数
     * @param payInfo           支付信息
     */
    public static VipBuyServiceFragment newInstance(GenerateOrderInfo generateOrderInfo, PayInfo payInfo) {
        // The keys orderInfo and payInfo must match the ones setupTitle reads back.
        Bundle args = new Bundle();
        args.putSerializable("orderInfo", generateOrderInfo);
        args.putSerializable("payInfo", payInfo);
        VipBuyServiceFragment vipBuyServiceFragment = new VipBuyServiceFragment();
        vipBuyServiceFragment.setArguments(args);
        return vipBuyServiceFragment;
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
        serviceDoctorItem = (EditTextItemView) rootView.findViewById(R.id.item_service_doctor);
        servicePriceItem = (EditTextItemView) rootView.findViewById(R.id.item_service_price);
        // The pay-amount row from the layout is bound to servicePayItemAlt.
        servicePayItemAlt = (EditTextItemView) rootView.findViewById(R.id.item_service_pay);
    }

    /**
     * 对内容进行签名
     *
     * @param content 进行签名的内容
     */
    public String buildSignedParam(String content) {
        // Signs content with RsaSigner, passing the static sharedDoctorName as the second
        // argument.
        return RsaSigner.sign(content, sharedDoctorName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // sessionFlag is set by AlipayCheckRunnable. After one positive check, taps go
                // straight to the token check; otherwise the check runs again and PayResultHandler
                // continues with the same token branch.
                if (AppState.sessionFlag) {
                    if (!AppContext.getInstance().hasToken()) {
                        IntentNavigator.startLoginActivity(activity);
                    } else {
                        submitPayOrder();
                    }
                } else {
                    check();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在子线程中检查支付宝客户端是否已安装
     */
    public void check() {
        // The result comes back on payHandler as message 2, not as a return value.
        Runnable checkRunnable = new AlipayCheckRunnable(this);

        // A new thread is started on each call.
        Thread checkThread = new Thread(checkRunnable);
        checkThread.start();
    }

    /**
     * 显示支付宝SDK返回的信息
     */
    public void showAlipayResult() {
        d alipay = new d(activity);
        String result = alipay.a();
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交订单调用后台的接口进行最进一步的支付
     */
    public void submitPayOrder() {
        try {
            // 调用后台代码生成订单
            generateOrderInfo.setPay_channel("alipay_sdk");
            // The item id chosen in setupTitle selects what is ordered, and the reply goes to
            // GenerateOrderCallback.
            DoctorApi.commitOrder(generateOrderInfo.getItem_id(), generateOrderInfo, generateOrderRequest);
            // The dialog is shown only when commitOrder returns without throwing. On a
            // BusinessException the user sees the exception's message instead.
            getProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        Bundle bundle = getArguments();
        // Arguments replace the default objects only when present. A null generateOrderInfo is
        // then replaced, so setItem_id below always has a target.
        if (bundle != null) {
            if (bundle.getSerializable("orderInfo") != null) {
                generateOrderInfo = (GenerateOrderInfo) bundle.getSerializable("orderInfo");
            }
            if (bundle.getSerializable("payInfo") != null) {
                payInfo = (PayInfo) bundle.getSerializable("payInfo");
            }
        }
        if (generateOrderInfo == null) {
            generateOrderInfo = new GenerateOrderInfo();
        }
        serviceNameItem.setContent("专属医生");
        // Requires AppState.currentDoctorDetail to be loaded before this screen is built.
        serviceDoctorItem.setContent(AppState.currentDoctorDetail.getProfile().getName());
        List<DocDetailInfo.ServiceInfo> itemlist = AppState.currentDoctorDetail.getProfile().getItemlist();
        DocDetailInfo.ServiceInfo serviceInfo = new DocDetailInfo().new ServiceInfo();
        // The loop has no break, so the last type-10 service wins. With no type-10 service, the
        // blank ServiceInfo created above is used.
        for (DocDetailInfo.ServiceInfo itemInfo : itemlist) {
            if (itemInfo.getType() == 10) {
                serviceInfo = itemInfo;
            }
        }
        generateOrderInfo.setItem_id(serviceInfo.getItemid());
        // With a price of 298, the rows read 298元/年 and 298元.
        servicePriceItem.setContent(serviceInfo.getPrice() + "元/年");
        servicePayItemAlt.setContent(serviceInfo.getPrice() + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_buy_service;
    }

    /**
     * 签名类型参数
     */
    public String getSignType() {
        // The value RSA is returned wrapped in double quotes inside the string.
        return "sign_type=\"RSA\"";
    }

    /**
     * 在子线程中调用支付宝支付，该接口是阻塞的
     */
    public void pay() {
        // Each call starts a new thread, and the result returns through payHandler as message 1.
        Runnable payRunnable = new AlipayPayRunnable(this);
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @param inflater           填充layout的为Fragment提供参数
     * @param container          父容器
     * @param savedInstanceState 保存的实体类
     * @return 填充完成的视图
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupTitle writes into the views bound by onViewReady, so the order of these three calls
        // matters.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        onViewReady(rootView);
        initData();
        setupTitle();
        return rootView;
    }
}
