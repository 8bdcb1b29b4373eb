/*
 * Displays a read-only refund detail page for a plus order (type 1) or a checkup order (type 2),
 * filling the amount and description from cached order data. onCreateView runs onViewReady,
 * initData and setupTitle in that order, so the views and host activity are known before
 * setupTitle reads the arguments. setupTitle ends by hiding the submit button and the reason
 * views, so the onClick path to RefundDetailCallback needs that visibility changed before a user
 * can reach it.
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

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.ReFundSubmit;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.appointequipment.ActivityAppointmentEquitment;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

/**
 * 电话问诊的详细界面
 */
public class RefundDetailFragment extends BaseFragment implements View.OnClickListener {
	
	private Button submitButton;
	private Activity activity;
	private PlusOrderDetailInfoResp plusOrderDetail;
	private EquipOrderDetailResp equipOrderDetail;
	private TextView refundDes;
	private TextView refundReason;
	private ReFundSubmit refundSubmit = new ReFundSubmit();
	private DialPhoneResp dialPhone;
	private TextView refundMoney;
	private TextView reasonTip;
	private int type;
	private View reasonLayout;
	private TextView phoneBottomTip;

	/**
	 * Built at construction and bound to this fragment, so replies to the request sent from
	 * onClick reach RefundDetailCallback.
	 */
	private com.loopj.android.http.h submitHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new RefundDetailCallback(this));

	public static RefundDetailFragment newInstance(int which) {
		RefundDetailFragment fragment = new RefundDetailFragment();
		Bundle args = new Bundle();
		// setupTitle reads this key with the identical spelling, so both must change together.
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
		refundReason = (TextView)contentView.findViewById(R.id.tv_refund_reson);
		reasonTip = (TextView)contentView.findViewById(R.id.tv_refund_reason_tip);
		reasonLayout = contentView.findViewById(R.id.ll_refund_reason);
		phoneBottomTip = (TextView)contentView.findViewById(R.id.phone_bottom_tip);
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
		// Read without a default, so a missing key gives 0 and falls to the default branch,
		// leaving the amount and description as laid out.
		type = bundle.getInt("whitch");
		if(activity instanceof ActivityAppointmentPlus) {
			((ActivityAppointmentPlus)activity).setTitle("退款中");
		} else if(activity instanceof ActivityAppointmentEquitment) {
			((ActivityAppointmentEquitment)activity).setTitle("退款中");
		}
		switch (type) {
		case 1:
			// Plus orders are cached as objects. The description names the first doctor in the
			// order's user list.
			plusOrderDetail = (PlusOrderDetailInfoResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "plus_order_detail_info");
			String str = plusOrderDetail.getItem_price()+"";
			refundMoney.setText("金额："+str+"元");
			refundDes.setText("预约加号服务  "+plusOrderDetail.getB_userinfo().get(0).getName()+"医生");
			break;
		case 2:
			// Checkup orders are cached as a JSON string and parsed here. The amount comes from
			// the request's order, while the doctor name comes from its response.
			String json = (String) AppContext.getInstance().readObjectFile(AppContext.getInstance(), "equip_ment_check_order_detail_STR");
			// Failures while reading the cached JSON, or a missing file, are caught here.
			try {
				equipOrderDetail = JsonUtils.fromJson2(json, EquipOrderDetailResp.class);
				String str2 = equipOrderDetail.getExamine_request().getOrder().getPrice()+"";
				refundMoney.setText("金额："+str2+"元");
				refundDes.setText("预约检查服务  "+equipOrderDetail.getExamine_request().getResponse().getItem().getBprofile().getName());
			} catch (BusinessException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
		
		// Runs for every type after the branch above, so this page never offers the submit button
		// or reason entry and always shows the bottom tip.
		submitButton.setVisibility(View.GONE);
		reasonTip.setVisibility(View.GONE);
		reasonLayout.setVisibility(View.GONE);
		phoneBottomTip.setVisibility(View.VISIBLE);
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
				// Builds the request from dialPhone with an empty reason. A BusinessException from
				// refundOrder is only printed.
				refundSubmit.setOrder_id(dialPhone.getOrder_id());
				refundSubmit.setReason("");
				refundSubmit.setStatus(dialPhone.getPhone_status());
				
				DoctorApi.refundOrder(refundSubmit, submitHandler);//提交退款申请
			} catch (BusinessException e) {
				e.printStackTrace();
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
