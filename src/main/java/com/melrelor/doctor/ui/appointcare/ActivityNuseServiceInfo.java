/*
 * Collects a contact phone number and service address for a nursing request and submits them.
 * setupTitle prefills the phone box from stored preferences and loads the request object from a
 * stored object file. An InputChecker watches both boxes and, through ServiceInfoInputListener,
 * calls updateSubmitState, so the submit button is enabled only when the checker reports valid
 * input and the trimmed phone passes ErrorMessageUtil.isValidPhone. Clicking submit copies both
 * boxes into the request and sends it through NursingApi, with the reply handled by
 * ApiResponseHandler wrapping ServiceInfoResponseHandler.
 */
package com.melrelor.doctor.ui.appointcare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.NursingApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.SubmitEqupAppointRequst;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.widget.InputChecker;
import com.melrelor.patient.R;

public class ActivityNuseServiceInfo extends BaseActivity implements View.OnClickListener{


    private Button submitButton;
    EditText phoneEditText;
    EditText addressEditText;
    /**
     * Request code that launch uses with startActivityForResult; AppointCareActivity forwards the
     * result to its fragments.
     */
    public static final int REQUEST_CODE = 200;
    /**
     * setupTitle replaces this with the stored object, and onClick then edits whatever object this
     * field holds.
     */
    private SubmitEqupAppointRequst request = new SubmitEqupAppointRequst();
    public static final int REQUEST_CODE_SUBMIT = 400;
    private com.loopj.android.http.h responseHandler = new ApiResponseHandler<>(new BaseResp()
            , new ServiceInfoResponseHandler(this));

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, ActivityNuseServiceInfo.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Both conditions must hold. For example, if the checker reports valid input but the phone
     * fails isValidPhone, the button stays disabled. The phone is trimmed before the check, so
     * surrounding spaces do not affect it.
     */
    final void updateSubmitState(boolean b) {
        String phone = this.phoneEditText.getText().toString().trim();
        this.submitButton.setEnabled(b && ErrorMessageUtil.isValidPhone(phone));
    }




    @Override
	public void onRestoreState(Bundle savedInstanceState)
	{
		setSearchMode(false);
        submitButton= (Button) findViewById(R.id.btn_submit);
        phoneEditText= (EditText) findViewById(R.id.et_phone);
        addressEditText= (EditText) findViewById(R.id.et_addr);


		// The checker reports through the listener, which calls updateSubmitState. The views must
		// already be found above, or that call has no button to enable.
		InputChecker inputChecker = new InputChecker(new ServiceInfoInputListener(this));
		inputChecker.addInput(this.phoneEditText);
		inputChecker.addInput(this.addressEditText);
		// Runs one check right away, so the button starts in a state that matches the current
		// contents of the boxes.
		inputChecker.check();

	}


	@Override
	protected String getPageName()
	{
		return null;
	}


	@Override
	public void initData()
	{
      // Depends on submitButton having been found in onRestoreState.
      submitButton.setOnClickListener(this);
	}


	@Override
	public void setupTitle()
	{
		setTitle("服务信息填写");
        phoneEditText.setText(AppContext.getInstance().getPrefs().getPhone());
         // Reads the request saved under "equip_ment_flow_status_submit_info", so the submitted
         // object carries the fields stored earlier in the flow plus the address and number set in
         // onClick.
         request = (SubmitEqupAppointRequst) AppContext.getInstance().readObjectFile(AppContext.getInstance(),"equip_ment_flow_status_submit_info");

	}


	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_appoint_care_service_info;
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
            	try {
					// If ensureLoggedIn throws BusinessException, control jumps to the catch, and
					// nothing is copied or sent.
					ensureLoggedIn();
	            	SubmitEqupAppointRequst r = request;
	            	// The address is sent as typed and is not trimmed. The phone is sent untrimmed
	            	// too, even though its validity check used the trimmed value.
	            	r.setAddress(addressEditText.getText().toString());
	            	r.setNumber(phoneEditText.getText().toString());
                    NursingApi.submitNursingRequest(r, responseHandler);
				} catch (BusinessException e) {
					e.printStackTrace();
				}
                break;
        }
    }
}
