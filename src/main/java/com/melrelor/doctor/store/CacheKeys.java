/*
 * String constants grouped by feature, used as lookup keys: doctor detail, appointment plus,
 * equipment, care, nearby hospital, health, wisdom and net inject.
 */
package com.melrelor.doctor.store;

public class CacheKeys {
	/**
	 * Each value must stay unique within the class, or two features would read each other's
	 * entries.
	 */
	public final static String DOC_DETAIL_INFO = "doc_detail_info";
	// 预约加号
	public final static String PLUS_DOC_INFO = "plus_doc_info";
	public final static String PLUS_QUERY_DOC_INFO = "plus_query_doc_info";
	public final static String PLUS_ORDER_DETAIL_INFO = "plus_order_detail_info";
	public final static String PLUS_ORDER_ITEM_INFO = "plus_order_item_info";
	// 设备
	public final static String EQUIP_FLOW_STATUS_SUBMIT_INFO = "equip_ment_flow_status_submit_info";
	public final static String EQUIP_CHECK_ITEM_INFO = "equip_ment_check_item_info";
	public final static String EQUIP_CHECK_ORDER_ITEM = "equip_ment_check_order_item";
	public final static String EQUIP_CHECK_ORDER_DETAIL = "equip_ment_check_order_detail";
	public final static String EQUIP_CHECK_ORDER_DETAIL_STR = "equip_ment_check_order_detail_STR";
	public final static String EQUIP_CHECK_RESPONSE_ITEM_INFO = "equip_ment_check_response_item_info";
	// care_item
	public final static String CARE_CHECK_ORDER_ITEM = "care_check_order_item";
	public final static String CARE_CHECK_ORDER_DETAILS = "care_check_order_details";
	public final static String CARE_CHECK_ORDER_B_PROFILE_DETAILS = "care_check_order_b_profile_details";
	public final static String CARE_CHECK_RESPONSE_ITEM_INFO = "care_check_response_item_info";

	public final static String NEAR_BY_HOS_DETAIL_INFO = "near_by_hos_detail_info";

	public final static String HEALTH_LIST_ITEM_INFO = "health_list_item_info";

	/**
	 * Wisdom keys share the wisdom_ prefix.
	 */
	public final static String WISDOM_SUBMIT_ADD_RECORD = "wisdom_submit_add_record";
	public final static String WISDOM_REMOTE_WENZHEN = "wisdom_remote_wenzhen";
	public final static String WISDOM_PAY_DOC_INFO = "wisdom_pay_doc_info";
	public final static String WISDOM_RECORD_ITEM = "wisdom_record_item";
	public final static String WISDOM_RECORD_DETAILS = "wisdom_record_details";

	/**
	 * Net inject keys share the net_inject_ prefix.
	 */
	public final static String NET_INJECT_ZHENDUAN_RESULT = "net_inject_zhenduan_result";
	public final static String NET_INJECT_ORDER_ITEM = "net_inject_order_item";
}
