package com.melrelor.doctor.photo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One album (a folder of pictures on the device).
 */
public class ImageBucket implements Serializable {
	private static final long serialVersionUID = 1867246735184342385L;

	public int count = 0;
	public String bucketName;
	public ArrayList<ImageItem> imageList = new ArrayList<ImageItem>();
}
