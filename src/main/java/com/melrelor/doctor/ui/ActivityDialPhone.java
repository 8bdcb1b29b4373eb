/*
 * Shows one of several fragments, among them dialing and refund-result screens, in one frame
 * container, chosen by an integer type. start() passes the type as dialFlag, along with a code.
 * initViews shows the dial fragment directly for type 1; for any other type it starts a
 * phone-inquiry request through initExtras. switchTo replaces the shown fragment later. A receiver
 * for phone-state broadcasts is registered during initViews and unregistered in onDestroy.
 */
package com.melrelor.doctor.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.fragment.BalanceRefundFragment;
import com.melrelor.doctor.ui.fragment.DialNumFragment;
import com.melrelor.doctor.ui.fragment.FragmentPhoneDialing;
import com.melrelor.doctor.ui.fragment.PhoneNoConnectFragment;
import com.melrelor.doctor.ui.fragment.RefundFragment;
import com.melrelor.doctor.ui.fragment.RefundFragment2;
import com.melrelor.doctor.ui.fragment.RefundResultFragment;
import com.melrelor.patient.R;

public class ActivityDialPhone extends BaseActivity {
	private int dialType;
	private String title;
	private int fromWhere;
	private int code;
	
	/** 拨打电话 */
	public static final int TYPE_DIAL = 1;
	public static final int TYPE_FRAGMENT_2 = 2;
	/** 拨打电话 已连接*/
	public static final int TYPE_PHONE_DIALING = 3;
	public static final int TYPE_FRAGMENT_4 = 4;
	public static final int TYPE_FRAGMENT_5 = 5;
	public static final int TYPE_FRAGMENT_6 = 6;
	public static final int TYPE_FRAGMENT_7 = 7;
	
	/**
	 * Types 8 and 9 are the only ones for which createFragment also sets the title.
	 */
	public static final int TYPE_REFUND_FAILED = 8;
	public static final int TYPE_REFUND_SUCCESS = 9;
	/**
	 * The fragment last chosen by createFragment or initViews. switchTo and the error path of
	 * initExtras put it into the container.
	 */
	Fragment currentFragment;
	Context activity;
	

	
	
	
	/**
	 * Passes code 0. initViews falls back to 1 only when the code extra is absent, and both start
	 * methods always put it.
	 */
	public static void start (Context context, int dialFlag){
		start(context, dialFlag, 0);
	}
	
	public static void start (Context context, int dialFlag, int code){
		Intent intent = new Intent(context, ActivityDialPhone.class);
		
		intent.putExtra("dialFlag", dialFlag);
		intent.putExtra("code", code);
		
		context.startActivity(intent);		
	}
	
	

	
    /**
     * Maps the dialType field, not a parameter, to a new fragment; code reaches only the type-2
     * fragment. Type 5 and unknown types match no case, so currentFragment keeps its previous
     * value. The refund result types build the same fragment class with 1 for failure and 0 for
     * success.
     */
    private void createFragment(int code) {
		switch (dialType) {
		case TYPE_DIAL:
			currentFragment = DialNumFragment.newInstance("");
			break;
		case TYPE_FRAGMENT_2:
			currentFragment = PhoneNoConnectFragment.newInstance(code);
			break;
		case TYPE_PHONE_DIALING:
			currentFragment = FragmentPhoneDialing.newInstance();
			break;
		case TYPE_FRAGMENT_4:
			currentFragment = BalanceRefundFragment.newInstance();
			break;
			
		case TYPE_FRAGMENT_6:
			currentFragment = RefundFragment.newInstance();
			break;
			
		case TYPE_FRAGMENT_7:
			currentFragment = RefundFragment2.newInstance();
			break;
			
		case TYPE_REFUND_FAILED:
			currentFragment = RefundResultFragment.newInstance(1);
			setTitle("退款失败");
			break;
			
		case TYPE_REFUND_SUCCESS:
			currentFragment = RefundResultFragment.newInstance(0);
			setTitle("退款成功");
			break;
			
		default:
			break;
		}
	}
    
    /**
     * Both fields are stored before createFragment reads dialType. commitAllowingStateLoss lets
     * the swap run even after the activity state was saved, but that change may then be lost if
     * the activity is recreated.
     */
    public void switchTo(int dialType, int code) {
		this.dialType = dialType;
		this.code = code;
		createFragment(code);
		getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, currentFragment).commitAllowingStateLoss();
	}
	
	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_account;
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void setupTitle() {
		
		
	}
	
	@Override
	public void initViews() {
		activity = this;
		Intent intent = getIntent();
		
		if (intent != null) {
			dialType = intent.getIntExtra("dialFlag", 1);
			fromWhere = intent.getIntExtra("fromWhere", 0);
			code = intent.getIntExtra("code", 1);
		}
		
		// Type 1 is shown without a request; every other type waits on initExtras.
		if (dialType == 1) {
			currentFragment = DialNumFragment.newInstance("");
			title = "拨打电话";
			setTitle(title);
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
		}else{
			initExtras();
		}
		
		// Registers the phone-state receiver on each initViews call, whatever the type.
		createSearchDrawable();
	}
	
	private PhoneStateReceiver phoneStateReceiver;
	boolean phoneStateRegistered;
	
	/**
	 * Each call puts a newly registered receiver into phoneStateReceiver. onDestroy unregisters
	 * whichever instance the field holds at that time.
	 */
	public void createSearchDrawable(){
		phoneStateReceiver = new PhoneStateReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		this.registerReceiver(phoneStateReceiver, filter);
	}
	

	
	@Override
	protected void onDestroy() {
		
		// The null check covers destruction before createSearchDrawable has run.
		if (phoneStateReceiver != null) {
			unregisterReceiver(phoneStateReceiver);
		}
		
		super.onDestroy();
	}
	
	long endTime;
	
	int state;
	
	
	
	/**
	 * Built as a field initializer, so the callback is bound to this activity at construction.
	 * Response handling lives in DialPhoneCallback.
	 */
	com.loopj.android.http.h responseHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DialPhoneCallback(this));
	
	private int pendingCode;
	
	long startTime; 
	
	DialPhoneResp dialPhoneResp;
	
	public void initExtras() {

		try {
			// The dialog is shown before the request starts. If starting the request throws a
			// BusinessException, the dialog goes and the fragment for the dial type is placed.
			showProgressDialog();
			DoctorApi.getPhoneInquiryDetail(Constants.currentUserId, responseHandler);
			
		} catch (BusinessException e) {
			e.printStackTrace();
			dismissProgressDialog();
			createFragment(code);
			// createFragment can leave currentFragment null here, for example for type 5, and in
			// that case nothing is added.
			if (currentFragment != null) {
				getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
			}
		}
	}
}
