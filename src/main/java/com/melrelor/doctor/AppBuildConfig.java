/*
 * Fixed build metadata held as compile-time constants: version name and code, debug flag, channel,
 * build type and package name.
 */
package com.melrelor.doctor;

public final class AppBuildConfig {

    public static final String VERSION_NAME = "1.0.1";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "7";
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.melrelor.patient";

}
