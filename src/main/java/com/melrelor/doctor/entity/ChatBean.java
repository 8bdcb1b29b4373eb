/*
 * One chat entry: its text, an int image value and whether it came from the asker.
 */
package com.melrelor.doctor.entity;

public class ChatBean {
	private String text;
	private boolean isAsker;
	private int image;

	/**
	 * The arguments come in the order text, image, isAsker, which differs from the field order.
	 */
	public ChatBean(String text, int image, boolean isAsker) {
		this.text = text;
		this.image = image;
		this.isAsker = isAsker;
	}

	public int getImage() {
		return image;
	}

	public String getText() {
		return text;
	}

	public boolean isAsker() {
		return isAsker;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public void setIsAsker(boolean isAsker) {
		this.isAsker = isAsker;
	}

	public void setText(String text) {
		this.text = text;
	}
}
