/*
 * Hosts the smart-inquiry data-confirmation screen, choosing what to show from the int flag and
 * optional fragment index passed to start(). The pay flag swaps in an AnalysisResultFragment. The
 * order flag, or no flag at all, loads the cached WisdomInfo, publishes its key in
 * Constants.currentKeyword and requests the inquiry detail, whose reply goes to
 * WisdomConfirmCallback. loadFragment and showFragment then map a mode code to a fragment and add
 * it to frame_container.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.Constants;
import com.melrelor.doctor.api.SmartInquiryApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

/**
 * @ClassName: ActivityWisdomConfirm
 * @Description: 智能问诊数据确认管理界面
 * 
 */
public class ActivityWisdomConfirm extends BaseActivity {

	public static final String CONFIRM_FLAG_EXTRA = "wisdom_confirm_flag";
	/**
	 * Used when the intent carries no flag; it lies outside the MODE_ values but is handled like
	 * MODE_ORDER in onRestoreState.
	 */
	public static final int DEFAULT_FLAG = 101;
	public static final int MODE_INIT = 0;

	public static final int MODE_BIND = 1;

	public static final int MODE_RECORD = 2;

	public static final int MODE_CONFIRM = 3;

	public static final int MODE_ANALYSIS = 4;

	public static final int MODE_ORDER = 5;

	public static final int MODE_PAY = 6;

	int mode;

	private Fragment currentFragment;
	WisdomOrderListResp orderList;
	/**
	 * Fragment index taken from the first element of start()'s varargs. It stays 0 when none were
	 * passed and is handed to WisdomMonitorFragment for MODE_ORDER.
	 */
	private int position;

	/**
	 * 启动ActivityWisdomConfirm
	 * 
	 * @param context
	 */
	public static void start(Context context, int confirmFlag,
			int... whichFragment) {
		Intent intent = new Intent(context, ActivityWisdomConfirm.class);
		intent.putExtra(CONFIRM_FLAG_EXTRA, confirmFlag);
		// The varargs arrive as an int[]; the key "whitch" must match the one read in
		// onRestoreState.
		intent.putExtra("whitch", whichFragment);
		context.startActivity(intent);
	}
	/**
	 * 根据事件名称设置当前状态
	 * @param code
	 */
	
	void loadFragment(int code) {
		// Only the record, confirm, analysis and order codes change mode. Bind, pay and unknown
		// codes keep the previous mode, which is then shown again.
		switch (code) {
		case MODE_BIND:

			break;
		case MODE_RECORD:
			mode = MODE_RECORD;
			break;
		case MODE_CONFIRM:
			mode = MODE_CONFIRM;
			break;
		case MODE_ANALYSIS:
			mode = MODE_ANALYSIS;
			break;
		case MODE_ORDER:
			mode = MODE_ORDER;
			break;
		case MODE_PAY:

			break;
		default:
			break;
		}
		showFragment(mode);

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
	public void onRestoreState(Bundle savedInstanceState) {
		setSearchMode(false);
		Intent intent = getIntent();
		if (intent != null) {
			mode = intent.getIntExtra(CONFIRM_FLAG_EXTRA, DEFAULT_FLAG);
			int[] whiches = intent.getIntArrayExtra("whitch");
			if (whiches != null && whiches.length > 0) {
				position = whiches[0];
			}
		}
		switch (mode) {
		case MODE_PAY:
			currentFragment = AnalysisResultFragment.newInstance();// 分析结果
			if (currentFragment != null) {
				getSupportFragmentManager()
						.beginTransaction()
						.replace(R.id.frame_container, currentFragment)
						.commitAllowingStateLoss();
			}
			break;
		case MODE_ORDER:
		case DEFAULT_FLAG:
			try {
				WisdomInfo info = (WisdomInfo) AppContext.getInstance()
						.readObjectFile(AppContext.getInstance(),
								"wisdom_record_item");
				getProgressDialog();
				String eid = info.getEid();
				// Fall back to the record's id when its eid is null or blank, so the detail
				// request and Constants.currentKeyword get the id instead.
				if (eid == null || eid.trim().length() <= 0) {
					eid = info.getId();
				}
				// MonitorActivity.submitOrder reads this value as the order's eid, so it must be
				// set before that screen submits.
				Constants.currentKeyword = eid;
				SmartInquiryApi.getSmartInquiryDetail(eid, requestHandler);
			} catch (BusinessException e) {
				e.printStackTrace();
			}

			break;
		default:
			break;
		}
	}

	private com.loopj.android.http.h requestHandler = new ApiResponseHandler<BaseResp>(
			new BaseResp(), new WisdomConfirmCallback(ActivityWisdomConfirm.this));

	/**
	 * fragment跳转
	 * 
	 * @param code
	 */
	public void showFragment(int code) {

		switch (code) {
		case MODE_BIND:

			break;
		case MODE_RECORD:
			currentFragment = WisdomDoctorConfirmFragment.newInstance(2);
			break;
		case MODE_CONFIRM:
			currentFragment = WisdomDoctorConfirmFragment.newInstance(2);
			break;
		case MODE_ANALYSIS:
			currentFragment = WisdomDoctorConfirmFragment.newInstance(2);
			break;
		case MODE_ORDER:
			currentFragment = WisdomMonitorFragment.newInstance(position);
			break;
		case MODE_PAY:

			break;
		default:
			break;
		}
		if (currentFragment != null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.frame_container, currentFragment)
					.commitAllowingStateLoss();
		}
	}

}
