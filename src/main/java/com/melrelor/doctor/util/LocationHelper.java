/*
 * Runs on-demand location requests. locate records the request type in a static tag, builds one
 * LocationClient with a LocateCallback and fixed options on first use, then calls h() on it. The
 * callback builds the results and hands them back through sendResult, which broadcasts them within
 * the app's own package under the "data" extra. The Android LocationListener methods are empty, so
 * platform updates delivered here are ignored.
 */
package com.melrelor.doctor.util;

import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.melrelor.doctor.AppContext;

import java.io.Serializable;

/**
 * 定位工具类
 * 
 *
 */
public class LocationHelper implements LocationListener {

    private static LocationHelper instance;
    public LocateCallback callback;

    /**
     * Creates the shared instance on first call; the null check is not synchronized.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    private boolean started = false;

    private final Object lock = new Object();
    LocationClient client;
    static int tag;

    /**
     * Broadcasts the locate result.
     */
    void sendResult(Serializable result) {
        Intent intent = new Intent();
        intent.setAction("com.melrelor.patient.locate");
        // setPackage limits delivery of the broadcast to receivers in this app's package.
        intent.setPackage(AppContext.getInstance().getPackageName());

        intent.putExtra("data", result);

        AppContext.getInstance().sendBroadcast(intent);
    }

    private void initClient() {
        // Runs only from the first locate call; the callback keeps a reference back to this helper
        // so it can reach sendResult and client.
        client = new LocationClient(AppContext.getInstance());
        callback = new LocateCallback(this);
        client.b(callback);
        setClientOptions();
    }

    private void setClientOptions() {
        LocationClientOption option = new LocationClientOption();
        option.a(LocationMode.Hight_Accuracy);// 设置定位模式为高精度
        option.a("bd09ll");
        option.a(1000);
        option.a(true);
        option.b(true);
        option.c(true);
        option.j(true);
        option.k(false);
        option.e(true);
        option.g(true);
        client.setLocOption(option);
    }

    public void locate(int type) {
        // tag is static and overwritten on every call, so if a second locate comes before the
        // first result arrives, both results carry the second type.
        tag = type;
        if (null == client) {
            initClient();
        }
        client.h();

    }


    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
