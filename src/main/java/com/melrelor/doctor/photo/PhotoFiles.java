package com.melrelor.doctor.photo;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Folder of the compressed copies of chosen photos that are uploaded. Each copy is named after its
 * source file without extension, plus ".JPEG".
 */
public class PhotoFiles {

	/**
	 * Ends with "/", so a file is directory + name.
	 */
	public static String directory = Environment.getExternalStorageDirectory() + "/ytx/photo/";

	/**
	 * Writes bitmap as directory + name + ".JPEG", replacing an older copy. A failure is only
	 * logged.
	 */
	public static void saveBitmap(Bitmap bitmap, String name) {
		File dir = new File(directory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(directory, name + ".JPEG");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				out.flush();
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes one copy, given with its extension, e.g. "1400000000000.JPEG".
	 */
	public static void deleteFile(String fileName) {
		File file = new File(directory, fileName);
		if (file.isFile()) {
			file.delete();
		}
	}

	/**
	 * Deletes every copy in the folder.
	 */
	public static void clearFiles() {
		File[] files = new File(directory).listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
