package com.melrelor.doctor.api;

public class ApiConfig {
    public static final boolean DEBUG = false;
    
    private static String baseUrl = "http://app.example";
    private static String backupUrl = "http://203.0.113.10:8080";
    
    
    /**
     * The system property api.base.url when set, else the address in the code.
     */
    public static String getBaseUrl(){
    	return System.getProperty("api.base.url", baseUrl);
    }
}
