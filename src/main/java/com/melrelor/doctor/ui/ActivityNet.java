/*
 * Payment screen that hosts a purchase fragment, a health-file selection fragment or a
 * patient-selection fragment in one container. onRestoreState reads the order and payment info
 * from the launch intent's Serializable extras, sets the payment info's flag to 1 and sets up the
 * buy-service fragment. setPayType and initExtras later replace it. createSearchDrawable hands the
 * shared PayInfo to callers.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.ui.fragment.BuyServiceFragment;
import com.melrelor.doctor.ui.fragment.HealthFileSelectFragment;
import com.melrelor.doctor.ui.wisdomdevice.SelectHealthFileFragment;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class ActivityNet extends BaseActivity {
	
	private Fragment currentFragment;
	private String title;
	private GenerateOrderInfo orderInfo;
	/** 支付类型 1-选取患者 2-购买服务 */
	private int payType = 1;
	private PayInfo payInfo;
	
	public static void start(Context context, GenerateOrderInfo orderInfo, PayInfo payInfo) {
		IntentNavigator.startNetPaymentActivity(context, orderInfo, payInfo);
	}
	
	/**
	 * payType 1 shows the patient-selection fragment and 2 shows BuyServiceFragment. Other values
	 * leave currentFragment unchanged and put it into the container again.
	 */
	private void showFragment() {
		
		switch (payType) {
		case 1:
			setTitle("选择患者");
			currentFragment = HealthFileSelectFragment.newInstance(orderInfo, payInfo);
			break;

		case 2:
			setTitle("购买服务");
			currentFragment = BuyServiceFragment.newInstance(orderInfo, payInfo);
			break;
			
		default:
			break;
		}
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
	}

	@Override
	public void onRestoreState(Bundle savedInstanceState) {
		Intent intent = getIntent();
		if (intent != null) {
			orderInfo = (GenerateOrderInfo) intent.getSerializableExtra("orderInfo");
			payInfo = (PayInfo) intent.getSerializableExtra("payInfo");
			payInfo.setFlag(1);
		}
		

		
		// Both branches build the same BuyServiceFragment, so the first screen does not depend on
		// payType, which still holds its default of 1 here unless setPayType has already run.
		if (payType == 1) {
			title = "支付";
			currentFragment = BuyServiceFragment.newInstance(orderInfo, payInfo);
		} else if (payType == 2) {
			title = "支付";
			currentFragment = BuyServiceFragment.newInstance(orderInfo, payInfo);
		}

		setTitle(title);
		// A null bundle means a first launch, so the fragment is added. After recreation the
		// restored fragment is kept and the one built above is discarded.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
		} else {
			Fragment restored = getSupportFragmentManager().findFragmentById(R.id.frame_container);
			if (restored != null) {
				currentFragment = restored;
			}
		}
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_doctor_phone;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		currentFragment.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	public void setupTitle() {
	}

	public void initExtras() {
		setTitle("选择健康档案");
		
		currentFragment = SelectHealthFileFragment.newInstance(new int[]{2});
		
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
		
	}
	
	public PayInfo createSearchDrawable() {
		return payInfo;
	}
	

	
	public void setPayType(int payType) {
		this.payType = payType;
		showFragment();
	}
	


}
