/*
 * Lets the user request a refund for a plus order or a checkup order. setupTitle reads the cached
 * order, shows its amount and description, and prepares refundSubmit with the order id, an empty
 * reason and a status; onClick sends that prepared request. onCreateView runs onViewReady,
 * initData and setupTitle in that order, so refundSubmit is filled before the button can be
 * tapped. RefundCallback gets the reply through submitHandler and reads this fragment's
 * package-private activity field to move the host activity on.
 */
package com.melrelor.doctor.ui.appointmentplus;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.ReFundSubmit;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResponseResp.EquipResponseInfo;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.appointequipment.ActivityAppointmentEquitment;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

/**
 * 退款Fragment
 */
public class RefundFragment extends BaseFragment implements View.OnClickListener {
	
	private Button submitButton;
	/**
	 * Package-private so RefundCallback can check which host activity this is.
	 */
	Activity activity;
	private PlusOrderDetailInfoResp plusOrderDetail;
	private EquipOrderDetailResp equipOrderDetail;
	private TextView refundDes;
	private TextView reasonText;
	private TextView extraText;
	private ReFundSubmit refundSubmit = new ReFundSubmit();
	private DialPhoneResp dialPhoneResp;
	private TextView refundMoney;
	private int type;
	/**
	 * Values of the "whitch" argument. Any other value leaves the page as laid out and makes a
	 * submit tap do nothing.
	 */
	public static final int TYPE_PLUS = 1;
	public static final int TYPE_EQUIP = 2;
	
	private com.loopj.android.http.h submitHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new RefundCallback(this));

	public static RefundFragment newInstance(int which) {
		RefundFragment fragment = new RefundFragment();
		Bundle args = new Bundle();
		args.putInt("whitch", which);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewReady(View contentView) {
		activity  = this.getActivity();
		submitButton = (Button)contentView.findViewById(R.id.btn_submit);
		refundDes = (TextView)contentView.findViewById(R.id.tv_refund_des);
		refundMoney = (TextView)contentView.findViewById(R.id.tv_refund_money);
		reasonText = (TextView)contentView.findViewById(R.id.tv_refund_reson);
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		
		submitButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		
		Bundle bundle = getArguments();
		// A missing argument defaults to 0, which matches neither type.
		type = bundle.getInt("whitch", 0);
		if(activity instanceof ActivityAppointmentPlus) {
			((ActivityAppointmentPlus)activity).setTitle("退款中");
		} else if(activity instanceof ActivityAppointmentEquitment) {
			((ActivityAppointmentEquitment)activity).setTitle("退款中");
		}
		
		switch (type) {
		case TYPE_PLUS:{
			plusOrderDetail = (PlusOrderDetailInfoResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_detail_info");
			String str = plusOrderDetail.getItem_price()+"";
			refundMoney.setText("金额："+str+"元");
			refundDes.setText("预约加号服务  "+plusOrderDetail.getB_userinfo().get(0).getName()+"医生");
			
			refundSubmit.setOrder_id(plusOrderDetail.getOrder_id());
			refundSubmit.setReason("");
			
			// For status 2 the appointment status is sent instead. So an order with status 2 and
			// appointment status 5 submits 5, while an order with status 1 submits 1.
			int status = plusOrderDetail.getStatus();
			if(status == 2)
				refundSubmit.setStatus(plusOrderDetail.getAppoint_status());
			else
				refundSubmit.setStatus(status);
			break;
		}
		case TYPE_EQUIP:{
			String json = (String) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_detail_STR");
			// Any parse or lookup failure leaves the texts from the layout and refundSubmit without
			// order data, so the submit button is disabled.
			try {
				equipOrderDetail = JsonUtils.fromJson2(json, EquipOrderDetailResp.class);
				// The order id and state come from the request's response, while the amount comes
				// from the request's order.
				EquipResponseInfo response = equipOrderDetail.getExamine_request().getResponse();
				String str2 = equipOrderDetail.getExamine_request().getOrder().getPrice()+"";
				refundMoney.setText("金额："+str2+"元");
				refundDes.setText("预约检查服务  "+response.getItem().getBprofile().getName()+"医生");
				
				refundSubmit.setOrder_id(response.getOrder_id());
				refundSubmit.setReason("");
				refundSubmit.setStatus(response.getState());
				
			} catch (BusinessException e) {
				e.printStackTrace();
				submitButton.setEnabled(false);
			}catch (Exception e) {
				e.printStackTrace();
				submitButton.setEnabled(false);
			}
			break;
		}
		default:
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
		
		case R.id.btn_submit: {
			try {
				// Both types send the same prepared request. The progress dialog opens only after
				// refundOrder returns without throwing, and RefundCallback.onEmpty closes it.
				switch (type) {
				case TYPE_PLUS:
					DoctorApi.refundOrder(refundSubmit, submitHandler);//提交退款申请
					showProgressDialog();
					break;

				case TYPE_EQUIP:
					DoctorApi.refundOrder(refundSubmit, submitHandler);//提交退款申请
					showProgressDialog();
					break;
				default:
					break;
				}
			} catch (BusinessException e) {
				e.printStackTrace();
				// A BusinessException raised before sending gets this local toast; server errors
				// are reported separately by RefundCallback.
				Toast.makeText(activity, "退款申请提交失败", Toast.LENGTH_SHORT).show();
			}
			break;
		}
		default:
			break;
		}
		
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	        View view = inflater.inflate(getLayoutId(), container, false);
	        onViewReady(view);
	        initData();
	        setupTitle();
	        return view;
	}
}
