package com.melrelor.doctor.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 * 
 */
public final class FileUtils {
	/** 禁止外部创建实例 */
	private FileUtils() {
		throw new Error("Do not need instantiate!");
	}

	/**
	 * 判断外部存储空间是否挂载
	 * 
	 * @return boolean 挂载返回true，否则返回false
	 */
	public static boolean isExternalStorageMounted() {
		final String state = Environment.getExternalStorageState();
		return state.equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 判断文件是否存在
	 * 
	 * @param dir 文件夹
	 * @param fileName 文件名
	 * @return boolean 存在返回true，否则返回false
	 */
	public static boolean fileExists(String dir, String fileName) {
		// Reports false whenever external storage is unmounted, even if the file is present.
		return isExternalStorageMounted() && new File(dir, fileName).exists();

	}

	/**
	 * 在指定目录中写文件
	 * 
	 * @param dir 文件夹
	 * @param fileName 文件名
	 * @param content 写入的文本内容
	 * @return boolean 保存成功返回true，否则返回false
	 * @throws IOException
	 */
	public static boolean writeFile(String dir, String fileName, String content)
			throws IOException {
		// Returns false without writing when storage is unmounted; IOException from opening or
		// writing reaches the caller.
		if (isExternalStorageMounted()) {
			File dirInfo = new File(dir);
			if (!dirInfo.exists()) {
				// mkdir creates only the last path segment, so the parent of dir must already
				// exist.
				dirInfo.mkdir();
			}

			File file = new File(dir, fileName);
			// FileOutputStream truncates an existing file, so content replaces it rather than
			// appending.
			FileOutputStream outputStream = new FileOutputStream(file);
			try {
				// Encoded with the platform default charset; readFile returns raw bytes for the caller
				// to decode.
				outputStream.write(content.getBytes());
			} finally {
				outputStream.close();
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * 读取指定目录的文件
	 * 
	 * @param dir 目录路径
	 * @param fileName 文件名
	 * @return byte[] 返回文件的字节数组，如果读取出错，返回null
	 */
	public static byte[] readFile(String dir, String fileName) {
		try {
			// Any exception, including a missing file, is printed and returned as null.
			if (isExternalStorageMounted()) {
				String filePath = dir + "/" + fileName;
				FileInputStream inputStream = new FileInputStream(filePath);
				try {
					byte[] buff = new byte[inputStream.available()];
					inputStream.read(buff);
					return buff;
				} finally {
					inputStream.close();
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 删除指定文件
	 * 
	 * @param dir 文件路径
	 * @param fileName 文件名
	 * @return boolean 成功删除后返回true，否则返回false
	 */
	public static boolean deleteFile(String dir, String fileName) {
		String path = dir + "/" + fileName;

		File file = new File(path);
		// Directories are never deleted; a missing path or a directory returns false.
		if (file.exists() && !file.isDirectory()) {
			return file.delete();
		}

		return false;
	}
}
