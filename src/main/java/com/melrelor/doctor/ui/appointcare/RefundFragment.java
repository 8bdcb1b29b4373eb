/*
 * Shows the refund state of a nursing order and, in the retry state, lets the patient submit a
 * refund request. onCreateView runs onViewReady, which loads the cached order and nurse profile
 * and binds the views, then initData, which wires the submit button. It then runs setupTitle,
 * which fills the amount, nurse and reason text and picks the title and tip from the status
 * argument. A submit click sends a ReFundSubmit built from the cached order, and RefundCallback
 * reports the result.
 */
package com.melrelor.doctor.ui.appointcare;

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
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResponseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

public class RefundFragment extends BaseFragment implements View.OnClickListener {

    private TextView refundDes;
    private TextView refundReasonTip;
    private TextView refundReason;
    private TextView refundMoney;
    private Button btnSubmit;
    private View refundReasonLayout;
    private TextView phoneBottomTip;

    private EquipOrderDetailResp orderDetail;
    private EquipResponseResp.EquipResponseInfo profileDetail;

    /**
     * Read from the arguments in setupTitle and compared against the four STATUS_ constants below;
     * a missing argument reads as 0, which is STATUS_FAILED.
     */
    private int status;
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_PROCESSING = 2;
    public static final int STATUS_RETRY = 3;

    /**
     * Host cached in onViewReady; RefundCallback uses it to switch screens after a success.
     */
    Activity activity;

    /** 退款提交 */
    private ReFundSubmit submit = new ReFundSubmit();

    /** 创建此Fragment */
    public static RefundFragment newInstance(int status) {
        RefundFragment fragment = new RefundFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void onViewReady(final View root) {
        activity = getActivity();
        // Both objects come from local files: the order details under the key CareSuccessFragment
        // also reads, and the nurse profile saved by CareDetailCallback.
        orderDetail = ((EquipOrderDetailResp)AppContext
                .getInstance()
                .readObjectFile(AppContext.getInstance(), "care_check_order_details"));

        profileDetail = ((EquipResponseResp.EquipResponseInfo)AppContext
                .getInstance()
                .readObjectFile(AppContext.getInstance(), "care_check_order_b_profile_details"));

        btnSubmit = (Button)root.findViewById(R.id.btn_submit);
        refundDes = (TextView)root.findViewById(R.id.tv_refund_des);
        refundMoney = (TextView)root.findViewById(R.id.tv_refund_money);
        refundReason = (TextView)root.findViewById(R.id.tv_refund_reson);
        refundReasonTip = (TextView)root.findViewById(R.id.tv_refund_reason_tip);
        refundReasonLayout = root.findViewById(R.id.ll_refund_reason);
        phoneBottomTip = (TextView)root.findViewById(R.id.phone_bottom_tip);
    }

    @Override
    public void initData() {
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {

        // The submit button and the reason start hidden, and only STATUS_RETRY shows them again,
        // so every other state is view-only.
        btnSubmit.setVisibility(View.GONE);
        refundReason.setVisibility(View.GONE);

        refundDes.setText("预约护理 " + orderDetail.getNursing_request().getResponse().getB_profile().getName());
        // Example: an order price of 80 gives "退款金额：80元".
        refundMoney.setText("退款金额："
            + orderDetail.getNursing_request().getOrder().getPrice()
            + "元");

        refundReason.setText(orderDetail.getNursing_request().getResponse().getReason());
        status = getArguments().getInt("status");


        // The generic "退款中" title stays for STATUS_PROCESSING, STATUS_RETRY and unknown values;
        // the failed and success cases overwrite it below.
        if(activity instanceof AppointCareActivity) {
            ((AppointCareActivity)activity).setTitleText("退款中");
        }

        switch (status) {
            case STATUS_FAILED:
                if(activity instanceof AppointCareActivity) {
                    ((AppointCareActivity)activity).setTitleText("退款失败");
                }

                refundReasonTip.setVisibility(View.VISIBLE);
                refundReasonTip.setText("退款失败，请拨打客服确认");
                break;
            case STATUS_SUCCESS:
                if(activity instanceof AppointCareActivity) {
                    ((AppointCareActivity)activity).setTitleText("退款成功");
                }
                refundReasonTip.setVisibility(View.VISIBLE);
                refundReasonTip.setText("退款成功，并打入您的支付账户，请查看。");
                break;
            case STATUS_PROCESSING:
                refundReasonTip.setVisibility(View.VISIBLE);
                refundReasonTip.setText("系统将在2个工作日内将退款返给您的支付宝账户。");
                break;
            case STATUS_RETRY:
                btnSubmit.setVisibility(View.VISIBLE);
                refundReason.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refund;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_submit:

                //提交退款申请
                try {
                    // The shared submit object is refilled on every click, so a repeated tap
                    // resends the same order id, an empty reason and the order's current state.
                    submit.setOrder_id(orderDetail.getNursing_request().getOrder_id());
                    submit.setReason("");
                    submit.setStatus(orderDetail.getNursing_request().getState());
                    DoctorApi.refundOrder(submit, submitCallback);
                    // The progress dialog opens once the request is sent. RefundCallback dismisses
                    // it in onEmpty.
                    getProgressDialog();
                } catch (BusinessException e) {
                    e.printStackTrace();
                    // Only a BusinessException reaches this toast, and the exception also skips
                    // getProgressDialog, so no progress dialog opens in that case.
                    showToast("退款申请提交失败");
                }
                break;
        }
    }

    /** 退款申请 处理 */
    private com.loopj.android.http.h submitCallback = new ApiResponseHandler<>(new BaseResp(), new RefundCallback(this));

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(getLayoutId(), container, false);

        // onViewReady must run before setupTitle, which uses orderDetail, activity and the bound
        // views.
        this.onViewReady(root);

        this.initData();

        this.setupTitle();

        return root;
    }
}
