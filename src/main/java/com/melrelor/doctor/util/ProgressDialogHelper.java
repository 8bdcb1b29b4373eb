/*
 * Shows and tracks one custom progress dialog per helper instance, and offers a static
 * forced-logout routine. The instance keeps the current Dialog in a field: showProgressDialog
 * first cancels any dialog still showing, then builds and shows a new one, and
 * dismissProgressDialog cancels it and clears the field. forceLogout works on the static
 * BaseActivity.currentActivity, clearing the session and then showing a two-button notice.
 */
package com.melrelor.doctor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushManager;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.doctor.event.EventDispatcher;
import com.melrelor.doctor.service.RegisterService;
import com.melrelor.doctor.ui.popup.CustomDialogHelper;
import com.melrelor.patient.R;

public class ProgressDialogHelper {
    private ProgressBar progressBar;
    private Dialog dialog = null;

    /**
     * Builds the two-button dialog on BaseActivity.currentActivity; the single button gets
     * DialogDismissClickListener, which dismisses it, and the right button gets a
     * DialogClickListener.
     */
    private static void showForceLogoutDialog(String msg) {
        CustomDialogHelper custom_dialog = new CustomDialogHelper();
        custom_dialog.showTwoButtonPlainDialog(BaseActivity.currentActivity);
        custom_dialog.getMessageView().setText(msg);
        custom_dialog.getSingleButton().setText("退出");
        custom_dialog.getSingleButton()
                .setOnClickListener(new DialogDismissClickListener(custom_dialog));
        custom_dialog.getRightButton().setText("重新登录");
        custom_dialog.getRightButton().setOnClickListener(
                new DialogClickListener(custom_dialog));
    }

    /**
     * Runs in order: clears the stored user token, stops event dispatch, calls registerPush with
     * "*", starts the RegisterService intent built with argument 1, then shows the notice. Every
     * step uses BaseActivity.currentActivity, so it must be non-null.
     */
    public static void forceLogout() {
        AppContext.getInstance().getPrefs().setUserToken((String) null);
        EventDispatcher.getInstance().dispatchStop();
        XGPushManager.registerPush(BaseActivity.currentActivity, "*");
        Intent localIntent = RegisterService.getServiceIntent(
                BaseActivity.currentActivity, 1);
        BaseActivity.currentActivity.startService(localIntent);
        showForceLogoutDialog("你的账号已在别处登录，如非本人操作请及时修改密码");

    }

    /**
     * Resolves the string resource pId and delegates to the String overload.
     */
    public void showProgressDialog(Activity activity, int pId, boolean canCancel) {
        showProgressDialog(activity, activity.getString(pId), canCancel);
    }

    public void showProgressDialog(Activity activity, String pString, boolean canCancel) {
        // Cancels any dialog still showing, so the field holds at most one live dialog; a new
        // Dialog is built on every call.
        dismissProgressDialog(activity);
        dialog = new Dialog(activity, R.style.custom_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View custom_dialog_layout = inflater.inflate(R.layout.progress_dialog, null);
        TextView loading_text = (TextView) custom_dialog_layout
                .findViewById(R.id.tv_loading);
        loading_text.setText(pString);
        progressBar = (ProgressBar) custom_dialog_layout
                .findViewById(R.id.pb_loading);
        // Back cancels only when canCancel is true, and touches outside never cancel.
        dialog.setCancelable(canCancel);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(custom_dialog_layout);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isProgressDialogShowing() {
        return (dialog != null && dialog.isShowing());
    }

    /**
     * Cancels and forgets the dialog only when it is showing and the activity is not finishing,
     * returning true in that case; otherwise the reference is kept and false is returned.
     */
    public boolean dismissProgressDialog(Activity activity) {
        if (isProgressDialogShowing()
                && !activity.isFinishing()) {
            dialog.cancel();
            dialog = null;
            return true;
        } else {
            return false;
        }
    }
}
