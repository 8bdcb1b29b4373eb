/*
 * Serializable request bean with a single int profession field that holds 1 until setProfession
 * changes it.
 */
package com.melrelor.doctor.entity;

import java.io.Serializable;

//搜索医生,医院请求参数
public class SearchDocInfo implements Serializable{
 private static final long serialVersionUID = -8120863434438245808L;
 private int profession = 1;

public int getProfession() {
	return profession;
}

public void setProfession(int profession) {
	this.profession = profession;
} 
 
}
