/*
 * Lays out a doctor's services in a grid. render stores the profile and its item list in package
 * fields that ServiceGridAdapter and ServiceItemClickListener read. It then sets a fresh adapter
 * and sizes the grid's height by measuring items from that adapter.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DocDetailInfo.ServiceInfo;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

import java.util.ArrayList;

/**
 * 医生的服务GridView
 */
public class DocServiceSection extends DetailPage<DocDetailInfo> {
	private GridView gridView;
	/**
	 * The adapter's getView rebinds these to the views of the item being built, so
	 * highlightService and dimService style that item.
	 */
	TextView serviceNameView;
	ImageView serviceIconView;
	TextView servicePriceView;
	ArrayList<ServiceInfo> serviceList;
	DocDetailInfo.DocInfo docInfo;

	public DocServiceSection(Activity activity) {
		super(activity);
	}

	/**
	 * 设置GridView 的高度
	 * 
	 * @param gridview
	 */
	private static void setGridHeight(GridView gridview) {
		// 获取GridView对应的Adapter
		ListAdapter gridAdapter = gridview.getAdapter();
		if (gridAdapter != null) {
			int height = 0;
			// Steps by three and sums one item's natural height per step: with 7 items, indexes 0,
			// 3 and 6 are measured and three heights are added.
			for (int i = 0, len = gridAdapter.getCount(); i < len; i+=3) {
				View listItem = gridAdapter.getView(i, null, gridview);
				// 计算子项View 的宽高
				listItem.measure(0, 0);
				// 每隔3项取一项的高度累加
				height += listItem.getMeasuredHeight();
			}
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gridview.getLayoutParams();
			params.height = height;
			// Margins are in pixels, 10 on each side.
			params.setMargins(10, 10, 10, 10);
			gridview.setLayoutParams(params);
		}
	}

	/**
	 * 高亮显示服务项
	 */
	final void highlightService() {
		serviceNameView.setTextColor(ResourceUtil
				.getColor(R.color.doc_service_green));
		servicePriceView.setBackgroundResource(R.drawable.shape_ellipse_green);
		servicePriceView.setTextColor(ResourceUtil
				.getColor(R.color.doc_service_green));
	}

	/**
	 * 灰色显示服务项（未开通状态）
	 */
	final void dimService() {
		serviceNameView.setTextColor(ResourceUtil
				.getColor(R.color.doc_service_gray));
		servicePriceView.setBackgroundResource(R.drawable.shape_ellipse_gray);
		servicePriceView.setTextColor(ResourceUtil
				.getColor(R.color.doc_service_gray));
	}

	@Override
	public View createView() {
		View layout = ResourceUtil.inflate(R.layout.doc_detail_service);
		gridView = (GridView) layout.findViewById(R.id.gv_services);
		return layout;
	}

	@Override
	protected void render(DocDetailInfo data) {
		serviceList = data.getProfile().getItemlist();
		docInfo = data.getProfile();
		ServiceGridAdapter adapter = new ServiceGridAdapter(this);
		gridView.setAdapter(adapter);
		// Runs after setAdapter because it reads the grid's adapter; with no adapter it changes
		// nothing.
		setGridHeight(gridView);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void initViews() {
		gridView.setOnItemClickListener(new ServiceItemClickListener(this));
	}
}
