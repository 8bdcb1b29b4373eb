/*
 * Shows a service order summary and pays for it through Alipay. onCreateView calls onViewReady,
 * initData and setupTitle in that order, so views exist before listeners are set and values are
 * filled in. A tap on submit either starts AlipayCheckRunnable on a background thread or, when
 * Constants.sessionFlag already holds true, goes straight to submitPayOrder. The commit reply
 * reaches GenerateOrderCallback, which fills orderInfo, alipaySdkParam and orderItem and calls
 * pay. PayRunnable then runs the Alipay SDK off the main thread, and PayHandler reacts to both
 * background results on the thread that owns payHandler.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.RsaSigner;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

/**
 * @Description: 提交订单界面
 */
public class BuyServiceFragment extends BaseFragment implements View.OnClickListener{

    private Button submitButton;
    private EditTextItemView serviceNameItem;//服务名称
    private EditTextItemView serviceDoctorItem;//服务医生
    private EditTextItemView servicePriceItem;//服务价格
    private EditTextItemView serviceTimeItem;//服务时长
    private EditTextItemView servicePayItem;//支付金额

    private PayInfo payInfo;//支付参数
    /**
     * Starts as an empty order and is replaced by the argument copy in setupTitle. The profile id,
     * number, condition and resources set there, and the pay channel set in submitPayOrder, all
     * travel in this object to DoctorApi.commitOrder.
     */
    private GenerateOrderInfo generateOrderInfo = new GenerateOrderInfo ();//生成订单参数
    OrderInfo orderInfo;

    /**
     * Inner-class instance built from a throwaway OrderInfoResp. GenerateOrderCallback fills its
     * order id, item type and id, and PayHandler reads the order id after a successful payment.
     */
    OrderInfoResp.OrderInfo orderItem = new OrderInfoResp().new OrderInfo();

    /**
     * Key handed to RsaSigner.sign by encodeParam. It is static, so one value is shared by every
     * instance of the fragment.
     */
    static public String signKey = "";//签名密钥
    /**
     * Billing mode taken from PayInfo.getFlag, compared with FLAG_PER_TIME and FLAG_PER_MINUTE.
     * Any other value leaves the price rows unfilled in setupTitle. PayHandler compares it with 1
     * to choose what follows a successful payment.
     */
    int serviceFlag;
    /**
     * Signed parameter string from the order reply. GenerateOrderCallback sets it and PayRunnable
     * passes it to PayTask.pay, so it stays null until an order has been committed.
     */
    String alipaySdkParam;
    private static final  int FLAG_PER_TIME = 1 ;//按次数
    private static final  int FLAG_PER_MINUTE= 2 ;//按分钟

    Activity activity;//上下文对象

    /**
     * Created with the fragment, so it binds to the looper of the thread that constructs it. The
     * background runnables post here so their results are handled on that thread.
     */
    Handler payHandler = new PayHandler(this);

    /**
     * Request handler for submitPayOrder. Replies go to GenerateOrderCallback, which drives the
     * payment step.
     */
    private  com.loopj.android.http.h submitHandler = new ApiResponseHandler<>(new BaseResp(), new GenerateOrderCallback(this));

    /**
     * Packs both objects as Serializable arguments under "orderInfo" and "payInfo". setupTitle
     * reads them back, so a fragment built without this factory gets no payInfo.
     */
    public static BuyServiceFragment newInstance ( GenerateOrderInfo generateOrderInfo,PayInfo payInfo){

        BuyServiceFragment fragment = new BuyServiceFragment ();
        Bundle b = new Bundle ();
        b.putSerializable ("orderInfo", generateOrderInfo);
        b.putSerializable ("payInfo", payInfo);
        fragment.setArguments (b);
        return fragment;
    }


    @Override
    protected String getPageName() {

        return null;
    }

    @Override
    public void onViewReady(View view) {

        activity = getActivity ();
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        serviceNameItem = (EditTextItemView) view.findViewById(R.id.item_service_name);
        serviceDoctorItem = (EditTextItemView) view.findViewById(R.id.item_service_doctor);
        servicePriceItem  = (EditTextItemView) view.findViewById(R.id.item_service_price);
        serviceTimeItem = (EditTextItemView) view.findViewById(R.id.item_service_time);
        servicePayItem = (EditTextItemView) view.findViewById(R.id.item_service_pay);

    }

    @Override
    public void initData() {

        submitButton.setOnClickListener(this);

    }

