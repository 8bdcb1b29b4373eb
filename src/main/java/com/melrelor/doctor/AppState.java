package com.melrelor.doctor;

/**
 * Shared run-time state. Extends Constants so that AppState.x and Constants.x name the same static
 * field (currentDoctorDetail, currentUserId, currentLocation, queryMode, currentKeyword,
 * sessionFlag); only the fields below are AppState's own.
 */
public class AppState extends Constants {

    public static int commentState = 0;

    public static String lastRecordId = "";

    public static int newOrderCount = 0;

}
