/*
 * Menu of order categories. Each row opens the order list for its category when a login token
 * exists, and the login screen otherwise. initViews looks up the seven rows and initData registers
 * this activity as their click listener, so initViews must run first. onClick maps each row id to
 * a fixed list-type number passed to IntentNavigator.startOrderListActivity.
 */
package com.melrelor.doctor.ui;

import android.app.Activity;
import android.view.View;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class ActivityOrderInfo extends BaseActivity implements View.OnClickListener {
	private Activity activity;
	
	/** 远程问诊View */
	private View onlineConsultView;
	/** 电话问诊View */
	private View phoneConsultView;
	/**预约医生 */
	private View appointDoctorView;
	/** 预约检查view */
	private View appointCheckView;
	/** 智慧诊断view */
	private View wisdomDiagnosisView;
	/** 护理照护view */
	private View nursingView;
	/** 专属医生*/
	private View specialistView;
	
	private View placeholderView;
	

	
	@Override
	protected String getPageName() {
		return null;
	}
	
	@Override
	public int getLayoutId() {
		
		return R.layout.activity_order_info;
		
	}

	@Override
	public void initData() {
		
		// Every row is dereferenced here, so each id looked up in initViews must exist in
		// activity_order_info.
		onlineConsultView.setOnClickListener(this);
		phoneConsultView.setOnClickListener(this);
		appointDoctorView.setOnClickListener(this);
		appointCheckView.setOnClickListener(this);
		wisdomDiagnosisView.setOnClickListener(this);
		nursingView.setOnClickListener(this);
		specialistView.setOnClickListener(this);
		
	}
	
	@Override
	public void setupTitle() {
		
	}

	@Override
	public void initViews() {
		
		setSearchMode(false);
		
		onlineConsultView = findViewById(R.id.rl_wangluo_wenzhen);
		phoneConsultView = findViewById(R.id.rl_dianhua_wenzhen);
		appointDoctorView = findViewById(R.id.rl_yuyue_yisheng);
		appointCheckView = findViewById(R.id.rl_yuyue_jiancha);
		wisdomDiagnosisView = findViewById(R.id.rl_zhihui_zhenduan);
		nursingView = findViewById(R.id.rl_huli_zhiliao);
		specialistView = findViewById(R.id.rl_zhuanshu_yisheng);
		
	}
	
	
	
	@Override
	public void onClick(View view) {
		
		// Dispatches by view id, so only the rows registered in initData reach this switch.
		switch (view.getId()) {
			
		
		case R.id.rl_zhihui_zhenduan:

			// hasToken is checked at click time rather than when the screen opens, so a login made
			// in the meantime takes effect on the next tap.
			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				// This row sends 7. The online, phone, check-appointment, doctor-appointment,
				// specialist and nursing rows send 1, 2, 4, 3, 10 and 5; the numbers do not follow
				// row order.
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 7);
			}
			break;
		case R.id.rl_wangluo_wenzhen:

			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 1);
			}
			break;

		case R.id.rl_dianhua_wenzhen:

			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 2);
			}
			break;

		case R.id.rl_yuyue_jiancha:

			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 4);
			}
			break;

		case R.id.rl_yuyue_yisheng:

			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 3);
			}
			break;

			case R.id.rl_zhuanshu_yisheng:

				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
				} else {
					IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 10);
				}
				break;

		case R.id.rl_huli_zhiliao:
			if (!AppContext.getInstance().hasToken()) {
				IntentNavigator.startLoginActivity(ActivityOrderInfo.this);
			} else {
				IntentNavigator.startOrderListActivity(ActivityOrderInfo.this, 5);
			}
			break;
		// Clicks from any other view are ignored.
		default:
			break;
		}
		
	}
	

}
