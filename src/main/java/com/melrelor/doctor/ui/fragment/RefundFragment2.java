/*
 * Shows the refund of a phone order inside ActivityDialPhone. setupTitle sets the title and reads
 * the DialPhoneResp that DialResultFragment also reads from "phone_order_object". It shows the
 * remaining amount and the doctor's name, hides the submit button and the reason views, and shows
 * the bottom tip. The submit branch of onClick builds a ReFundSubmit from the order and sends it
 * with submitRequest, whose RefundCallback2 reports the result. onCreateView calls onViewReady,
 * initData and setupTitle in that order.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.patient.R;

public class RefundFragment2 extends BaseFragment implements OnClickListener{

	private Button submitButton;
	private TextView refundDesView,refundMoneyView,refundReasonView,refundReasonTipView;
	private View reasonLayout;
	private DialPhoneResp dialPhoneResp;//订单详情
	/**
	 * One instance serves every click, and each submit overwrites its order id, reason and status.
	 */
	private ReFundSubmit refundSubmit = new ReFundSubmit();
	private TextView bottomTipView;
	/**
	 * 提交退款请求的回调
	 */
	private com.loopj.android.http.h submitRequest = new ApiResponseHandler<>(
			new BaseResp(), new RefundCallback2(this));
	
	private Activity activity;
	
	
	@Override
	protected String getPageName() {
		return null;
	}

	public static RefundFragment2 newInstance() {
		RefundFragment2 fragment = new RefundFragment2();
		return fragment;
	}

	@Override
	public void onViewReady(View view) {
		activity = getActivity();
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		refundDesView = (TextView) view.findViewById(R.id.tv_refund_des);
		refundMoneyView = (TextView) view.findViewById(R.id.tv_refund_money);
		refundReasonView = (TextView) view.findViewById(R.id.tv_refund_reson);
		refundReasonTipView = (TextView) view.findViewById(R.id.tv_refund_reason_tip);
		reasonLayout = view.findViewById(R.id.ll_refund_reason);
		bottomTipView = (TextView) view.findViewById(R.id.phone_bottom_tip);
	}

	@Override
	public void initData() {
		submitButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		if(activity instanceof ActivityDialPhone){
			((ActivityDialPhone)activity).setTitle("退款中");
		}
		// setupTitle needs this stored order, with at least one b_userinfo entry, since both are
		// read without checks.
		dialPhoneResp = (DialPhoneResp) AppContext
				.getInstance().readObjectFile(AppContext.getInstance(),"phone_order_object");
        //电话金额
        String sum = ErrorMessageUtil.formatDecimal(dialPhoneResp.getTotal_amount()-dialPhoneResp.getConsume_amount(), 2);
		// The refund is the total minus the amount already consumed: a total of 30 with 12.5
		// consumed gives 17.5, which is formatted to two decimal places.
		refundMoneyView.setText("金额："+sum+"元");
		// The doctor's name comes from the first b_userinfo entry.
		refundDesView.setText("电话问诊服务  "+dialPhoneResp.getB_userinfo().get(0).getName()+"医生");
		submitButton.setVisibility(View.GONE);
		refundReasonTipView.setVisibility(View.GONE);
		reasonLayout.setVisibility(View.GONE);
		bottomTipView.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_refund;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			try {
				refundSubmit.setOrder_id(dialPhoneResp.getOrder_id());
				// The reason is sent as an empty string, and the status is copied from the order's
				// phone status.
				refundSubmit.setReason("");
				refundSubmit.setStatus(dialPhoneResp.getPhone_status());
				DoctorApi.refundOrder(refundSubmit, submitRequest);
				// getProgressDialog is only reached when refundOrder returns without throwing.
				getProgressDialog();
			} catch (BusinessException e) {
				e.printStackTrace();
				// A BusinessException is printed and reported as a failure toast.
				showToast("退款申请提交失败");
			}
			break;
		default:
			break;
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		onViewReady(view);
		initData();
		setupTitle();
		return view;
	}
	
	

}