    @Override
    public void setupTitle ( ) {

        // The order copy is saved under "generate_order_info" even when the argument is absent; in
        // that case the empty default object is what gets stored.
        Bundle b = this.getArguments();
        if(b != null){
            if(b.getSerializable ("orderInfo") != null){
                generateOrderInfo = (GenerateOrderInfo) b.getSerializable ("orderInfo");
            }
            AppContext.getInstance ().saveSerializable (AppContext.getInstance (),generateOrderInfo,"generate_order_info");
            if(b.getSerializable ("payInfo") != null){
                payInfo = (PayInfo) b.getSerializable ("payInfo");
                serviceFlag = payInfo.getFlag ();
            }
        }
        serviceNameItem.setValue (payInfo.getServiceName ());
        serviceDoctorItem.setValue (payInfo.getServiceDoctor ());
        // A null, empty or whitespace-only health id leaves the profile id unset.
        if(payInfo.getHealthId () != null && !payInfo.getHealthId ().trim ().equals ("")){
            generateOrderInfo.setC_profile_id (payInfo.getHealthId ());
        }
        // Per-time example: price "50" shows "50元/次" in the price row and "50元" as the amount, and
        // the duration row is hidden.
        if(serviceFlag == FLAG_PER_TIME){
            servicePriceItem.setValue (payInfo.getServicePrice () + "元/次");
            serviceTimeItem.setVisibility (View.GONE);
            servicePayItem.setValue (payInfo.getServicePrice () + "元");

        }else if(serviceFlag == FLAG_PER_MINUTE){
            // The service time string must parse as an integer because it becomes the order
            // number. With price "2" and time "30", the amount row shows formatPrice(60.0)
            // followed by 元.
            generateOrderInfo.setNumber (Integer.parseInt (payInfo.getServiceTime ()));
            if(payInfo.getContent () != null && !payInfo.getContent ().equals ("")){
                generateOrderInfo.setCondition (payInfo.getContent ());
            }
            if(payInfo.getResources () != null && !payInfo.getResources ().equals ("")){
                generateOrderInfo.setResources (payInfo.getResources ());
            }
            serviceTimeItem.setVisibility (View.VISIBLE);
            serviceTimeItem.setValue (payInfo.getServiceTime () + "分钟");
            servicePriceItem.setValue (payInfo.getServicePrice () + "元/分钟");
            servicePayItem.setValue (ErrorMessageUtil.formatPrice (Float.parseFloat (payInfo.getServicePrice ()) * Float.parseFloat (payInfo.getServiceTime ())) + "元");
        }

    }

    /**
     * 获取签名类型
     */
    public String getSignType() {

        return "sign_type=\"RSA\"";
    }

    @Override
    public int getLayoutId ( ) {

        return R.layout.fragment_buy_service;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_submit:
                // sessionFlag becomes true only after AlipayCheckRunnable has found the client, so
                // later taps skip the background check. Without a token the user is sent to
                // registration instead of ordering.
                if(Constants.sessionFlag){
                    if(AppContext.getInstance ().hasToken ()){
                        submitPayOrder ();
                    }else{
                        IntentNavigator.startRegisterActivity (activity);
                        break;
                    }

                }else{
                    check();
                }

                break;
            default:break;
        }

    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate (getLayoutId (), container,false);
        onViewReady (view);
        initData ();
        setupTitle ();
        return view;
    }

    /**
     * 提交支付订单
     */
    public void submitPayOrder(){
        try {
            //设置支付方式为支付宝
            generateOrderInfo.setPay_channel("alipay_sdk");
            DoctorApi.commitOrder (generateOrderInfo.getItem_id(),generateOrderInfo, submitHandler);
            // The progress dialog opens only after commitOrder returned normally;
            // GenerateOrderCallback.onEmpty dismisses it.
            getProgressDialog();
        } catch (BusinessException e) {
            e.printStackTrace ();
            Toast.makeText (activity, e.getMessage (), Toast.LENGTH_SHORT).show ();
        }
    }


    /**
     * Signs param with the static signKey through RsaSigner and returns the result unchanged.
     */
    public String encodeParam(String param) {

        String payInfo = RsaSigner.sign (param,signKey);
        return payInfo;
    }

    /**
     * 检测支付宝客户端是否已安装
     */
    public void check() {
        //检查是否可以用于支付
        new Thread (new AlipayCheckRunnable(this)).start ();

    }

    /**
     * 显示支付宝SDK返回的信息
     */
    public void showAlipayResult(){

        String  result = new com.alipay.sdk.app.PayTask (activity).a ();
        Toast.makeText (activity,result,Toast.LENGTH_SHORT).show ();
    }

    /**
     * 唤起支付宝客户端进行支付
     */
    public void pay( ) {

        // PayRunnable performs the SDK call on this new thread and posts its result back as
        // message 1 to payHandler.
        new Thread (new PayRunnable(this)).start();
    }

}
