/*
 * Serializable bean holding two string lists, audio and picture; setters keep the given list
 * references and getters return them, so both stay null until set.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;
import java.util.List;

public class ResourceIds implements Serializable {
	private static final long serialVersionUID = -2585041875145575536L;
	private List<String> audio;
	private List<String> picture;
	
	public List<String> getAudio() {
		return audio;
	}
	public List<String> getPicture() {
		return picture;
	}
	public void setAudio(List<String> audio) {
		this.audio = audio;
	}
	public void setPicture(List<String> picture) {
		this.picture = picture;
	}
}
