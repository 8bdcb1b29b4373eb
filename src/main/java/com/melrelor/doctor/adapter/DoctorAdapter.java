/*
 * Binds a list of DoctorMetaData to layout_item_my_doc rows for a ListView. An integer list mode,
 * fixed at construction, decides which row parts appear, which rows get service badges and which
 * placeholder avatar is used. getView reuses recycled rows through a DoctorViewHolder2 kept in the
 * row tag. One DoctorCheckClickListener, shared by every row's select box, writes selectedPosition
 * and selectedBox back into this adapter. getView then reads selectedPosition so that a redrawn
 * row shows the right selection.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.widget.MyRatingBar;
import com.melrelor.patient.R;

import java.util.List;

public class DoctorAdapter extends BaseAdapter {
	private Context context;
	private List<DoctorMetaData> doctors;
	private LayoutInflater inflater;
	
	// 单选状态下某一行被选中
	int selectedPosition = -1;
	
	/**
	 * 当前按钮是否被选中,如果返回-1,说明当前列表未被选中
	 * @return
	 */
	public int getSelectedPosition(){
		return selectedPosition;
	}
	
	/**
	 * 一次只能选择一个的checkbox
	 */
	CheckBox selectedBox;


	/**
	 * One listener instance serves every row; it learns which row was clicked from the Integer
	 * position that getView sets as the box's tag.
	 */
	private View.OnClickListener clickListener = new DoctorCheckClickListener(this);

	/**
	 * Stays 0 when the constructor gets no mode; getView handles 2, 3, 4, 5 and 11 specially and
	 * sends any other value through its default branch.
	 */
	private int listMode;

	public DoctorAdapter(Context context, List<DoctorMetaData> doctors,
			int... v) {
		this.context = context;
		this.doctors = doctors;
		this.inflater = LayoutInflater.from(context);
		// Only the first vararg is used; calling with no extra arguments passes an empty array, so
		// the length check keeps the default 0, while the null check covers an explicit null
		// array.
		if (v != null && v.length >= 1) {
			listMode = v[0];
		}
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView asks for no rows.
		return this.doctors == null ? 0 : this.doctors.size();
	}

	@Override
	public Object getItem(int position) {
		return this.doctors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorViewHolder2 holder = null;
		View view = convertView;
		// A new row stores its holder as the tag and a recycled row gets it back; either way, the
		// child views are looked up again below on every call.
		if (convertView == null) {
			view = inflater.inflate(R.layout.layout_item_my_doc, parent, false);
			holder = new DoctorViewHolder2(this);
			view.setTag(holder);
		} else {
			holder = (DoctorViewHolder2) view.getTag();
		}
		DoctorMetaData mData= this.doctors.get(position);
		holder.avatar =(ImageView) view.findViewById(R.id.profile_image);
		holder.name =  (TextView)view.findViewById(R.id.tv_doc_name);
		holder.hospital =  (TextView) view.findViewById(R.id.tv_hospital);
		holder.ratingBar = (MyRatingBar) view.findViewById(R.id.my_bar);
		holder.department = (TextView) view.findViewById(R.id.tv_doc_keshi);
		holder.title = (TextView) view.findViewById(R.id.tv_doc_zhicheng);
		holder.netConsult = (TextView)  view.findViewById(R.id.btn_net);
		holder.wisdomConsult = (TextView) view.findViewById(R.id.btn_wisdom_wenzhen);
		holder.specialistConsult = (TextView) view.findViewById(R.id.btn_zhuanshu_yisheng);
		holder.distance = (TextView) view.findViewById(R.id.tv_distance);
		holder.bottomBar = view.findViewById(R.id.my_doc_bottom);
		holder.personalBadge = (ImageView)view.findViewById(R.id.img_jiaobiao);
		holder.ratingBar.setRating(mData.getIndex());

		holder.selectBox = (CheckBox) view.findViewById(R.id.ck_selected);

		//如果链表模式为被指定的 类型
		if(listMode == 2){
			// Mode 2 needs getDistance to hold text that Float.parseFloat accepts; null throws
			// NullPointerException and other text throws NumberFormatException. Because listMode
			// never changes after construction, every row goes through the same branch, so a view
			// that a branch leaves alone keeps one consistent state across rows.
			holder.distance.setVisibility(View.VISIBLE);
			holder.bottomBar.setVisibility(View.GONE);
			holder.distance.setText(ErrorMessageUtil.formatDistance(Float.parseFloat(mData.getDistance())));
		}else if(listMode == 3){
			//护士
			holder.distance.setVisibility(View.GONE);
			holder.bottomBar.setVisibility(View.GONE);
		}else if(listMode == 4){
			holder.distance.setVisibility(View.GONE);
			holder.bottomBar.setVisibility(View.VISIBLE);
		}else if(listMode == 5){
			// Mode 5 is the only branch that makes the select box visible; in this branch
			// bottomBar keeps whatever state it was inflated with.
			holder.selectBox.setVisibility(View.VISIBLE);
			holder.distance.setVisibility(View.GONE);
		} else if (listMode == 11) {
			holder.distance.setVisibility(View.GONE);
		} else{
			holder.distance.setVisibility(View.GONE);
			holder.bottomBar.setVisibility(View.VISIBLE);
		}
		
		// Both cases set visibility so that a recycled row does not keep the previous doctor's
		// badge.
		if(mData.isPersonal()){
			holder.personalBadge.setVisibility(View.VISIBLE);
		} else {
			holder.personalBadge.setVisibility(View.GONE);
		}
		
		holder.selectBox.setTag(position);
		holder.selectBox.setOnClickListener(clickListener);
		// Reset before the check below because a recycled row's box may still carry another
		// position's selected state; only the row equal to selectedPosition is marked again.
		holder.selectBox.setSelected(false);
		
		int selected = getSelectedPosition();
		if(selected != -1 && position == selected){
			holder.selectBox.setSelected(true);
		}

		holder.name.setText(mData.getName());
		holder.hospital.setText(mData.getHospital());
		holder.department.setText(mData.getOffice());
		holder.title.setText(mData.getTitle());

		List<ServiceItem> itemlist = this.doctors.get(position).getItemlist();

		// Each badge starts selected, meaning no open service of that kind, and an item with state
		// 1 and type 1, 9 or 10 clears the net, wisdom or specialist badge. Example: items (type
		// 1, state 1) and (type 9, state 0) leave only netConsult unselected. Modes other than 0,
		// 2, 4, 5 and 11 leave the badges untouched.
		if (itemlist != null && itemlist.size() > 0) {
			if (listMode == 4
					|| listMode == 5
					|| listMode == 0
					|| listMode == 11
					|| listMode == 0
					|| listMode == 2) {
				holder.wisdomConsult.setSelected(true);
				holder.specialistConsult.setSelected(true);
				holder.netConsult.setSelected(true);
				for (ServiceItem item : itemlist) {
					if (item.getType() == 1 && item.getState() == 1) {
						// 网络问诊
						holder.netConsult.setSelected(false);
					} else if (item.getType() == 9 && item.getState() == 1) {
						holder.wisdomConsult.setSelected(false);
					} else if (item.getType() == 10 && item.getState() == 1) {
						holder.specialistConsult.setSelected(false);
					}
				}
			}

		} else if (listMode == 4 || listMode == 5 || listMode == 0 || listMode == 11 || listMode == 2) {
			// No service list means no open service. This also clears a recycled row's badges.
			holder.wisdomConsult.setSelected(true);
			holder.specialistConsult.setSelected(true);
			holder.netConsult.setSelected(true);
		}

		//判断如果是护士的 话,图标不同
		if(listMode == 3){
			// Mode 3 uses the nurse placeholder and every other mode uses the doctor one; the
			// image URL is the API base URL, then /resources/, then the portrait path.
			ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + mData.getPortrait(),
					holder.avatar, ImageOptions.getOptions(R.drawable.icon_nurse));
		}else {
			ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + mData.getPortrait(),
					holder.avatar, ImageOptions.getOptions(R.drawable.icon_doctor));
		}
		return view;
	}

}
