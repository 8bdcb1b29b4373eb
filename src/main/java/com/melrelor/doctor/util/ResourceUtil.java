package com.melrelor.doctor.util;

import android.view.LayoutInflater;
import android.view.View;

import com.melrelor.doctor.base.BaseApplication;

/**
 * Resource access through the application context, for code without a Context at hand.
 */
public class ResourceUtil {

    /**
     * Inflates the layout without a parent.
     */
    public static View inflate(int layoutId) {
        return LayoutInflater.from(BaseApplication.getAppContext()).inflate(layoutId, null);
    }

    public static View inflateLayout(int layoutId) {
        return inflate(layoutId);
    }

    public static int getColor(int colorId) {
        return BaseApplication.getAppContext().getResources().getColor(colorId);
    }

}
