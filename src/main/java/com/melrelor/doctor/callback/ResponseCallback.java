/*
 * Receives a network reply's outcome: parsed success, status-coded error, or empty.
 */
package com.melrelor.doctor.callback;

import com.melrelor.doctor.entity.json.BaseResp;

public interface ResponseCallback {
    void onSuccess(BaseResp resp, String response);
    void onError(int statusCode, String errorString);
    void onEmpty();
}
