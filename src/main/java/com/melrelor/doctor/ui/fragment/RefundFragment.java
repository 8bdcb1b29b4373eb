/*
 * Shows the refundable amount for the current phone order and submits a refund request. setupTitle
 * reads the saved DialPhoneResp, and onClick sends its order id and phone status through
 * DoctorApi.refundOrder. RefundCallback handles the reply. onCreateView binds the views, sets
 * listeners and loads data, in that order.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.ReFundSubmit;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.patient.R;

/**
 * @Description: 确认退款界面
 */
public class RefundFragment extends BaseFragment implements View.OnClickListener{

    private Button submitButton;
    private TextView refundDesText;
    private TextView refundMoneyText;
    private TextView refundReasonText;

    /**
     * Package-visible so RefundCallback can check whether the host is an ActivityDialPhone.
     */
    Activity activity;

    private DialPhoneResp dialPhoneResp;
    private ReFundSubmit refundSubmit = new ReFundSubmit();
    /**
     * Routes the refund reply to RefundCallback.
     */
    private  com.loopj.android.http.h refundCallback = new ApiResponseHandler<>(new BaseResp(), new RefundCallback(this));

    public static RefundFragment newInstance ( ){

        return new RefundFragment ();
    }


    @Override
    protected String getPageName() {

        return null;
    }

    @Override
    public void onViewReady(View view) {

        activity = getActivity ();
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        refundDesText = (TextView) view.findViewById(R.id.tv_refund_des);
        refundMoneyText = (TextView) view.findViewById(R.id.tv_refund_money);
        refundReasonText = (TextView) view.findViewById(R.id.tv_refund_reson);

    }

    @Override
    public void initData() {

        submitButton.setOnClickListener (this);
    }

    @Override
    public void setupTitle ( ) {

        dialPhoneResp = (DialPhoneResp)AppContext.getInstance ().readObjectFile (AppContext.getInstance (),"phone_order_object");
        // The refund is the total minus the consumed amount, passed to formatAmount with 2. For
        // example, a total of 100.0 and a consumed amount of 37.5 give a price of 62.5 before
        // formatting.
        double price = dialPhoneResp.getTotal_amount () - dialPhoneResp.getConsume_amount ();
        String usedPrice = ErrorMessageUtil.formatAmount (price,2);
        refundMoneyText.setText ("金额：" + usedPrice + "元");
        refundDesText.setText ("电话问诊服务" + "  "+dialPhoneResp.getB_userinfo ().get (0).getName ()+"医生");


    }

    @Override
    public int getLayoutId ( ) {

        return R.layout.fragment_refund;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId ()){
            case R.id.btn_submit:
                try {
                    // The request uses the order read in setupTitle, so setupTitle must have run
                    // first. The reason is always sent as an empty string.
                    refundSubmit.setOrder_id (dialPhoneResp.getOrder_id ());
                    refundSubmit.setReason ("");
                    refundSubmit.setStatus (dialPhoneResp.getPhone_status ());
                    DoctorApi.refundOrder (refundSubmit,refundCallback);
                    // The progress dialog opens only when refundOrder returned without an
                    // exception; RefundCallback.onEmpty dismisses it.
                    getProgressDialog ();
                } catch (BusinessException e) {
                    e.printStackTrace ();
                    showToast ("退款申请提交失败");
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

}
