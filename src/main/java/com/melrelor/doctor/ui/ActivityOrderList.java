/*
 * Shows one order list, chosen by the flag extra (default 1), with its own title and a list
 * fragment drawn from a different package for each type. The fragment is added only when the
 * container is empty, so a recreated activity keeps the restored list.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.ui.fragment.OrderListFragment;
import com.melrelor.doctor.ui.fragment.PhoneOrderListFragment;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.patient.R;

public class ActivityOrderList extends BaseActivity {
	
	private Fragment currentFragment;
	private String title;
	/** 现实列表页类型，1-远程问诊 2-电话问诊 3-预约加号 4-预约检查 5-就近护理 */
	private int listType = 1;

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		
	}
	
	@Override
	public void setupTitle() {
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_list;
	}
	
	@Override
	public void initViews() {
		
		setSearchMode(false);
		
		Intent intent = getIntent();
		if (intent != null) {
			listType = intent.getIntExtra("flag", 1);
		}
		
		if (listType == 1) {//远程问诊
			title = "远程看病";
			currentFragment = OrderListFragment.newInstance(listType);
		} else if (listType == 2) {//电话问诊
			title = "电话问诊";
			currentFragment = PhoneOrderListFragment.newInstance(listType);
		} else if (listType == 3) {//预约加号
			
			currentFragment = com.melrelor.doctor.ui.appointmentplus.OrderListFragment.newInstance(listType);
			title = "预约加号";
		} else if (listType == 4) {//预约检查
			title = "预约检查";
			currentFragment = com.melrelor.doctor.ui.appointequipment.OrderListFragment.newInstance(4);
		} else if (listType == 5) {//就近护理
			title = "就近护理";
			currentFragment = com.melrelor.doctor.ui.appointcare.OrderListFragment.newInstance(5);
		} else if(listType == 6){//智慧诊断
			title = "智慧诊断";
			currentFragment = com.melrelor.doctor.ui.wisdomdevice.WisdomDiagnosisFragment.newInstance(6);
		}else if(listType == 7){//智能问诊
			title = "智能问诊";
			// Type 7 builds its fragment with 9, not 7, while types 4, 5 and 6 pass their own
			// number.
			currentFragment = com.melrelor.doctor.ui.wisdomdevice.WisdomOrderListFragment.newInstance(9);
		} else if(listType == 10){
			// Only type 10 records an analytics event, once per initViews call.
			AnalyticsUtils.trackEvent(this, "订单_专属医生_订单详情");
			title = "专属医生";
			currentFragment = com.melrelor.doctor.ui.vip.OrderListFragment.newInstance();
		}
		
		// Types outside 1 to 7 and 10, such as 8, match no branch and leave title and
		// currentFragment null.
		setTitle(title);
		
		if (getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.frame_container, currentFragment).commitAllowingStateLoss();
		}
	}

}
