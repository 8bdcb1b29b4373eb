package com.melrelor.doctor.entity;

import java.io.Serializable;

/**
 * A professional title (of a doctor or nurse) with its number.
 */
public class TitleInfo implements Serializable {
	private static final long serialVersionUID = 6405946224858262911L;

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
