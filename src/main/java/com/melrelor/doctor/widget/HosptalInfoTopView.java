/*
 * A LinearLayout that inflates a hospital header layout once XML inflation finishes and loads a
 * portrait into it. initView keeps references to the image and four text views. setHospitalInfo
 * builds the image address from ApiConfig's base URL, "/resources/" and the entity's portrait,
 * then passes it to the shared ImageLoader with the ImageOptions settings.
 */
package com.melrelor.doctor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.DoctorMetaData;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

public class HosptalInfoTopView extends LinearLayout {

	private ImageView profileImage;
	private TextView hospitalName;
	private TextView hospitalAddress;
	private TextView hospitalLevel;
	private TextView distanceText;

	/**
	 * Kept for the inflation done in initView.
	 */
	private Context context;

	public HosptalInfoTopView(Context context) {
		super(context);
		this.context = context;
	}

	public HosptalInfoTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Runs only from onFinishInflate, so an instance built in code without inflation keeps null
	 * child references.
	 */
	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_top_title_hospital, null);
		profileImage = (ImageView) view.findViewById(R.id.profile_image);
		hospitalName = (TextView) view.findViewById(R.id.tv_hospital);
		hospitalAddress = (TextView) view.findViewById(R.id.tv_hospital_addr);
		hospitalLevel = (TextView) view.findViewById(R.id.tv_hospital_level);
		distanceText = (TextView) view.findViewById(R.id.tv_hospital_distance);
		addView(view);
	}
	
	// hospitalInfo不能为空，只加载头像
	public void setHospitalInfo(DoctorMetaData hospitalInfo) {
		// Rejects null explicitly with a message instead of failing inside the image URL
		// concatenation.
		if (hospitalInfo == null) {
			throw new NullPointerException("hospitalInfo不能为空");
		}
		// Must run after inflation, because profileImage is assigned in initView; the four text
		// views are left untouched.
		ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + hospitalInfo.getPortrait(),
				profileImage, ImageOptions.getOptions());

	}

	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }
}
