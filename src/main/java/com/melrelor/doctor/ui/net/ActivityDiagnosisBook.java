/*
 * Displays a diagnosis document whose data is read from the object file
 * "net_inject_zhenduan_result" rather than from the Intent. onRestoreState loads that object and
 * binds the text views. setupTitle then fills the views, so it depends on both being done first.
 * Any exception while filling is printed, and the views after the failing one stay empty.
 */
package com.melrelor.doctor.ui.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.entity.json.ZhenduanshuResp;
import com.melrelor.patient.R;

public class ActivityDiagnosisBook extends BaseActivity{


    private TextView patientNameView;
    private TextView sexView;
    private TextView officeView;
    private TextView diagnosisView;
    private TextView responsibilityView;
    private ZhenduanshuResp diagnosisResult;

    /**
     * No extras are passed; the diagnosis must already be stored under the key that onRestoreState
     * reads.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ActivityDiagnosisBook.class);
        context.startActivity(intent);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
       diagnosisResult = (ZhenduanshuResp) AppContext.getInstance().readObjectFile(AppContext.getInstance(),
                "net_inject_zhenduan_result");
        patientNameView = (TextView) findViewById(R.id.tv_patient_name);
        sexView = (TextView)findViewById(R.id.tv_sex);
        officeView = (TextView)findViewById(R.id.tv_office);
        diagnosisView = (TextView) findViewById(R.id.tv_zhenduan);
        responsibilityView = (TextView) findViewById(R.id.tv_mianze);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupTitle() {
        setTitle("");
        // One try covers all four setText calls, so a failure in an earlier one skips the later
        // ones.
        try{
            diagnosisView.setText(diagnosisResult.getResult().getContent());
            // Appending "" turns possibly non-String values into text; null values appear as
            // "null".
            patientNameView.setText(diagnosisResult.getResult().getPatient_name()+"");
            sexView.setText(diagnosisResult.getResult().getPatient_sex() + "");
            officeView.setText(diagnosisResult.getResult().getDoctor_office()+"");
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnosis_book;
    }
}
