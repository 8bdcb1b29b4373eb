package com.melrelor.doctor.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state and the reporting of request errors.
 */
public class NetUtil {

    /**
     * True when some network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * True when there is a network problem (no connected network); EmptyView then shows no_net.
     */
    public static boolean checkNetwork(Context context) {
        return !isNetworkAvailable(context);
    }

    /**
     * Logs a request error without telling the user.
     */
    public static void d(String body) {
        Logger.error("NetUtil", ErrorMessageUtil.getErrorMessage(body));
    }

    /**
     * Shows the message carried by an error body as a toast.
     */
    public static void handleError(String body) {
        ToastUtils.showToast(ErrorMessageUtil.getErrorMessage(body));
    }

    public static void showError(String body) {
        handleError(body);
    }

}
