package com.baidu.location;

/**
 * Stands in for the Baidu location SDK's result listener, registered with
 * {@link LocationClient#b(BDLocationListener)}.
 */
public interface BDLocationListener {

    /**
     * Gets a locating result on the main thread: null when no location is known.
     */
    void a(BDLocation location);
}
