/*
 * Serializable record of one image's bucket, path, thumbnail and selection flag.
 */
package com.melrelor.doctor.photo;

import java.io.Serializable;

public class ImageItem implements Serializable {
	
	public boolean selected = false;

	public String bucketName;
	public String path;
	public String thumbnailPath;
	
	
}
