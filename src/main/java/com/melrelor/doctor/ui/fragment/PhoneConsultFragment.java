/*
 * Lets the user choose how long a phone consultation lasts and shows its price before paying.
 * setupTitle fills in the doctor details from the PayInfo argument and
 * Constants.currentDoctorDetail, and computes the starting total. The plus and minus buttons keep
 * minutes between 5 and 40 and recompute totalPrice on each step. Submit sends a user without a
 * token to registration; otherwise it writes the minutes and total into ActivityPhone's extras and
 * moves the activity to step 2. onCreateView calls onViewReady, initData and setupTitle in that
 * order.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.ui.ActivityPhone;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class PhoneConsultFragment extends BaseFragment implements OnClickListener{
	
	private Button submitButton;
	private Button plusButton;
	private Button minusButton;
	private TextView doctorNameView,officeView,titleView,hospitalView,priceView,serviceTimeView,totalPayView,phoneView;
	private ImageView profileImage;
	private Activity activity;
	

	/**
	 * Starts at the lower bound. onClick keeps the value within 5 to 40.
	 */
	private int minutes = 5;//电话问诊时长
	private float pricePerMinute;//每分钟价格
	/**
	 * Kept equal to pricePerMinute times minutes after setupTitle and after each plus or minus
	 * click. Submit sends this value.
	 */
	private float totalPrice;//总价
	
	private GenerateOrderInfo orderInfo;
	private PayInfo payInfo;
	/**
	 * Read once when the fragment is built, whereas the portrait in setupTitle reads
	 * Constants.currentDoctorDetail again at that later time.
	 */
	private DocDetailInfo docInfo = Constants.currentDoctorDetail;

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onViewReady(View view) {
		activity = getActivity();
		
		Bundle args = getArguments();
		if(null != args){
			orderInfo = (GenerateOrderInfo) args.getSerializable("orderInfo");
			payInfo = (PayInfo) args.getSerializable("payInfo");
		}
		
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		plusButton = (Button) view.findViewById(R.id.btn_plus);
		minusButton = (Button) view.findViewById(R.id.btn_minues);
		doctorNameView = (TextView) view.findViewById(R.id.tv_name);
		officeView = (TextView) view.findViewById(R.id.tv_doc_office);
		titleView = (TextView) view.findViewById(R.id.tv_doc_zhicheng);
		hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
		priceView = (TextView) view.findViewById(R.id.tv_price);
		serviceTimeView = (TextView) view.findViewById(R.id.tv_service_time);
		totalPayView = (TextView) view.findViewById(R.id.tv_all_pay);
		phoneView = (TextView) view.findViewById(R.id.tv_phone);
		profileImage = (ImageView) view.findViewById(R.id.profile_image);
	}

	@Override
	public void initData() {
		submitButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		serviceTimeView.setText(minutes+"分钟");
		
		// setupTitle reads payInfo without a null check, so the fragment must be created through
		// newInstance with a PayInfo.
		doctorNameView.setText(payInfo.getServiceDoctor());
		
		phoneView.setText(AppContext.getInstance().getPrefs().getPhone());
		
		//加载头像
		if(null != Constants.currentDoctorDetail){
			ImageLoader.getInstance().displayImage(
					ApiConfig.getBaseUrl()+"/resources/" + Constants.currentDoctorDetail.getProfile().getPortrait(), profileImage,
					ImageOptions.getDisplayOptions());
		}
		
		//设置医生的信息
		if(null != docInfo){
			officeView.setText(docInfo.getProfile().getOffice());
			int type = docInfo.getProfile().getProfession();
			// Profession is counted from 1 against a title list counted from 0, so profession 2
			// reads index 1.
			titleView.setText(AppContext.getInstance().getDoctorTitles().get(type-1).getName());
			hospitalView.setText(docInfo.getProfile().getHospital());
		}
		
		//单位时间的金额
		pricePerMinute = Float.parseFloat(payInfo.getServicePrice());
		totalPrice = pricePerMinute*minutes;//默认时长的总价
		priceView.setText(payInfo.getServicePrice()+"元/分钟");
		totalPayView.setText(ErrorMessageUtil.formatMoney(pricePerMinute*minutes)+"元");
		
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_phone_zixun;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_plus://添加时长
			// The limit is checked before the increment: at 39 minutes and 2.5 per minute a click
			// gives 40 minutes and 100, and the next click only shows the toast.
			if(minutes >= 40){
				showToast("电话咨询时间不能超过40分钟");
				return;
			}
			minutes++;
			totalPrice = pricePerMinute*minutes;//电话的总价
			serviceTimeView.setText(minutes+"分钟");
			totalPayView.setText(ErrorMessageUtil.formatMoney(totalPrice)+"元");
			break;
		case R.id.btn_minues://减少时长
			// At 5 minutes the click is refused, so the total never drops below five times the
			// rate.
			if(minutes <= 5){
				showToast("电话咨询时间不能低于5分钟");
				return;
			}
			minutes--;
			totalPrice = pricePerMinute*minutes;//电话的总价
			serviceTimeView.setText(minutes+"分钟");
			totalPayView.setText(ErrorMessageUtil.formatMoney(totalPrice)+"元");
			break;
		case R.id.btn_submit:
			// Without a token the chosen duration is not saved, and the user is sent to
			// registration.
			if(!AppContext.getInstance().hasToken()){
				IntentNavigator.startRegisterActivity(activity);
			} else {
				if(activity instanceof ActivityPhone){
					PayInfo info = ((ActivityPhone)activity).initExtras();
					info.setServiceTime(minutes+"");
					// Joining a float with a string gives its float text, so a total of 12.5 is
					// sent as "12.5" and a total of 10 as "10.0".
					info.setServicePay(totalPrice+"");//电话问诊的总价
					((ActivityPhone)activity).setStep(2);
				}
			}
		default:
			break;
		}
		
	}
	
	public static PhoneConsultFragment newInstance(GenerateOrderInfo orderInfo, PayInfo info) {
		PhoneConsultFragment f = new PhoneConsultFragment();
		Bundle args = new Bundle();
		args.putSerializable("orderInfo", orderInfo);
		args.putSerializable("payInfo", info);
		f.setArguments(args);
		return f;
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
