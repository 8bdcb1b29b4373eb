/*
 * Lets the user pick a patient from their health files, attach up to three case images and a
 * description, then passes these choices to the host activity. setupTitle creates the image list
 * and its CaseImageAdapter and requests the health records. HealthListCallback fills the patient
 * ListView, and HealthItemCheckListener records the choice in selectedHealthId, selectedHealth and
 * selectedCheckBox. The pickers report back through onActivityResult, which appends image paths or
 * asks for the records again. The submit branch of onClick copies the selection into ActivityNet
 * or ActivityPhone.
 */
package com.melrelor.doctor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.adapter.OnPatientCheckedListener;
import com.melrelor.doctor.adapter.PatientSelectAdapter;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityNet;
import com.melrelor.doctor.ui.ActivityPhone;
import com.melrelor.doctor.ui.healthfiles.HealthFilesActivity;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthFileSelectFragment extends BaseFragment implements
		OnClickListener {

	Activity activity;
	private Button submitButton;
	private ImageView caseIconView;
	private View payIconView;
	private View containerView;
	private EditText descriptionInput;
	private GridView caseImageGrid;
	ListView patientListView;
	/**
	 * Set from PayInfo.getFlag(): 1 hides the description container and 2 shows it. Any other
	 * value, including 0 when no arguments were set, leaves the layout as it is.
	 */
	private int flag;

	/**
	 * These are package-private so CaseImageRemoveListener can edit imagePaths and refresh
	 * imageAdapter. The adapter holds the same list object, so a change through either reference
	 * shows in the grid.
	 */
	CaseImageAdapter imageAdapter;
	List<String> imagePaths;

	/**
	 * Built together with the fragment, before any view exists. HealthListCallback uses
	 * patientListView, which works because requests are only sent from setupTitle and
	 * onActivityResult, both of which run after onViewReady has found the views.
	 */
	private ApiResponseHandler requestHelper = new ApiResponseHandler<>(
			new BaseResp(), new HealthListCallback(this));

	/**
	 * Replaced by HealthListCallback when a response holds records. Its size enforces the limit of
	 * seven health files in onClick.
	 */
	ArrayList<HealthList> healthList;
	/**
	 * 处于选中状态的就诊人的ID
	 */
	int selectedHealthId;
	/**
	 * 处于选中状态的条目
	 */
	CompoundButton selectedCheckBox;
	/**
	 * 就诊人适配器
	 */
	PatientSelectAdapter healthListAdapter;

	/**
	 * HealthItemCheckListener keeps this set only while the clicked box is checked. The image
	 * button requires it.
	 */
	HealthList selectedHealth;
	/**
	 * 就诊的监听器
	 */
	OnPatientCheckedListener checkListener = new HealthItemCheckListener(this);
	
	public static HealthFileSelectFragment newInstance(GenerateOrderInfo orderInfo, PayInfo info) {
		HealthFileSelectFragment f = new HealthFileSelectFragment();
		Bundle args = new Bundle();
		args.putSerializable("orderInfo", orderInfo);
		args.putSerializable("payInfo", info);
		f.setArguments(args);
		return f;
	}

	@Override
	protected String getPageName() {
		return null;
	}

	@Override
	public void onViewReady(View view) {
		Bundle args = getArguments();
		// When arguments exist they must contain payInfo, because its flag is read without a null
		// check.
		if(null != args){
			GenerateOrderInfo orderInfo = (GenerateOrderInfo) args.getSerializable("orderInfo");
			PayInfo payInfo = (PayInfo) args.getSerializable("payInfo");
			flag = payInfo.getFlag();
		}
		
		activity = getActivity();
		containerView = view.findViewById(R.id.ll_container);
		submitButton = (Button) view.findViewById(R.id.btn_submit);
		caseIconView = (ImageView) view.findViewById(R.id.img_bingli_icon);
		patientListView = (ListView) view.findViewById(R.id.lv_patients);
		caseImageGrid = (GridView) view.findViewById(R.id.gv_case_imgs);
		payIconView = view.findViewById(R.id.img_zhifu_icon);

		descriptionInput = (EditText) view.findViewById(R.id.et_doc_des);
		if(flag == 1){
			containerView.setVisibility(View.GONE);
		} else if(flag == 2){
			containerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initData() {
		submitButton.setOnClickListener(this);
		caseIconView.setOnClickListener(this);
		payIconView.setOnClickListener(this);
	}

	@Override
	public void setupTitle() {
		// The list is created before the adapter so that both share it. Later edits only need
		// notifyDataSetChanged.
		imagePaths = new ArrayList<String>();
		imageAdapter = new CaseImageAdapter(this, imagePaths);
		caseImageGrid.setAdapter(imageAdapter);

		healthList = new ArrayList<HealthList>();//初始化就诊人的列表
		// getProgressDialog is called before the request. HealthListCallback dismisses the dialog
		// in onEmpty and onError.
		getProgressDialog();
		try {
			DoctorApi.getInfoRecords(requestHelper);
		} catch (BusinessException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_select_iller;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 with result code 2 carries the picked image paths in the "data" string
		// list extra. Result code 3 sends a new records request through the same handler.
		if (requestCode == 0 && resultCode == 2) {

			List<String> paths = data.getStringArrayListExtra("data");

			// A null or empty result leaves the grid unchanged.
			if (null != paths && paths.size() > 0) {
				imagePaths.addAll(paths);
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 0 && resultCode == 3) {// 重新获取就诊人列表
			try {
				DoctorApi.getInfoRecords(requestHelper);
			} catch (BusinessException e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_bingli_icon:// 点击选择病例
			// Adding images needs a chosen patient, meaning an id above 0 and a non-null
			// selectedHealth. HealthItemCheckListener sets both when a box becomes checked.
			if(selectedHealthId > 0 && selectedHealth != null){
				// 病例总共不得超过3张
				if (imagePaths != null && imagePaths.size() >= 3) {
					showToast("病例和检查结果最多添加3张~");
					return;
				}
				// The chosen record is stored under "health_list_item_info" before the picker
				// opens. The picker also gets the current image count, for example 2 when two
				// images are already attached.
				AppContext.getInstance().saveSerializable(AppContext.getInstance(), selectedHealth, "health_list_item_info");
				// 打开选择图片的界面
				HealthFilesActivity.startForResult(activity, 2,
						imagePaths.size());
			} else {
				showToast("请先选择就诊人员~");
				return;
			}
			break;
		case R.id.img_zhifu_icon:
			// Adding a record is refused at seven or more records. Otherwise HealthFilesActivity
			// opens with 3.
			if (healthList != null && healthList.size() >= 7) {
				showToast("您最多能添加7份健康档案~");
				return;
			}
			HealthFilesActivity.startForResult(activity,
					3);
			break;
		case R.id.btn_submit:
			if (activity instanceof ActivityNet) {
				((ActivityNet) activity).setPayType(2);
				// An id of 0 means no patient is chosen, so the health id is only set when one is.
				if (selectedHealthId != 0) {
					((ActivityNet) activity).createSearchDrawable()
							.setHealthId(String.valueOf(selectedHealthId));
				}
			} else if(activity instanceof ActivityPhone){//电话问诊
				((ActivityPhone)activity).setStep(3);
				if(selectedHealthId != 0){
					((ActivityPhone)activity).initExtras().setHealthId(String.valueOf(selectedHealthId));//设置就诊人ID
				}
				// 得到病症描述
				if (descriptionInput.getText() != null) {
					((ActivityPhone)activity).initExtras().setContent(descriptionInput.getText().toString());
				}
				// 得到疾病的照片
				if (imagePaths != null && imagePaths.size() > 0) {
					// The paths are wrapped as an object, so ["a.jpg","b.jpg"] becomes
					// {"picture":["a.jpg","b.jpg"]}. If no images are attached, no resources are
					// set.
					try {
						JSONArray imgArray = new JSONArray(imagePaths);
						JSONObject imgObject = new JSONObject();
						imgObject.put("picture", imgArray);
						String picture = imgObject.toString();
						((ActivityPhone)activity).initExtras().setResources(picture);
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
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
