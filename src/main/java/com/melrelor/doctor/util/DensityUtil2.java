package com.melrelor.doctor.util;

import com.melrelor.doctor.base.BaseApplication;

/**
 * dp to pixel conversion with the application's display density, for code without a Context.
 */
public class DensityUtil2 {

    public static float dipToPx(float dip) {
        return dip * BaseApplication.getAppContext().getResources().getDisplayMetrics().density;
    }

}
