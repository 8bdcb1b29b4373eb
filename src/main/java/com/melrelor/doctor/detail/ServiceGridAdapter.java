/*
 * Builds one grid cell per service in the section's list. getView inflates a new cell and points
 * the section's shared name, icon and price fields at it, so highlightService and dimService act
 * on that cell. It then picks the icon and price text from the service's type and state. State 1
 * means open: green styling, the colored icon and usually the price with a unit. Any other state
 * gives gray styling, the gray icon and "未开通". getItem returns null and getItemId returns 0, so
 * the click listener looks items up in serviceList by position.
 */
package com.melrelor.doctor.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.entity.DocDetailInfo.ServiceInfo;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

/**
 * 服务的grideview
 */
class ServiceGridAdapter extends BaseAdapter {
	final DocServiceSection section;

	ServiceGridAdapter(DocServiceSection section) {
		this.section = section;
	}

	@Override
	public int getCount() {
		// Reads the serviceList that render sets, so it must only be queried after render has run.
		return section.serviceList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The passed convertView is never reused; each call inflates afresh, so the shared fields
		// always refer to the cell being returned.
		convertView = ResourceUtil.inflate(R.layout.item_grideview_service);
		// These are assigned before the switch because highlightService and dimService style these
		// fields.
		section.serviceNameView = (TextView) convertView
				.findViewById(R.id.tv_service_name);
		section.serviceIconView = (ImageView) convertView
				.findViewById(R.id.iv_service_icon);
		section.servicePriceView = (TextView) convertView
				.findViewById(R.id.tv_service_price);
		ServiceInfo serviceInfo = section.serviceList.get(position);

		section.serviceNameView.setText(serviceInfo.getTitle());

		// 根据服务的type 以及状态 显示任务颜色、价格 等
		switch (serviceInfo.getType()) {
		case 1:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_remote);
				// Types 1, 3, 5, 6, 7, 8 and 10 price per use with "元/次"; only type 2 uses "元/分钟".
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_remote_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 2:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_phone);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/分钟");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_phone_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 3:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_plus);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_plus_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		// Types 3 and 4 share the plus icons, and type 4 shows "已开通" instead of a price.
		case 4:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_plus);
				section.servicePriceView.setText("已开通");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_plus_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 5:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_infusion);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_infusion_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 6:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_injection);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_injection_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 7:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_tube);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_tube_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 8:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_bedsore_nursing);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_bedsore_nursing_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 9:
			// Type 9 ignores its own state and counts as open when either of its first two
			// sub-items has state 1, so its item list needs at least two entries.
			if (serviceInfo.getItem_list().get(0).getState() == 1
					|| serviceInfo.getItem_list().get(1).getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_wisdom);
				section.servicePriceView.setText("已开通");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_wisdom_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		case 10:
			if (serviceInfo.getState() == 1) {
				section.highlightService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_exclusive);
				section.servicePriceView
						.setText(serviceInfo.getPrice() + "元/次");
			} else {
				section.dimService();
				section.serviceIconView
						.setImageResource(R.drawable.doc_detail_service_exclusive_gray);
				section.servicePriceView.setText("未开通");
			}
			break;
		// Unknown types keep the inflated layout's icon and price text; only the name is set.
		default:
			break;
		}
		return convertView;
	}
}
