/*
 * Reads text from Android raw resources (by id) or from the assets folder (by file name), either
 * as one string or as a list of lines. All four methods follow one pattern: open a stream, wrap it
 * in a BufferedReader using the platform default charset, read line by line, then close the
 * reader. They return null for a null context, for an empty or null asset name, or when reading
 * throws an IOException.
 */
package com.melrelor.doctor.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取资源文件
 * 
 */
public final class ResourceReader {
	/** 禁止外部创建实例 */
	private ResourceReader() {
		// Throwing here means instantiation fails even through reflection; every member is static.
		throw new Error("Do not need instantiate!");
	}

	/**
	 * 读取raw资源文件
	 * 
	 * @param context 上下文
	 * @param resId 资源文件res id
	 * @return 读取的文件文本内容
	 */
	public static String readRawResourceText(Context context, int resId) {
		if (context != null) {
			StringBuilder result = new StringBuilder();
			
			try {
				Resources res = context.getResources();
				// openRawResource throws Resources.NotFoundException for an unknown id. That is a
				// RuntimeException, so the IOException catch below does not handle it.
				InputStream inputStream = res.openRawResource(resId);
				InputStreamReader inputReader = new InputStreamReader(inputStream);
				BufferedReader bufReader = new BufferedReader(inputReader);
				
				String line;
				// readLine strips line terminators and the lines are appended with no separator,
				// so a resource holding "a\nb" comes back as "ab".
				while ((line = bufReader.readLine()) != null) {
					result.append(line);
				}
				
				bufReader.close();
				
				return result.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// Null here means no context or a failed read, while an empty resource gives "" instead.
		return null;
	}

	/**
	 * 读取asset目录的资源文件
	 * 
	 * @param context 上下文
	 * @param fileName 资源文件名
	 * @return 读取的文件文本内容
	 */
	public static String readAssetText(Context context, String fileName) {
		if (context != null && !TextUtils.isEmpty(fileName)) {
			StringBuilder result = new StringBuilder("");
			
			try {
				Resources res = context.getResources();
				// AssetManager.open takes a path relative to assets/. A missing file throws
				// FileNotFoundException, which is an IOException, so this method then returns
				// null.
				InputStream inputStream = res.getAssets().open(fileName);
				InputStreamReader inputReader = new InputStreamReader(inputStream);
				BufferedReader bufReader = new BufferedReader(inputReader);
				
				String line;
				while ((line = bufReader.readLine()) != null) {
					result.append(line);
				}
				
				bufReader.close();
				
				return result.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	/**
	 * 逐行读取raw资源文件
	 * 
	 * @param context 上下文
	 * @param resId 资源文件res id
	 * @return 读取的文件行内容列表
	 */
	public static List<String> readRawResourceLines(Context context, int resId) {
		if (context != null) {
			List<String> result = new ArrayList<String>();
			
			try {
				Resources res = context.getResources();
				InputStream inputStream = res.openRawResource(resId);
				InputStreamReader inputReader = new InputStreamReader(inputStream);
				BufferedReader bufReader = new BufferedReader(inputReader);
				
				String line;
				while ((line = bufReader.readLine()) != null) {
					// Each line is kept as its own entry without its terminator, so an empty file
					// gives an empty list rather than null.
					result.add(line);
				}
				
				bufReader.close();
				
				return result;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}

	/**
	 * 逐行读取asset目录的资源文件
	 * 
	 * @param context 上下文
	 * @param fileName 资源文件名
	 * @return 读取的文件行内容列表
	 */
	public static List<String> readAssetLines(Context context, String fileName) {
		if (context != null && !TextUtils.isEmpty(fileName)) {
			List<String> result = new ArrayList<String>();
			
			try {
				Resources res = context.getResources();
				InputStream inputStream = res.getAssets().open(fileName);
				InputStreamReader inputReader = new InputStreamReader(inputStream);
				BufferedReader bufReader = new BufferedReader(inputReader);
				
				String line;
				while ((line = bufReader.readLine()) != null) {
					result.add(line);
				}
				
				bufReader.close();
				
				return result;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
