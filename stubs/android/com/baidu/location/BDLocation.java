package com.baidu.location;

/**
 * Stands in for the Baidu location SDK's locating result: a latitude, a longitude and the city
 * there.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    /** @return the latitude in degrees */
    public double d() {
        return latitude;
    }

    /** @return the longitude in degrees */
    public double e() {
        return longitude;
    }

    /** @return the city at the location, or null when it is not known */
    public String v() {
        return city;
    }
}
