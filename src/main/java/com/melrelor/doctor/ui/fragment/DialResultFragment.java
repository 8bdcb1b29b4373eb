/*
 * Shows the doctor of a stored phone order and offers redial and refund buttons inside
 * ActivityDialPhone. onCreateView calls onViewReady, initData and setupTitle in that order: views
 * are looked up first, then click listeners are attached, then setupTitle loads the DialPhoneResp
 * saved under "phone_order_object" and bindDoctorInfo fills the views from its first b_userinfo
 * entry. RefundFragment2 reads the same stored object. onClick asks the host activity to switch
 * pages.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.json.DialPhoneResp;
import com.melrelor.doctor.ui.ActivityDialPhone;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

public class DialResultFragment extends BaseFragment implements OnClickListener {
	
	private Button redialButton;
	private ImageView profileImage;
	private TextView nameView,officeView,titleView,hospitalView,priceView;
	private Button refundButton;
	private DialPhoneResp phoneResp;
	private Activity activity;
    
    public static DialResultFragment newInstance() {
    	DialResultFragment f = new DialResultFragment();
        return f;
    }

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onViewReady(View view) {
		// The activity is kept here because setupTitle passes it to readObjectFile and onClick
		// checks its type.
		activity = getActivity();
		redialButton = (Button) view.findViewById(R.id.btn_dial_again);
		profileImage = (ImageView) view.findViewById(R.id.profile_image);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		officeView = (TextView) view.findViewById(R.id.tv_doc_office);
		titleView = (TextView) view.findViewById(R.id.tv_doc_zhicheng);
		hospitalView = (TextView) view.findViewById(R.id.tv_hospital);
		priceView = (TextView) view.findViewById(R.id.tv_price);
		refundButton = (Button) view.findViewById(R.id.btn_back_fund);
	}

	@Override
	public void initData() {
		redialButton.setOnClickListener(this);
		refundButton.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		// bindDoctorInfo reads element 0 of b_userinfo without checks, so the stored order must be
		// present and must hold at least one doctor.
		phoneResp = (DialPhoneResp) AppContext.getInstance().readObjectFile(activity,"phone_order_object");
	
		bindDoctorInfo();
	}
	
	/**
	 * 绑定数据
	 */
	private void bindDoctorInfo() {
		ImageLoader.getInstance().displayImage(
				ApiConfig.getBaseUrl()+"/resources/" + 
						phoneResp.getB_userinfo().get(0).getPortrait(), profileImage,
				ImageOptions.getDisplayOptions());
		nameView.setText(phoneResp.getB_userinfo().get(0).getName());
		officeView.setText(phoneResp.getB_userinfo().get(0).getOffice());
	
		// Profession is counted from 1 and the title list from 0: profession 1 reads title index
		// 0, and profession 3 reads index 2.
		titleView.setText(AppContext.getInstance().getDoctorTitles().get(phoneResp.getB_userinfo().get(0).getProfession()-1).getName());
		
		hospitalView.setText(phoneResp.getB_userinfo().get(0).getHospital());
		// The item price is a rate per minute: a price of 2 shows as "2元/分钟".
		priceView.setText(phoneResp.getItem_price()+"元/分钟");
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_phone_xiaoyu_30;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back_fund:
			// Only ActivityDialPhone can switch pages, and the switchTo arguments are passed as
			// they stand. With any other host the click does nothing.
			if(activity instanceof ActivityDialPhone){
				((ActivityDialPhone)activity).switchTo(6,-1);
			}
			break;
		case R.id.btn_dial_again:
			if(activity instanceof ActivityDialPhone){
				((ActivityDialPhone)activity).switchTo(1,0);
			}
			break;
		default:
			break;
		}
		
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), container, false);
		onViewReady(view);
		initData();
		setupTitle();
		return view;
	}
}
