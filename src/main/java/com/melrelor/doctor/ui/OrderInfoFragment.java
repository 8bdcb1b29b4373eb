/*
 * Order-category menu fragment: each of seven rows opens the order list for its own type code once
 * the user holds a token, or the register screen if not. onCreateView inflates the layout only
 * once and then runs onViewReady, initData and setupTitle, which look up the rows and attach this
 * fragment as their click listener; later calls return the same cached view.
 */
package com.melrelor.doctor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.patient.R;

public class OrderInfoFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Row views, looked up in onViewReady and wired in initData; initData needs them found first,
	 * or setOnClickListener hits null.
	 */
	private View wangluoWenzhenView;
	private View dianhuaWenzhenView;
	private View yuyueYishengView;
	private View huliZhiliaoView;
	private View zhuanshuYishengView;
	private View yuyueJianchaView;
	private View zhihuiZhenduanView;
	/**
	 * Host activity saved in onViewReady and used as the context for navigation and analytics.
	 */
	private Activity activity;
	private View rootView;

	@Override
	public void onViewReady(View view) {
		activity = getActivity();
		wangluoWenzhenView = view.findViewById(R.id.rl_wangluo_wenzhen);
		dianhuaWenzhenView = view.findViewById(R.id.rl_dianhua_wenzhen);
		yuyueYishengView = view.findViewById(R.id.rl_yuyue_yisheng);
        yuyueJianchaView = view.findViewById(R.id.rl_yuyue_jiancha);
		zhihuiZhenduanView = view.findViewById(R.id.rl_zhihui_zhenduan);
		huliZhiliaoView = view.findViewById(R.id.rl_huli_zhiliao);
		zhuanshuYishengView = view.findViewById(R.id.rl_zhuanshu_yisheng);

	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void initData() {
		wangluoWenzhenView.setOnClickListener(this);
		dianhuaWenzhenView.setOnClickListener(this);
		yuyueYishengView.setOnClickListener(this);
        yuyueJianchaView.setOnClickListener(this);
		zhihuiZhenduanView.setOnClickListener(this);
		huliZhiliaoView.setOnClickListener(this);
		zhuanshuYishengView.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_info;
	}

	@Override
	public void onClick(View view) {
		// Type codes sent to startOrderListActivity: rl_zhihui_zhenduan 7, rl_wangluo_wenzhen 1,
		// rl_dianhua_wenzhen 2, rl_yuyue_jiancha 4, rl_yuyue_yisheng 3, rl_zhuanshu_yisheng 10,
		// rl_huli_zhiliao 5.
		switch (view.getId()) {
			case R.id.rl_zhihui_zhenduan:
				// The token check returns right after starting registration, so the order list
				// never opens for a user without a token.
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 7);
				break;
			case R.id.rl_wangluo_wenzhen:
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 1);
				break;
			case R.id.rl_dianhua_wenzhen:
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 2);
				break;
			case R.id.rl_yuyue_jiancha:
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 4);
				break;
			case R.id.rl_yuyue_yisheng:
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 3);
				break;
			case R.id.rl_zhuanshu_yisheng:
				// This event is logged before the token check, so it is recorded even when
				// registration opens instead.
				AnalyticsUtils.trackEvent(activity, "订单_专属医生");
				if (!AppContext.getInstance().hasToken()) {
					IntentNavigator.startRegisterActivity(activity);
					return;
				}
				IntentNavigator.startOrderListActivity(activity, 10);
				break;
			case R.id.rl_huli_zhiliao:
                if (!AppContext.getInstance().hasToken()) {
                    IntentNavigator.startRegisterActivity(activity);
                    return;
                }
				// Here the event is logged only after the token check passes.
				AnalyticsUtils.trackEvent(activity, "订单_就近护理");
				IntentNavigator.startOrderListActivity(activity, 5);
				break;
			default:
				break;
		}
	}

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching rootView means a recreated view hierarchy reuses the same views, and the lookup
        // and listener setup run once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            onViewReady(rootView);
            initData();
            setupTitle();
        }
        return rootView;
    }

}
