/*
 * Runs the emergency-contact screen: two phone inputs and a message are loaded from the server,
 * checked and saved, and a submit step then sends the located phone to the server. onCreateView
 * inflates the layout once and calls onViewReady, initData and setupTitle in that order, because
 * initData attaches listeners to views that onViewReady looks up, and setupTitle starts the
 * contacts request. The title button's text serves as the mode: with "保存" the form is editable and
 * a tap saves, and with "修改" a tap re-enables the inputs and submit is allowed. Server replies
 * reach callback classes through the four handler fields, each built with this fragment.
 */
package com.melrelor.doctor.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.IntentNavigator;
import com.melrelor.doctor.util.StringValidator;
import com.melrelor.doctor.util.ToastUtils;
import com.melrelor.patient.R;

public class FragmentEmergencyContact extends BaseFragment implements View.OnClickListener, ViewCallback {
    /**
     * 联系位置 电话1 电话2 信息 提交和标题
     */
    private TextView locationView, locateButton;
    TextView feedbackWordsLeftView, messageView, titleButton;
    EditText phoneOneInput, phoneTwoInput, messageInput;
    Button submitButton;
    String addressText, mobileText, contactText, locatedPhone;
    private ImageView backIcon;
    /**
     * String.format fills the two %s slots in order. setupTitle swaps in a version that adds the
     * user name in parentheses when one is stored.
     */
    public String emergencyMessageTemplate = "【安心健康】紧急：我现在%s，需要紧急救助，地址在%s，请尽快联系我！";
    private boolean editing = false;
    private View rootView;
    TextView titleView;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        submitButton.setOnClickListener(this);
        titleButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        messageInput.addTextChangedListener(new MessageTextWatcher(this));
        phoneOneInput.addTextChangedListener(new Phone1TextWatcher(this));
        phoneTwoInput.addTextChangedListener(new Phone2TextWatcher(this));
    }

    @Override
    public void setupTitle() {
        // Despite the variable name, this holds the stored user name. A value of only spaces trims
        // to length 0, so the default template is kept.
        String template = AppContext.getInstance().getPrefs().getUserName();
        if (template != null && template.trim().length() > 0) {
            emergencyMessageTemplate = "【安心健康】紧急：我现在%s，需要紧急救助，地址在%s，请尽快联系我(" + template + ")!";
        }
        // Without a token only a toast is shown. A BusinessException from the request is printed,
        // and the screen stays as laid out.
        try {
            if (AppContext.getInstance().hasToken()) {
                DoctorApi.getEmergencyContacts(contactsHandler);
            } else {
                ToastUtils.showToast("未登录");
            }
        } catch (BusinessException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_connect;
    }

    @Override
    public void onViewReady(View view) {
        backIcon = (ImageView) view.findViewById(R.id.iv_back);
        // The back icon is reused as a location button. onClick treats iv_back like btn_dingwei,
        // and btn_dingwei is hidden below, so this icon is the visible way to start the upload.
        backIcon.setImageResource(R.drawable.icon_location_flag);
        titleButton = (TextView) view.findViewById(R.id.btn_title);
        // The screen starts in save mode, so the inputs are editable and submit is refused until
        // the text becomes "修改".
        titleButton.setText("保存");
        titleButton.setVisibility(View.VISIBLE);
        locateButton = (TextView) view.findViewById(R.id.btn_dingwei);
        locateButton.setVisibility(View.GONE);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText("紧急联络");
        locationView = (TextView) view.findViewById(R.id.tv_location);
        phoneOneInput = (EditText) view.findViewById(R.id.et_phone_1);
        phoneTwoInput = (EditText) view.findViewById(R.id.et_phone_2);
        messageInput = (EditText) view.findViewById(R.id.et_message_content);
        feedbackWordsLeftView = (TextView) view.findViewById(R.id.feedback_words_left);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        messageView = (TextView) view.findViewById(R.id.tv_message);

    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
        // Both ids fall through to the same location upload, and a failure to start it is only
        // printed.
        case R.id.btn_dingwei:
        case R.id.iv_back:
            try {
                DoctorApi.uploadLocation(locateHandler);
            } catch (BusinessException ex) {
                ex.printStackTrace();
            }
            break;
        case R.id.btn_title:
            if (titleButton.getText().equals("保存")) {
                if (AppContext.getInstance().hasToken()) {
                    // The checks below require at least one phone, every non-empty phone to be 11
                    // characters long and accepted by StringValidator.isMobile, and a non-empty
                    // message. Example: phone1 "1380013800" (10 digits) with phone2 empty fails
                    // the phone1-only check, while phone1 empty with a valid 11-digit phone2
                    // passes. Each failure shows a toast and breaks out of the switch, so no
                    // request is made.
                    String phone1 = phoneOneInput.getText().toString();
                    String phone2 = phoneTwoInput.getText().toString();
                    String message = messageInput.getText().toString();
                    // 有效性检查
                    if (TextUtils.isEmpty(phone1) && TextUtils.isEmpty(phone2)) {
                        ToastUtils.showToast("请输入正确的手机号");
                        break;
                    }
                    if (!TextUtils.isEmpty(phone1) && TextUtils.isEmpty(phone2)) {
                        if (phone1.length() != 11 || (phone1.length() == 11 && !StringValidator.isMobile(phone1))) {
                            ToastUtils.showToast("请输入正确的手机号");
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(phone2) && TextUtils.isEmpty(phone1)) {
                        if (phone2.length() != 11 || (phone2.length() == 11 && !StringValidator.isMobile(phone2))) {
                            ToastUtils.showToast("请输入正确的手机号");
                            break;
                        }
                    }
                    // When both phones are filled, each is checked on its own, so one bad number
                    // blocks the save even if the other is valid.
                    if (!TextUtils.isEmpty(phone1) && !TextUtils.isEmpty(phone2)) {
                        if (phone1.length() != 11 || (phone1.length() == 11 && !StringValidator.isMobile(phone1))) {
                            ToastUtils.showToast("请输入正确的手机号");
                            break;
                        }
                        if (phone2.length() != 11 || (phone2.length() == 11 && !StringValidator.isMobile(phone2))) {
                            ToastUtils.showToast("请输入正确的手机号");
                            break;
                        }
                    }
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showToast("必须填写联系内容");
                        break;
                    }
                    try {
                        // The loading dialog appears only after the request has started. If
                        // storeEmergencyContact throws, no dialog is shown and a save-failed toast
                        // appears instead.
                        DoctorApi.storeEmergencyContact(phone1, phone2, message, saveHandler);
                        showLoadingDialog();
                    } catch (BusinessException ex) {
                        ex.printStackTrace();
                        ToastUtils.showToast("保存失败");
                    }
                } else {
                    // Without a token, a save tap opens the login screen instead of checking the
                    // inputs.
                    IntentNavigator.startLoginActivity(getActivity());
                }
            } else if (titleButton.getText().equals("修改")) {
                // This branch re-enables all three inputs and relabels the button, so the next tap
                // saves again.
                phoneOneInput.setEnabled(true);
                phoneTwoInput.setEnabled(true);
                messageInput.setEnabled(true);
                titleButton.setText("保存");
            }
            break;
        case R.id.btn_submit:
            if (AppContext.getInstance().hasToken()) {
                if (titleButton.getText().equals("修改")) {
                    // Submit needs the "修改" state and a non-empty locatedPhone. A null or empty
                    // value ends with a toast and no request.
                    if (TextUtils.isEmpty(locatedPhone)) {
                        ToastUtils.showToast("定位失败短信发送失败");
                        return;
                    }
                    try {
                        DoctorApi.setContactLocation(locatedPhone, modifyHandler);
                    } catch (BusinessException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ToastUtils.showToast("请先点击保存");
                }
            } else {
                IntentNavigator.startLoginActivity(getActivity());
            }
            break;
        }
    }

    /**
     * Each handler pairs a fresh BaseResp with a callback that holds this fragment. Because they
     * are field initializers, they exist before onCreateView can start any request.
     */
    private com.loopj.android.http.h locateHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new LocationRefreshCallback(this));
    private com.loopj.android.http.h contactsHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new ContentLoadCallback(this));
    private com.loopj.android.http.h saveHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new LockedFormCallback(this));
    private com.loopj.android.http.h modifyHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new SmsSendCallback(this));

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached. Later calls return the same view and do not set up
        // listeners, watchers or the contacts request again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            onViewReady(rootView);
            initData();
            setupTitle();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Every resume starts another location upload, on top of the one that a tap on iv_back
        // starts.
        try {
            DoctorApi.uploadLocation(locateHandler);
        } catch (BusinessException ex) {
            ex.printStackTrace();
        }
        super.onResume();
    }

}
