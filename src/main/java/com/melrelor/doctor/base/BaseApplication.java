package com.melrelor.doctor.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base. Keeps the running application so that code without a Context at hand can
 * reach it through the static getters below (all three return the same object).
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context o() {
        return appContext;
    }

}
