/*
 * Binds HospitalInfo entries to layout_item_hospital rows that show name, level, address, an
 * optional distance and a portrait loaded from the API's resources path. getView reuses recycled
 * rows through a HospitalViewHolder kept in the row tag. It sets every text field on each call.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 医院适配器
 *
 */
public class HospitalAdapter extends BaseAdapter {
	private Context context;
	private List<HospitalInfo> hospitals;
	private LayoutInflater inflater;

	public HospitalAdapter(Context context, List<HospitalInfo> hospitals) {
		this.context = context;
		this.hospitals = hospitals;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested.
		return this.hospitals == null ? 0 : this.hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return this.hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HospitalViewHolder holder = null;
		View v = convertView;
		// Creates or reuses the holder; the lookups below refresh its fields on every call.
		if (convertView == null) {
			v = inflater.inflate(R.layout.layout_item_hospital, parent, false);
			holder = new HospitalViewHolder(this);
			v.setTag(holder);
		} else {
			holder = (HospitalViewHolder) v.getTag();
		}
		HospitalInfo hosInfo= this.hospitals.get(position);
		holder.avatar =(ImageView) v.findViewById(R.id.profile_image);
		holder.name =  (TextView)v.findViewById(R.id.tv_hospital);
		holder.level =  (TextView) v.findViewById(R.id.tv_hospital_level);
		holder.address =  (TextView) v.findViewById(R.id.tv_hospital_addr);
		holder.distance =  (TextView) v.findViewById(R.id.tv_hospital_distance);
		// A null address still produces text here, because string concatenation turns null into
		// the word null.
		holder.address.setText("地址:" + hosInfo.getAddress());
		// Distance is shown only when non-blank, and it must then be a numeric string.
		// Double.parseDouble throws on anything else; decimals such as 12.5 are accepted.
		if(hosInfo.getDistance()!= null && hosInfo.getDistance().trim().length()>0){
			holder.distance.setText("距离:"+ ErrorMessageUtil.formatDistance(Double.parseDouble(hosInfo.getDistance())));
		} else {
			// Cleared explicitly so a recycled row does not show the previous hospital's distance.
			holder.distance.setText("");
		}
		holder.name.setText(hosInfo.getName());
		holder.level.setText(hosInfo.getLevel());
		// The URL is the API base URL, then /resources/, then the portrait path, with
		// icon_hospital as the options drawable.
		ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + hosInfo.getHsp_portrait(),
				holder.avatar, ImageOptions.getOptions(R.drawable.icon_hospital));
		return v;
	}

}
