/*
 * Static helpers for app storage locations; the cache path is the app's internal cache directory
 * with a trailing separator.
 */
package com.melrelor.doctor.storage;

import android.os.Environment;

import com.melrelor.doctor.AppContext;

import java.io.File;

public class StoragePaths {
    public static final String APP_PREFIX = "YTX";
    public static final String ICON_DIR_NAME = "icon";
    public static final String CACHE_DIR_NAME = "cache";
    
    /**
     * 获取应用缓存目录
     */
	public static String getCachePath(){
		return getBaseCacheDirPath(CACHE_DIR_NAME);
	}
	/**
	 * 获取应用缓存目录路径，dirName 未被使用
	 * @param dirName 目录名
	 */
	public static String getBaseCacheDirPath(String dirName){
		// The path ends with File.separator, so callers can append a file name directly.
		return AppContext.getInstance().getCacheDir().getAbsolutePath() + File.separator;
	}
    
    /**
     * 判断外部存储是否已挂载
     */
	private static boolean isExternalStorageMounted() {
		// Compares the state string with MEDIA_MOUNTED; a read-only mount reports a different
		// state and gives false.
		if(Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)){
			return true;
		}
		return false;
	}
}
