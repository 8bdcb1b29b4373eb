/*
 * Carries a location fix on top of the BaseResp fields: lontitude and latitude as strings, the
 * name of the located city, and two int codes, tag and resCode. No conversion or validation
 * happens here, so callers must parse the coordinate strings themselves, and both codes read as 0
 * when never set.
 */
package com.melrelor.doctor.entity.json;

public class LocationResult extends BaseResp {

    private String lontitude;
    private String latitude;
    private String locatedCity;
    private int tag;
    private int resCode;

    public String getLatitude() {
        return latitude;
    }

    public String getLocatedCity() {
        return locatedCity;
    }

    public String getLontitude() {
        return lontitude;
    }

    public int getResCode() {
        return resCode;
    }

    public int getTag() {
        return tag;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocatedCity(String locatedCity) {
        this.locatedCity = locatedCity;
    }

    public void setLontitude(String lontitude) {
        this.lontitude = lontitude;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

}
