/*
 * A response callback for MessageFragment that ignores every outcome: empty, error and success all
 * return without touching the fragment or the response.
 */
package com.melrelor.doctor.ui.fragment;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;

class EmptyCallback implements ResponseCallback {
  final MessageFragment owner;

  EmptyCallback(MessageFragment f) {
    owner = f;
  }

  @Override
  public void onEmpty() {
  }

  @Override
  public void onError(int statusCode, String exceptionMessage) {

  }

  @Override
  public void onSuccess(BaseResp resp, String rawResponse) {

  }
}
