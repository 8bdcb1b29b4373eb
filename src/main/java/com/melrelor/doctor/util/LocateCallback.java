/*
 * Receives location callbacks from the client built by a LocationHelper and turns each into a
 * LocationResult. It stores the formatted coordinates and the city in app preferences, broadcasts
 * the result through the helper's sendResult, and then calls i() on the helper's client.
 */
package com.melrelor.doctor.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.json.LocationResult;

public class LocateCallback implements BDLocationListener {
    final LocationHelper owner;

    public LocateCallback(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void a(BDLocation location) {
        LocationResult lr = new LocationResult();
        if (null != location) {
            // Both coordinates are formatted to six decimals and joined by a comma for the saved
            // string, while the result object gets the unformatted values.
            String latlng = ErrorMessageUtil.formatDouble(location.d(), 6) + "," + ErrorMessageUtil.formatDouble(location.e(), 6);
            lr.setLatitude(location.d() + "");
            lr.setLontitude(location.e() + "");
            lr.setResCode(0);
            String city = location.v();

            /** save locating info,include latitude lontitude and city,etc.*/
            AppContext.getInstance().getPrefs().saveLatLng(latlng);
            // A fix without a city still saves the coordinates, but sets resCode 1 and stores an
            // empty city, replacing any city saved earlier.
            if (null == city) {
                lr.setResCode(1);
                lr.setLocatedCity("");// 定位不到则无值
                AppContext.getInstance().getPrefs().saveLocatedCity("");
            } else {
                lr.setLocatedCity(city);
                AppContext.getInstance().getPrefs().saveLocatedCity(city);
            }
            // The tag carries the type last passed to LocationHelper.locate.
            lr.setTag(LocationHelper.tag);
            owner.sendResult(lr);

            owner.client.i();
        } else if (null == location || null == location.v() || location.v().length() <= 0) {
            lr.setResCode(1);
            lr.setTag(LocationHelper.tag);
            owner.sendResult(lr);
            owner.client.i();
        }
    }
}
