package com.baidu.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stands in for the Baidu location SDK's locating service, which the manifest declares. The
 * stand-in {@link LocationClient} does not need it, so it offers nothing to bind to.
 */
public class f extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
