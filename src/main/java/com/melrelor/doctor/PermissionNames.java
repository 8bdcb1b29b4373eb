/*
 * Holds two permission-name strings, each made of the package name, .permission. and a suffix. As
 * compile-time constants, their text is copied into every class that reads them.
 */
package com.melrelor.doctor;

public final class PermissionNames {

    public static final String PERMISSION_INCOMING_CALL = "com.melrelor.doctor.permission.INCOMING_CALL";

    public static final String PERMISSION_RECEIVE_MSG = "com.melrelor.doctor.permission.RECEIVE_MSG";
}
