package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.entity.healthfiles.PostHealthInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.AnalyticsUtils;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.widget.EditTextItemView;
import com.melrelor.patient.R;

/**
 * 健康云档页面，个人资料. Opened on an existing file (modes 1, 2 and 5, with the file saved under
 * "health_list_item_info") it shows that file and makes its id the current file
 * (AppState.queryMode), which the other tabs load by. Otherwise it starts empty and the first save
 * creates the file. Saving adds or updates the file on the server.
 */
public class HealthInfoFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Stored when no pregnancy date is given; the device flow treats "0000" as unset.
     */
    static final String NO_PREGNANCY = "0000-00-00";

    Activity activity;
    EditTextItemView nameItem;
    RadioGroup sexGroup;
    EditTextItemView ageItem;
    EditTextItemView weightItem;
    EditTextItemView bloodItem;
    EditTextItemView pregnancyItem;
    private Button saveButton;

    /**
     * True while the file being saved has no id yet, so the reply carries the new id.
     */
    boolean adding;

    private com.loopj.android.http.h saveRequest = new ApiResponseHandler<BaseResp>(new BaseResp(),
            new HealthInfoSaveCallback(this));

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_info;
    }

    @Override
    public void onViewReady(View view) {
        activity = getActivity();
        AnalyticsUtils.trackEvent(activity, "健康云档_个人资料");
        nameItem = (EditTextItemView) view.findViewById(R.id.item_name);
        sexGroup = (RadioGroup) view.findViewById(R.id.rg_sex);
        ageItem = (EditTextItemView) view.findViewById(R.id.item_age);
        weightItem = (EditTextItemView) view.findViewById(R.id.item_weight);
        bloodItem = (EditTextItemView) view.findViewById(R.id.item_blood);
        pregnancyItem = (EditTextItemView) view.findViewById(R.id.item_renshen_time);
        saveButton = (Button) view.findViewById(R.id.btn_save);
    }

    @Override
    public void initData() {
        saveButton.setOnClickListener(this);
        pregnancyItem.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Fills the form from the saved file when the screen was opened on one, and makes it the
     * current file.
     */
    @Override
    public void setupTitle() {
        sexGroup.check(R.id.rb_female);
        if (!(activity instanceof HealthFilesActivity)) {
            return;
        }
        int[] fromWhere = ((HealthFilesActivity) activity).initExtras();
        if (fromWhere == null || fromWhere.length == 0
                || (fromWhere[0] != 1 && fromWhere[0] != 2 && fromWhere[0] != 5)) {
            return;
        }
        HealthFilesInfo.HealthList healthList = (HealthFilesInfo.HealthList) AppContext.getInstance()
                .readObjectFile(AppContext.getInstance(), "health_list_item_info");
        if (healthList == null) {
            return;
        }
        AppState.queryMode = healthList.getId();
        nameItem.setValue(healthList.getName());
        // Sex "1" is male; anything else is female, as in the file list.
        sexGroup.check("1".equals(healthList.getSex()) ? R.id.rb_male : R.id.rb_female);
        ageItem.setValue(healthList.getAge());
        weightItem.setValue(healthList.getWeight());
        bloodItem.setValue(healthList.getBlood());
        String pregnancy = healthList.getPregnancy();
        pregnancyItem.setValue(pregnancy == null || pregnancy.contains("0000") ? "" : pregnancy);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A pregnancy date only applies to women.
        pregnancyItem.setVisibility(checkedId == R.id.rb_male ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_renshen_time:
                DateUtils.showDateTimePickerDialog(activity, new HealthInfoDateCallback(this), 5);
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the form: an update when a file is open (queryMode is its id), else an add.
     */
    private void saveInfo() {
        String name = nameItem.getValue().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请填写姓名");
            return;
        }
        boolean male = sexGroup.getCheckedRadioButtonId() == R.id.rb_male;
        String pregnancy = pregnancyItem.getValue().trim();
        PostHealthInfo info = new PostHealthInfo();
        info.setName(name);
        info.setSex(male ? 1 : 0);
        info.setAge(ageItem.getValue().trim());
        info.setWeight(weightItem.getValue().trim());
        info.setBlood(bloodItem.getValue().trim());
        info.setPregnancy(male || pregnancy.length() == 0 ? NO_PREGNANCY : pregnancy);
        if (!isNetworkAvailable()) {
            showToast(getResources().getString(R.string.no_net));
            return;
        }
        try {
            getProgressDialog();
            adding = AppState.queryMode == 0;
            if (adding) {
                DoctorApi.addInfoRecord(info, saveRequest);
            } else {
                info.setId(AppState.queryMode);
                DoctorApi.updateInfoRecord(info, saveRequest);
            }
        } catch (BusinessException e) {
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views first, then listeners, then the saved file; the other tabs are created after this
        // one and read the file id it sets.
        View view = inflater.inflate(getLayoutId(), container, false);
        onViewReady(view);
        initData();
        setupTitle();
        return view;
    }
}
