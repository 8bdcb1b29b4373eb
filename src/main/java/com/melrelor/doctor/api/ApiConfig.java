package com.melrelor.doctor.api;

public class ApiConfig {
    public static final boolean DEBUG = false;
    
    private static String baseUrl = "http://app.example";
    private static String backupUrl = "http://203.0.113.10:8080";
    
    
    public static String getBaseUrl(){
    	return baseUrl;
    }
}
