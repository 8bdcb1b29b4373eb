/*
 * Shows the attached case images in a grid, each with a delete button, for
 * HealthFileSelectFragment. The adapter and the fragment hold the same path list, so
 * CaseImageRemoveListener removes entries from it and calls notifyDataSetChanged. Each image is
 * loaded from the server's resources folder.
 */
package com.melrelor.doctor.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

import java.util.List;

class CaseImageAdapter extends BaseAdapter {

	final HealthFileSelectFragment fragment;

	public CaseImageAdapter(HealthFileSelectFragment f, List<String> data) {
		fragment = f;
		this.imagePaths = data;
	}

	private List<String> imagePaths;

	@Override
	public int getCount() {
		// A null list and an empty list both count as zero cells.
		return imagePaths == null || imagePaths.size() == 0 ? 0 : imagePaths
				.size();

	}

	@Override
	public Object getItem(int pos) {
		return imagePaths.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Recycled cells keep their views, but every bind attaches a new CaseImageRemoveListener,
		// so a reused cell deletes its current path rather than an earlier one.
		if (convertView == null) {
			convertView = ResourceUtil
					.inflateLayout(R.layout.item_gridview_case_image);
		}

		ImageView imgContent = (ImageView) convertView
				.findViewById(R.id.iv_case_img);
		ImageView imgDelete = (ImageView) convertView
				.findViewById(R.id.img_close);
		imgDelete.setVisibility(View.VISIBLE);

		final String path = imagePaths.get(position);
		imgDelete.setOnClickListener(new CaseImageRemoveListener(this, path));
		CheckBox cb = (CheckBox) convertView.findViewById(R.id.iv_checked);
		cb.setVisibility(View.GONE);
		// For a path "a.jpg" the URL is the base URL followed by "/resources/a.jpg".
		ImageLoader.getInstance().displayImage(
				ApiConfig.getBaseUrl()+ String.format("/resources/%s", imagePaths.get(position)),
				imgContent, ImageOptions.getDisplayOptions());

		return convertView;
	}
}
