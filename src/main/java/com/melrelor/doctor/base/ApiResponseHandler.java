/*
 * Turns raw HTTP response bytes into a typed BaseResp and routes the outcome to a
 * ResponseCallback. The three-argument a parses the body, may write it to a private file, then
 * chooses onSuccess, a forced logout or onError from the parsed code. The four-argument a reports
 * failures as codes, and h() ends with onEmpty. The resp given to the constructor is used only for
 * its runtime class.
 */
package com.melrelor.doctor.base;

import android.content.Context;

import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.FileNameUtil;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.ProgressDialogHelper;

import cz.msebera.android.httpclient.Header;

import java.io.FileOutputStream;
import java.net.SocketTimeoutException;

public class ApiResponseHandler<T extends BaseResp> extends h {

    private ResponseCallback callback;
    private T responseType;

    public ApiResponseHandler(T resp, ResponseCallback callback) {
        this.callback = callback;
        this.responseType = resp;
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            // Decoded with the platform default charset; the same text is both parsed and passed
            // to the callback as the raw response.
            String res = new String(responseBody);
            BaseResp resp = JsonUtils.fromJson2(res, responseType.getClass());
            // Without headers the HTTP status is copied into the response; with headers it is not,
            // and the body may be cached instead.
            if (headers == null) {
                resp.setStatus_code(statusCode);
            } else {
                try {
                    // When a() yields true, the body is saved under a name FileNameUtil makes from
                    // the path of b(). Any error here is only printed, so dispatch below still
                    // runs.
                    if ((Boolean) a()) {
                        String fileName = b().getPath();
                        fileName = FileNameUtil.toFileName(fileName);
                        FileOutputStream os = AppContext.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
                        try {
                            os.write(res.getBytes());
                        } finally {
                            os.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            try {
                // The null test comes first because comparing a null code with 0 or 401 would fail
                // on unboxing. Example: code 0 calls onSuccess, 401 calls forceLogout and no
                // callback, and 500 calls onError(500, body).
                if (resp.getCode() == null) {
                    callback.onSuccess(resp, res);
                } else if (resp.getCode() == 0) {
                    callback.onSuccess(resp, res);
                } else if (resp.getCode() == 401) {
                    // 401：强制登出
                    ProgressDialogHelper.forceLogout();
                } else
                    callback.onError(resp.getCode(), res);
            } catch (Exception e) {
                callback.onError(-1, e.getMessage());
            }
        } catch (BusinessException e) {
            callback.onError(e.getCode(), e.getMessage());
        }
    }

    @Override
    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Timeouts report -100. Other failures report the HTTP status with the body as text, and a
        // null body makes new String throw, which is also reported as -100.
        if (error instanceof SocketTimeoutException) {
            callback.onError(-100, "网络超时");
        } else {
            try {
                String errorMsg = new String(responseBody);
                callback.onError(statusCode, errorMsg);
            } catch (Exception e) {
                callback.onError(-100, e.getMessage());
            }
        }
    }

    @Override
    public void h() {
        super.h();
        callback.onEmpty();
    }

}
