/*
 * Opens the screen for a tapped service. Taps are ignored while the list is null or empty.
 * Otherwise it builds order and payment parameters from the tapped service and doctor, then
 * dispatches on the service type.
 */
package com.melrelor.doctor.detail;

import android.view.View;
import android.widget.AdapterView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.ui.ActivityNet;
import com.melrelor.doctor.ui.ActivityPhone;
import com.melrelor.doctor.ui.appointcare.AppointCareActivity;
import com.melrelor.doctor.ui.vip.ActivityMyVipService;
import com.melrelor.doctor.ui.vip.ActiviyVipService;
import com.melrelor.doctor.ui.wisdomdevice.WistomDeviceActivity;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.ToastUtils;

/**
 * 服务的监听事件处理
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
	final DocServiceSection section;

	ServiceItemClickListener(DocServiceSection section) {
		this.section = section;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (section.serviceList == null || section.serviceList.size() == 0) {
			return;
		}
		// Both objects are built for every type, but only types 1 and 2 pass them on; the
		// description and the time "5" are fixed.
		GenerateOrderInfo gOInfo = new GenerateOrderInfo();// 创建订单所需参数
		gOInfo.setItem_id(section.serviceList.get(position).getItemid());

		PayInfo pInfo = new PayInfo();// 支付所需参数
		pInfo.setServiceName(section.serviceList.get(position).getTitle());
		pInfo.setServicePrice(section.serviceList.get(position).getPrice() + "");
		pInfo.setServiceDoctor(section.docInfo.getName());
		pInfo.setServiceDes("这是服务描述");
		pInfo.setServiceTime("5");

		switch (section.serviceList.get(position).getType()) {// 根据点击服务跳转
		case 1:
			// Only type 1 checks login first, opening registration when there is no token; types 2
			// and 3 check only the service state.
			if (AppContext.getInstance().hasToken()) {
				if (section.serviceList.get(position).getState() == 1) {
					ActivityNet.start(section.activity, gOInfo, pInfo);
				} else {
					ToastUtils.showToast("服务已下线");
				}
			} else {
				IntentNavigator.startRegisterActivity(section.activity);
			}

			break;
		case 2:
			if (section.serviceList.get(position).getState() == 1) {
				ActivityPhone.start(section.activity, gOInfo, pInfo);
			} else {
				ToastUtils.showToast("服务已下线");
			}

			break;
		case 3:
			if (section.serviceList.get(position).getState() == 1) {
				IntentNavigator.startAppointmentPlusActivity(section.activity, 4);
			} else {
				ToastUtils.showToast("服务已下线");
			}

			break;
		case 5:
			// Types 5 to 8 skip the state check: each logs its event and opens the nearby-care
			// screen with its own type in a one-element array.
			AnalyticsUtils.trackEvent(section.activity, "护士详情_输液");
			AppointCareActivity.start2(section.activity, AppointCareActivity.STATE_NEARBY_CARE, new int[]{5});
			break;
		case 6:
			AnalyticsUtils.trackEvent(section.activity, "护士详情_打针");
			AppointCareActivity.start2(section.activity, AppointCareActivity.STATE_NEARBY_CARE, new int[]{6});
			break;
		case 7:
			AnalyticsUtils.trackEvent(section.activity, "护士详情_下管");
			AppointCareActivity.start2(section.activity, AppointCareActivity.STATE_NEARBY_CARE, new int[]{7});
			break;
		case 8:
			AnalyticsUtils.trackEvent(section.activity, "护士详情_护理");
			AppointCareActivity.start2(section.activity, AppointCareActivity.STATE_NEARBY_CARE, new int[]{8});
			break;
		case 9:
			// Type 9 opens the device screen with 1 regardless of state; type 4 and unknown types
			// fall to default and do nothing.
			WistomDeviceActivity.start(section.activity, 1);
			break;
		case 10:
			if (section.serviceList.get(position).getState() == 1) {
				// An open type 10 service goes to the doctor's own VIP page by id when the profile
				// is personal, and otherwise to the general VIP page with 1.
				if (section.docInfo.isPersonal()) {
					ActivityMyVipService.start4(section.activity,
							section.docInfo.getId());
				} else {
					ActiviyVipService.start(section.activity, 1);
				}
			} else {
				ToastUtils.showToast("服务已下线");
			}
			break;
		default:
			break;
		}
	}
}
