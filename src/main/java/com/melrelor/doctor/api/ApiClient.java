/*
 * Sends the app's HTTP requests through one shared static client. setHttpClient must run before
 * any request method, because each of them dereferences httpClient; it also sets the default
 * Accept and Connection headers. Request methods add a Bearer Authorization header when the stored
 * access token is non-empty. Every method except postJson prefixes the path with
 * ApiConfig.getBaseUrl(). sendRequest can answer from a per-path file in the app's files
 * directory, valid for 12 hours, instead of using the network.
 */
package com.melrelor.doctor.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.aw;
import com.loopj.android.http.h;
import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.util.FileNameUtil;
import com.melrelor.doctor.util.NetUtil;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

/**
 * HTTP客户端类
 */
public class ApiClient {

	public static final String HOST = "www.oschina.net";
	public static final String POST_METHOD = "POST";
	public static final String GET_METHOD = "GET";
	public static final String DELETE_METHOD = "DELETE";
	public static final String PUT_METHOD = "PUT";
	
	private static String urlFormat = "http://www.oschina.net/%s";

	public static com.loopj.android.http.a httpClient;

	public static com.loopj.android.http.a getHttpClient() {
		return httpClient;
	}

	public static void enableCache(Context context) {
		httpClient.a(context, true);
	}

	public static void setHttpClient(com.loopj.android.http.a httpClient) {
		ApiClient.httpClient = httpClient;
		httpClient.a("Accept", "application/x.ytx.v1+json");
		httpClient.a("Connection", "keep-alive");
	}

	public static void setUserAgent(String userAgent) {
		httpClient.a(userAgent);
	}
	
	public static void getWithAuth(String url, RequestParams params,
			aw handler) {
		String accessToken = AppContext.getInstance().getPrefs().getAccessToken();
		if (accessToken != null && accessToken.length() >= 1) {
			httpClient.a("Authorization", "Bearer " + accessToken);
		}
		if (params == null) {
			httpClient.b(buildUrl(url), handler);
		}else {
			httpClient.b(buildUrl(url), params, handler);
		}
	}
	
	public static void getPlain(String url,
			aw handler) {
		httpClient.c(buildUrl(url), handler);
	}
	
	
	/**
	 * Unlike the other helpers, url is used as given, so callers pass a full URL; a null or blank
	 * body takes the branch without a JSON entity.
	 */
	public static void postJson(String url,String jsonStr,
			aw handler) {
		String accessToken = AppContext.getInstance().getPrefs().getAccessToken();
		if (accessToken != null && accessToken.length() >= 1) {
			httpClient.a("Authorization", "Bearer " + accessToken);
		}
		
		if (jsonStr == null || jsonStr.trim().length() <= 0) {
			httpClient.b(url, handler);
			return;
		}
		
		httpClient.a(AppContext.getInstance(),url,buildJsonEntity(jsonStr),"application/json; charset=UTF-8",handler);
	}
	
	/**
	 * 发送请求,优先使用网络请求
	 * @param urlPath
	 * @param jsonStr
	 * @param handler
	 */
	public static void sendJson(String urlPath, String jsonStr, h handler) {
		sendRequest(urlPath, jsonStr, true, false,handler);
	}
	
	
	/**
	 * The cache lookup is keyed by urlPath alone, so calls to one path with different bodies share
	 * a cache file.
	 */
	public static void sendRequest(String urlPath, String jsonStr,boolean isUseCache ,boolean isShowProgress,h handler) {
		
		String cacheContent = readCachedResponse(urlPath);
		boolean isNetWorkAvailable = NetUtil.isNetworkAvailable(AppContext.getInstance());
		// With isUseCache false, a fresh cache file answers at once and no request is made; with
		// it true, the cache answers only when the network is unavailable. Without a fresh cache
		// file, both cases fall through to the network.
		if (isUseCache == false && cacheContent != null) {
			// 直接返回缓存数据
			handler.a(false);
			handler.a(-1000,null, cacheContent.getBytes());
			handler.h();
			
		}else if(cacheContent != null && !isNetWorkAvailable) {
			// 无网络时返回缓存数据
			handler.a(false);
			handler.a(-100000,null, cacheContent.getBytes());
			handler.h();
			
		}else{
			String accessToken = AppContext.getInstance().getPrefs().getAccessToken();
			if (accessToken != null && accessToken.length() >= 1) {
				httpClient.a("Authorization", "Bearer " + accessToken);
			}
			
			if (isShowProgress) {
				handler.a(true);	
			}else {
				handler.a(false);
			}
			
			// A null or blank jsonStr sends the request without a body; anything else goes out as
			// a UTF-8 JSON entity.
			if (jsonStr == null || jsonStr.trim().length() <= 0) {
				httpClient.b(buildUrl(urlPath), handler);
				return;
			}

			httpClient.a(AppContext.getInstance(),buildUrl(urlPath),buildJsonEntity(jsonStr),"application/json; charset=UTF-8",handler);
		}
	}
	
	
	/**
	 * Returns null when the file is missing, older than 12 hours (43,200,000 ms = 12 × 60 × 60 ×
	 * 1000), or fails to read; an exception is printed, not thrown.
	 */
	private static String readCachedResponse(String url) {
		String cacheContent = null;
		String filePullPath = AppContext.getInstance().getFilesDir().getAbsolutePath();
		// openFileInput below reads the same files directory, so the FileNameUtil name used there
		// must match the one built here.
		File cacheFile = new File(filePullPath, FileNameUtil.toFileName(url));
		if (cacheFile.exists()) {
			try {
				long lastModified = cacheFile.lastModified();
				// 缓存有效期12小时
				if (System.currentTimeMillis() - lastModified > 43200000L) {
					return cacheContent;
				}
				
				FileInputStream fis = AppContext.getInstance().openFileInput(FileNameUtil.toFileName(url));
				
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len = 0;
				while ((len = fis.read(buf)) != -1) {
					baos.write(buf, 0, len);
				}
				fis.close();
				baos.close();
				
				// The bytes are decoded with the platform default charset, and sendRequest
				// re-encodes them with getBytes in that same charset.
				return baos.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return cacheContent;
	}
	
	public static void putJson(String url,String jsonStr,
			aw handler) {
		String accessToken = AppContext.getInstance().getPrefs().getAccessToken();
		if (accessToken != null && accessToken.length() >= 1) {
			httpClient.a("Authorization", "Bearer " + accessToken);
		}
		// Unlike postJson and sendRequest, there is no branch here for a null or blank body.
		httpClient.b(AppContext.getInstance(),buildUrl(url),buildJsonEntity(jsonStr),"application/json; charset=UTF-8",handler);
	}

	private static String buildUrl(String url) {
		// Plain concatenation, so paths such as "/examine/node" supply the slash, since the
		// default base URL has no trailing one.
		return ApiConfig.getBaseUrl()+url;
	}

	private static HttpEntity buildJsonEntity(String jsonStr) {
		return new StringEntity(jsonStr, "UTF-8");
	}

}
