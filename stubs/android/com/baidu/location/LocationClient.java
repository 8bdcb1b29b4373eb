package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Baidu location SDK's client (not rebuilt: no Baidu service here). A locate
 * reports what Android's {@link LocationManager} knows: the newest last known location of any
 * provider (latitude and longitude as Android gives them, not converted to Baidu's coordinates),
 * with the city ({@link Address#getLocality()}) from Android's {@link Geocoder} when one is
 * present and knows the place, else no city (null). With no last known location the listeners get
 * null. Results are delivered on the main thread.
 */
public class LocationClient {

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locateTask = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.a(location);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context;
    }

    /** Registers a listener for the results. */
    public void b(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets the options; the stand-in locates the same way whatever they say. */
    public void setLocOption(LocationClientOption option) {
    }

    /** Starts locating: the result reaches the listeners from the main thread's queue. */
    public void h() {
        handler.removeCallbacks(locateTask);
        handler.post(locateTask);
    }

    /** Stops locating: a result not yet delivered is dropped. */
    public void i() {
        handler.removeCallbacks(locateTask);
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (best == null || last.getTime() > best.getTime())) {
                        best = last;
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // no permission for this provider, or it is gone: it gives no location
                }
            }
        }
        if (best == null) {
            return null;
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(),
                cityAt(best.getLatitude(), best.getLongitude()));
    }

    @SuppressWarnings("deprecation")
    private String cityAt(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // the geocoder could not answer: no city
        }
        return null;
    }
}
