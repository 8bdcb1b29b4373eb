/*
 * Shows the outcome of a smart inquiry for the patient saved in the submission record.
 * onCreateView runs onViewReady, initData and setupTitle in that order, so widgets are looked up
 * before the click listener is attached and before setupTitle fills them. setupTitle prints the
 * patient's name and the weeks since the pregnancy date, then sends a new inquiry order keyed by
 * AppState.currentKeyword. The reply comes back through AnalysisResultCallback, which updates
 * emptyView and analysisResultText. The send button opens ActivityDoctor with a "where" extra of
 * 3.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.AppState;
import com.melrelor.doctor.api.SmartInquiryApi;
import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.base.BaseFragment;
import com.melrelor.doctor.entity.SubmitWisdomInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.ui.ActivityDoctor;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.doctor.widget.EmptyView;
import com.melrelor.patient.R;

public class AnalysisResultFragment extends BaseFragment
  implements View.OnClickListener
{
  private Activity activity;
  private Button btnSendDoctor;
  EmptyView emptyView;
  /**
   * Built once per fragment instance and passed to every inquiry request; the callback holds this
   * fragment and updates its package-private views when a reply arrives.
   */
  private com.loopj.android.http.h resultHandler = new ApiResponseHandler<>(new BaseResp(), new AnalysisResultCallback(this));
  TextView analysisResultText;
  private TextView patientInfoText;
  private SubmitWisdomInfo submitInfo;

  public static Fragment newInstance()
  {
    return new AnalysisResultFragment();
  }

  @Override
  protected String getPageName()
  {
    return null;
  }

  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_analysis_suc;
  }

  @Override
  public void onViewReady(View paramView)
  {
    this.activity = getActivity();
    this.btnSendDoctor = ((Button)paramView.findViewById(R.id.btn_send_doctor));
    this.emptyView = ((EmptyView)paramView.findViewById(R.id.empty_view));
    this.analysisResultText = ((TextView)paramView.findViewById(R.id.tv_analysis_result));
    this.patientInfoText = ((TextView)paramView.findViewById(R.id.tv_patient_info));
  }

  @Override
  public void initData()
  {
    this.btnSendDoctor.setOnClickListener(this);
  }

  @Override
  public void setupTitle()
  {
    // When this read gives null, the patient line is left as the layout set it, and the order
    // below is still sent.
    this.submitInfo = ((SubmitWisdomInfo)AppContext.getInstance().readObjectFile(AppContext.getInstance(), "wisdom_submit_add_record"));
    if (this.submitInfo != null)
    {
      // Integer division drops partial weeks: a date 10 days back gives 864,000,000 / 7 / 3600 /
      // 24 / 1000 = 1. A date in the future gives zero or a negative count.
      long localRenshenTime = DateUtils.parseDateToMillis(this.submitInfo.getRenshenTime());
      // whole weeks elapsed since the pregnancy date
      long localWeeks = (System.currentTimeMillis() - localRenshenTime) / 7L / 3600L / 24L / 1000L;
      this.patientInfoText.setText("" + this.submitInfo.getName() + "" + localWeeks + "");
    }
    this.emptyView.setMessage("");
    // Only the eid is set on this fresh request object, and it is taken from the keyword that
    // MonitorSubmitCallback stores.
    SubmitWisdomInfo localSubmitWisdomInfo = new SubmitWisdomInfo();
    localSubmitWisdomInfo.setEid(AppState.currentKeyword);
    try
    {
      // A BusinessException here is only printed, so no reply arrives and the screen stays as set
      // above.
      SmartInquiryApi.submitSmartInquiryOrder(localSubmitWisdomInfo, this.resultHandler);
      return;
    }
    catch (BusinessException localBusinessException)
    {
      localBusinessException.printStackTrace();
    }
  }

  @Override
  public void onClick(View paramView)
  {
    // Any other view returns at once; the send-button case falls out of the switch into the intent
    // code below.
    switch (paramView.getId())
    {
    default:
      return;
    case R.id.btn_send_doctor:
    }
    Intent localIntent = new Intent(this.activity, ActivityDoctor.class);
    localIntent.putExtra("where", 3);
    startActivity(localIntent);
  }

  @Override
  @android.support.annotation.Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    // Inflated with attachToRoot false, because the fragment framework attaches the returned view
    // itself.
    View localView = paramLayoutInflater.inflate(getLayoutId(), paramViewGroup, false);
    onViewReady(localView);
    initData();
    setupTitle();
    return localView;
  }
}
