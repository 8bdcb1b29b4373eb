/*
 * Response holder with code, message and status_code plus an int favorite value. Unset int fields
 * read as 0, and message reads as null.
 */
package com.melrelor.doctor.entity;

public class FavoriteInfo {
	private int code;
	private int favorite;
	private String message;
	private int status_code;

	public int getCode() {
		return code;
	}

	public int getFavorite() {
		return favorite;
	}

	public String getMessage() {
		return message;
	}

	public int getStatus_code() {
		return status_code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus_code(int status_code) {
		this.status_code = status_code;
	}
}
