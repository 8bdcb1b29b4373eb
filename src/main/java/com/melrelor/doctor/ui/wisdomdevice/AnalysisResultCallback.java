/*
 * Handles the reply to the smart inquiry order that AnalysisResultFragment sends, writing straight
 * into that fragment's widgets. An empty reply only closes the progress dialog. An error shows a
 * mapped message and clears the result text. Success sets the empty view to state 4 and clears the
 * result text.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.util.ErrorMessageUtil;

class AnalysisResultCallback
  implements ResponseCallback
{
  /**
   * Reads the fragment's package-private emptyView and analysisResultText, which onViewReady sets
   * before setupTitle sends the request.
   */
  final AnalysisResultFragment fragment;

  AnalysisResultCallback(AnalysisResultFragment paramAnalysisResultFragment)
  {
    this.fragment = paramAnalysisResultFragment;
  }

  @Override
  public void onEmpty()
  {
    this.fragment.dismissProgressDialog();
  }

  @Override
  public void onError(int paramInt, String paramString)
  {
    this.fragment.showToast(ErrorMessageUtil.getErrorMessage(paramString));
    this.fragment.analysisResultText.setText("");
  }

  @Override
  public void onSuccess(BaseResp paramBaseResp, String paramString)
  {
    this.fragment.emptyView.showState(4);
    this.fragment.showToast("");
    this.fragment.analysisResultText.setText("");
  }
}
