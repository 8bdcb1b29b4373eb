/*
 * Shows the outcome of a refund request for either a plus order or a checkup order, with the
 * amount and description read from cached order data. newInstance packs two ints into the
 * arguments and onViewReady reads them and finds the views. initData wires the dial button and
 * setupTitle picks the texts; onCreateView runs these in that order on each call. When the refund
 * was not approved the dial button is shown, and tapping it opens a two-button dialog handled by
 * DismissDialogListener and DialClickListener.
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
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.EquipOrderDetailResp;
import com.melrelor.doctor.entity.json.EquipResponseResp.EquipResponseInfo;
import com.melrelor.doctor.entity.json.PlusOrderDetailInfoResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.patient.R;

/**
 * 退款返回界面
 */
public class PhoneRefundResultFragment extends BaseFragment implements
		View.OnClickListener {

	private TextView resultTip;
	private Activity activity;
	private int flag;
	private int where;
	private TextView refundDes;
	private TextView refundMoney;
	private Button dialButton;

	/**
	 * The first parameter is stored under "flag" and the second under "where". So newInstance(1,
	 * 0) gives flag 1 and where 0: a declined refund shown through the plus-order branch of
	 * setupTitle.
	 */
	public static PhoneRefundResultFragment newInstance(int which, int flag) {
		PhoneRefundResultFragment fragment = new PhoneRefundResultFragment();
		Bundle args = new Bundle();
		args.putInt("flag", which);
		args.putInt("where", flag);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewReady(View contentView) {
		activity = this.getActivity();
		// Missing arguments default to 0, which selects the plus-order branch and the refunded
		// text.
		flag = getArguments().getInt("flag", 0);
		where = getArguments().getInt("where", 0);
		refundDes = (TextView) contentView.findViewById(R.id.tv_refund_des);
		refundMoney = (TextView) contentView.findViewById(R.id.tv_refund_money);
		phoneBottomTip = (TextView) contentView
				.findViewById(R.id.phone_bottom_tip);
		dialButton = (Button) contentView.findViewById(R.id.btn_dial_num);
		resultTip = (TextView) contentView.findViewById(R.id.tv_result_tip);
	}

	public void showConfirmDialog(String msg) {

		// A new helper is created on every call, and both listeners receive it so either button
		// closes this particular dialog.
		CustomDialogHelper customDialogHelper = new CustomDialogHelper();
		customDialogHelper.showTwoButtonPlainDialog(activity);
		customDialogHelper.getMessageView().setText(msg);
		customDialogHelper.getSingleButton().setText("取消");
		customDialogHelper.getSingleButton().setOnClickListener(
				new DismissDialogListener(this, customDialogHelper));
		customDialogHelper.getRightButton().setText("确定");
		customDialogHelper.getRightButton().setOnClickListener(
				new DialClickListener(this, customDialogHelper));
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		dialButton.setOnClickListener(this);
	}

	private TextView phoneBottomTip;

	@Override
	public void setupTitle() {
		// where selects which cached order supplies the amount and description. flag 1 shows the
		// not-approved text with the dial button, and flag 0 shows the refunded text and hides the
		// button. Any other flag leaves the tip and button as the layout set them.
		switch (where) {
		case 0: {
			if (flag == 1) {
				resultTip.setText("您的退款申请未审核通过，请联系客户经理");
				dialButton.setVisibility(View.VISIBLE);
			} else if (flag == 0) {
				dialButton.setVisibility(View.GONE);
				resultTip.setText("您已退款成功，可到退款账号中查看");
			}
			phoneBottomTip.setVisibility(View.VISIBLE);

			// The description names the first doctor in the order's user list.
			PlusOrderDetailInfoResp plusOrderDetailInfoResp = (PlusOrderDetailInfoResp) AppContext
					.getInstance().readObjectFile(AppContext.getInstance(),
							"plus_order_detail_info");
			String price = plusOrderDetailInfoResp.getItem_price() + "";
			refundMoney.setText("金额：" + price + "元");
			refundDes.setText("预约加号服务  "
					+ plusOrderDetailInfoResp.getB_userinfo().get(0).getName()
					+ "医生");
			break;
		}
		case 1: { // 预约检查
			if (flag == 1) {
				resultTip.setText("您的退款申请未审核通过，请联系客户经理");
				dialButton.setVisibility(View.VISIBLE);
			} else if (flag == 0) {
				resultTip.setText("您已退款成功，可到退款账号中查看");
				dialButton.setVisibility(View.GONE);
			}

			phoneBottomTip.setVisibility(View.VISIBLE);

			// The checkup order is cached as a JSON string and parsed here. Any exception stops at
			// the failing step, so texts not yet set keep their layout values.
			String json = (String) AppContext.getInstance().readObjectFile(
					AppContext.getInstance(),
					"equip_ment_check_order_detail_STR");
			try {
				EquipOrderDetailResp equipOrderDetailResp = JsonUtils
						.fromJson2(json, EquipOrderDetailResp.class);
				EquipResponseInfo response = equipOrderDetailResp
						.getExamine_request().getResponse();
				String priceStr = response.getItem().getPrice();
				refundMoney.setText("金额：" + priceStr + "元");
				refundDes.setText("预约检查服务  "
						+ response.getItem().getBprofile().getName() + "医生");
			} catch (BusinessException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}

			break;
		}
		default:
			break;
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_phone_refund_result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btn_dial_num: {
			showConfirmDialog("拨打客户经理电话？");
		}
			break;
		default:
			break;
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		onViewReady(view);
		initData();
		setupTitle();
		return view;
	}
}
