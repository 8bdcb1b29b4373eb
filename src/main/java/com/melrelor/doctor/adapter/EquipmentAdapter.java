/*
 * Lists EquipItem entries as hospital equipment rows with an optional multi-select check box.
 * Selection is held in selectedItems. EquipCheckedChangeListener reacts to the box and
 * EquipRowClickListener reacts to taps on the row, and both change that list. getView reads the
 * list to restore each box. Passing any filter argument to the constructor makes the boxes
 * visible.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.json.EquipmentListResp;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class EquipmentAdapter extends BaseAdapter {
	private Context context;
	private List<EquipmentListResp.EquipItem> equipItems;
	private LayoutInflater inflater;
	private String[] filterArgs;
	
	/**
	 * Package-visible so both listeners can change it; getSelectedItems hands out this same list
	 * object.
	 */
	List<EquipmentListResp.EquipItem> selectedItems= new ArrayList<EquipmentListResp.EquipItem>();
	
	public List<EquipmentListResp.EquipItem> getSelectedItems() {
		return selectedItems;
	}

	/**
	 * The string values are only checked for presence; their contents are never read here.
	 */
	public EquipmentAdapter(Context context, List<EquipmentListResp.EquipItem> equipItems,String... v) {
		this.context = context;
		this.equipItems = equipItems;
		this.inflater = LayoutInflater.from(context);
		this.filterArgs = v;
	}

	@Override
	public int getCount() {
		return this.equipItems == null ? 0 : this.equipItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.equipItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row and ignores convertView, so no state carries over from
		// another position.
		View v = inflater.inflate(R.layout.layout_item_equip, parent, false);
		EquipmentListResp.EquipItem cEquip = this.equipItems.get(position);
		ImageView equipAvatar =(ImageView) v.findViewById(R.id.profile_image);
		TextView tvHospital = (TextView)v.findViewById(R.id.tv_hospital);
		TextView tvEquip = (TextView)v.findViewById(R.id.tv_equip);
		TextView tvLevel = (TextView)v.findViewById(R.id.tv_hospital_level);
		TextView tvRangDistance = (TextView)v.findViewById(R.id.tv_hospital_distance);
		
		CheckBox checkBox = (CheckBox)v.findViewById(R.id.ck_is_selected);
		View containerLayout = (View)v.findViewById(R.id.ll_item);
		
		// The checked state is restored before the change listener is attached below, so restoring
		// it does not add or remove items.
		if(selectedItems  != null) {
			if(selectedItems.contains(cEquip)) {
				checkBox.setChecked(true);
			}else {
				checkBox.setChecked(false);
			}
		}
		
		// Each row gets its own row listener bound to its box and item, while one shared change
		// listener finds the item through the box's tag.
		containerLayout.setOnClickListener(new EquipRowClickListener(this,checkBox,cEquip));
		checkBox.setOnCheckedChangeListener(checkedListener);

		checkBox.setTag(cEquip);

		// Example: new EquipmentAdapter(ctx, list, "x") shows the boxes; with no extra argument
		// the array is empty and the boxes are hidden.
		if (this.filterArgs != null  && this.filterArgs.length>0 ) {
			checkBox.setVisibility(View.VISIBLE);
		}else {
			checkBox.setVisibility(View.GONE);
		}
		
		tvHospital.setText(cEquip.getHospital().getName());
		tvEquip.setText(cEquip.getModel().getName());
		tvLevel.setText(cEquip.getHospital().getLevel());
		tvRangDistance.setText("距离："+ErrorMessageUtil
				.formatDistance(this.equipItems.get(position).getHospital().getLng(),
						this.equipItems.get(position).getHospital().getLat()));
		
		ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" +
						cEquip.getHospital().getHsp_portrait(),
				equipAvatar, ImageOptions.getOptions(R.drawable.icon_hospital));
		
		return v;
	}
	
	/**
	 * Field initializers run before the constructor body, so this listener exists before any
	 * getView call even though it is declared last.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new EquipCheckedChangeListener(this);
	
	
}
