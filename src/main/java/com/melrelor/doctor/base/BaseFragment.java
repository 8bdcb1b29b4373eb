/*
 * Fragment base class offering the same helpers as BaseActivity, all acting through the host
 * activity stored in onAttach, so they work only after attach. Unlike the activity, each fragment
 * owns its own ProgressDialogHelper: getProgressDialog creates it once and dismissProgressDialog
 * keeps it for reuse. onPause and onResume make the page-name calls on every pass.
 */
package com.melrelor.doctor.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.melrelor.doctor.callback.ViewCallback;
import com.melrelor.doctor.ui.popup.ProgressDialogProvider;
import com.melrelor.doctor.ui.popup.ToastManager;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ProgressDialogHelper;
import com.melrelor.patient.R;

public abstract class BaseFragment extends Fragment implements ViewCallback,
        ProgressDialogProvider {
    private Activity attachedActivity;
    protected static final String MSG_KEY = "REQ_MSG";
    protected static final String STATUS_KEY = "REQ_STATUS";
    protected static final int MODE_FIRST = 1;
    protected static final int MODE_SECOND = 2;


    private ProgressDialogHelper progressHelper;

    public boolean pageTrackingEnabled = false;

    protected InputMethodManager inputMethodManager;

    protected final Object lock = new Object();

    protected abstract String getPageName();

    public void showDialogRes(int msg, int time, int dst) {
        String message = getString(msg);
        showDialog(message, time, dst);
    }

    // 显示
    public void showToast(String message) {
        // Uses the long duration, where BaseActivity uses the short one.
        Toast.makeText(attachedActivity, message, Toast.LENGTH_LONG).show();
    }

    // 显示自定义弹窗
    public void showDialog(String message, int time, int dst) {
        ToastManager mgr = new ToastManager(attachedActivity);
        mgr.setSecondTitle(message);
        mgr.setSecondIcon(time);
        mgr.setGravity(dst);
        mgr.show();
    }

    public boolean isNetworkAvailable() {
        return NetUtil.isNetworkConnected(attachedActivity);
    }

    public void toggleKeyboard() {
        InputMethodManager methodManager = (InputMethodManager) attachedActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 切换软键盘的显示与隐藏，不需要获取焦点
        methodManager.toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public ProgressDialog createProgressDialog(int messageId) {
        // Needs progressHelper set by getProgressDialog first; the return value is always null.
        String message = BaseApplication.getAppContext().getText(messageId).toString();
        createProgressDialogWithMessage(message);
        return null;
    }

    public void hideKeyboard() {
        View view = attachedActivity.getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public ProgressDialog createProgressDialogWithMessage(String message) {
        // Passes true as the third argument, where BaseActivity passes false.
        progressHelper.showProgressDialog(attachedActivity, message, true);
        return null;
    }


    @Override
    public void dismissProgressDialog() {
        if (progressHelper != null) {
            // The helper is kept after dismissing, unlike in BaseActivity, so later dialogs reuse
            // it.
            progressHelper.dismissProgressDialog(attachedActivity);
        }

    }

    @Override
    public ProgressDialog getProgressDialog() {
        if (progressHelper == null) {
            progressHelper = new ProgressDialogHelper();
        }
        createProgressDialog(R.string.wait_processing);
        return null;
    }

    /**
     * Shows the standard "wait" progress dialog (same as getProgressDialog).
     */
    public void showProgressDialog() {
        getProgressDialog();
    }

    public void showLoadingDialog() {
        getProgressDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, so attaching to a non-Activity context throws
        // ClassCastException; inputMethodManager is set here too, so hideKeyboard needs attach
        // first.
        attachedActivity = (Activity) context;
        inputMethodManager = (InputMethodManager) attachedActivity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void onPause() {
        super.onPause();
        // The page-name call runs on every pause; no flag is checked here.
        com.umeng.analytics.c.b(getPageName());
    }

    public void onResume() {
        super.onResume();
        com.umeng.analytics.c.a(getPageName());
    }
}
