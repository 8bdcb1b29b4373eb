/*
 * Shows a doctor's profile page from five section views, each in its own frame of the layout, and
 * lets the user order a service. onRestoreState binds the views and reads the doctor id, the
 * follow state and an origin code from the launching intent. setupTitle then builds the sections.
 * When an id is present, it starts three server requests whose handlers report to callback classes
 * given this activity; without an id, every section is filled with null. The submit button starts
 * the ActivityPhone consultation flow for the doctor's first service of type 2, using the detail
 * held in docDetail.
 */
package com.melrelor.doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.api.DoctorApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.detail.CommentsPage;
import com.melrelor.doctor.detail.DocDetailDescription;
import com.melrelor.doctor.detail.DocServiceSection;
import com.melrelor.doctor.detail.DocTitleSection;
import com.melrelor.doctor.detail.FansPage;
import com.melrelor.doctor.entity.CommentListInfo;
import com.melrelor.doctor.entity.DocDetailInfo;
import com.melrelor.doctor.entity.DocDetailInfo.ServiceInfo;
import com.melrelor.doctor.entity.GenerateOrderInfo;
import com.melrelor.doctor.entity.PayInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.patient.R;

import java.util.List;

public class DocDetailActivity extends BaseActivity implements View.OnClickListener {
    private String doctorId;
    private FrameLayout titleContainer;
    private FrameLayout fansContainer;
    private FrameLayout serviceContainer;
    private FrameLayout infoContainer;
    private FrameLayout evaluationContainer;
    TextView titleText2;
    private Button submitButton;
    private ImageView backButton;
    private int whereFrom;
    private boolean isAttention;
    DocDetailDescription introView;
    DocServiceSection serviceView;
    FansPage fansView;
    DocTitleSection docInfoView;
    CommentListInfo commentListInfo;
    CommentsPage evaluationView;
    /**
     * onClick reads this detail to build the order, so it must hold a profile with its service
     * list before submit is pressed.
     */
    DocDetailInfo docDetail;

    /**
     * Each handler wraps a fresh BaseResp and a callback class holding this activity. The three
     * handlers are passed to the DoctorApi requests in setupTitle.
     */
    private com.loopj.android.http.h detailHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocDetailInfoCallback(this));

    private com.loopj.android.http.h fansHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocFansInfoCallback(this));

    private com.loopj.android.http.h evaluationHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new DocCommentListCallback(this));


    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        // initData and setupTitle dereference these fields, so they rely on this lookup having run
        // first.
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText2 = (TextView) findViewById(R.id.tv_title);
        titleContainer = (FrameLayout) findViewById(R.id.doc_detail_title);
        fansContainer = (FrameLayout) findViewById(R.id.doc_detail_fans);
        serviceContainer = (FrameLayout) findViewById(R.id.doc_detail_service);
        infoContainer = (FrameLayout) findViewById(R.id.doc_detail_info);
        evaluationContainer = (FrameLayout) findViewById(R.id.doc_detail_evaluation);
        submitButton = (Button) findViewById(R.id.btn_submit);

        Intent intent = getIntent();
        if (intent != null) {
            doctorId = intent.getStringExtra("flag_doctor_id");
            isAttention = intent.getBooleanExtra("flag_is_attention", false);
            // Only the first element of the array is used. A missing or empty array leaves
            // whereFrom at its default of 0; for example, {5, 7} gives 5.
            int[] ids = intent.getIntArrayExtra("whereFrom");
            if (ids != null && ids.length >= 1) {
                whereFrom = ids[0];
            }
        }
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void setupTitle() {
        // Each section's root view is added to its frame before any data is requested, so the page
        // shows every section while the requests are pending.
        docInfoView = new DocTitleSection(this, doctorId, isAttention);
        titleContainer.addView(docInfoView.getRootView());

        introView = new DocDetailDescription(this);
        infoContainer.addView(introView.getRootView());

        fansView = new FansPage(this);
        fansContainer.addView(fansView.getRootView());

        evaluationView = new CommentsPage(this, doctorId);
        evaluationContainer.addView(evaluationView.getRootView());

        serviceView = new DocServiceSection(this);
        serviceContainer.addView(serviceView.getRootView());

        submitButton.setVisibility(View.GONE);
        evaluationContainer.setVisibility(View.VISIBLE);
        serviceContainer.setVisibility(View.VISIBLE);
        infoContainer.setVisibility(View.VISIBLE);

        if (doctorId != null) {
            // The progress dialog is requested first. The three requests then start one after
            // another, so a BusinessException from an earlier call skips the later ones and is
            // only printed.
            getProgressDialog();
            try {
                DoctorApi.getProfileB(true, doctorId, detailHandler);
                DoctorApi.getVitaminProfile(true, doctorId, fansHandler);
                DoctorApi.getComments(doctorId, evaluationHandler);
            } catch (BusinessException e) {
                e.printStackTrace();
            }
        } else {
            // With no doctor id, no request is made and each section is told through setData(null,
            // false) that it has no data.
            docInfoView.setData(null, false);
            serviceView.setData(null, false);
            introView.setData(null, false);
            fansView.setData(null, false);
            evaluationView.setData(null, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // getProfile and getItemlist are dereferenced directly, so the profile and its
                // service list must already be loaded.
                List<ServiceInfo> serviceInfos = docDetail.getProfile().getItemlist();
                ServiceInfo currentService = null;
                // orders the first service of type 2
                for (ServiceInfo item : serviceInfos) {
                    if (item.getType() == 2) {
                        currentService = item;
                        break;
                    }
                }

                // If the list holds no service of type 2, the click does nothing.
                if (currentService != null) {
                    // The order object carries only the item id. The payment object carries the
                    // service title, the price turned into a string by appending an empty string,
                    // the doctor's name from the profile, and fixed description and time text.
                    GenerateOrderInfo createInfo = new GenerateOrderInfo();
                    createInfo.setItem_id(currentService.getItemid());

                    PayInfo payInfo = new PayInfo();
                    payInfo.setServiceName(currentService.getTitle());
                    payInfo.setServicePrice(currentService.getPrice() + "");
                    payInfo.setServiceDoctor(docDetail.getProfile().getName());
                    payInfo.setServiceDes("这是服务描述");
                    payInfo.setServiceTime("5");

                    // Both objects go to ActivityPhone.start, whose activity reads them back in
                    // its onRestoreState.
                    ActivityPhone.start(this, createInfo, payInfo);
                }
                break;
        }
    }
}
