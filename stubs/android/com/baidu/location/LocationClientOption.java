package com.baidu.location;

/**
 * Stands in for the Baidu location SDK's client options. The options are accepted; the
 * stand-in {@link LocationClient} locates the same way whatever they say (Android's own
 * location, see there).
 */
public class LocationClientOption {

    /** Locating modes. */
    public enum LocationMode {
        /** High accuracy: every source of location may be used. */
        Hight_Accuracy
    }

    /** The locating mode. */
    public void a(LocationMode mode) {
    }

    /** The coordinate system of the results, e.g. "bd09ll". */
    public void a(String coorType) {
    }

    /** A number setting (the app passes 1000). */
    public void a(int value) {
    }

    /** A switch setting. */
    public void a(boolean value) {
    }

    /** A switch setting. */
    public void b(boolean value) {
    }

    /** A switch setting. */
    public void c(boolean value) {
    }

    /** A switch setting. */
    public void e(boolean value) {
    }

    /** A switch setting. */
    public void g(boolean value) {
    }

    /** A switch setting. */
    public void j(boolean value) {
    }

    /** A switch setting. */
    public void k(boolean value) {
    }
}
