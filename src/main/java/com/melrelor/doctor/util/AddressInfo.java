/*
 * Holds one address as public string fields, plus the AddressHelper passed to its constructor.
 */
package com.melrelor.doctor.util;

/**
 * 地理信息数据类
 *
 */
public class AddressInfo {
	/**
	 * 省份
	 */
	public String province;
	
	/**
	 * 城市
	 */
	public String city;
	
	/**
	 * 区县
	 */
	public String district;
	
	/**
	 * 街道
	 */
	public String street;
	
	/**
	 * poi名称
	 */
	public String poiName;

	final AddressHelper owner;

	public AddressInfo(AddressHelper owner) {
		this.owner = owner;
	}
}
