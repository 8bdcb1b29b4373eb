/*
 * Holds one page of WisdomInfo records, plus a separate single WisdomInfo in smart_record and the
 * paging values for the page. All members are plain accessors. Nothing here relates smart_record
 * to the entries in data or checks the paging numbers. WisdomOrderResp also uses WisdomInfo as the
 * element type of its data list, so any change to WisdomInfo affects both responses.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.ResourceIds;
import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;

import java.io.Serializable;
import java.util.List;

/**
 * Silences the serial lint, because the outer class declares no serialVersionUID of its own.
 */
@SuppressWarnings("serial")
public class WisdomOrderListResp extends BaseResp {

	/**
	 * A single record held apart from the data list. The two are set independently, so either one
	 * can be null while the other is filled.
	 */
	private WisdomInfo smart_record;
	/**
	 * The paging values here are primitive ints, so a value that is never set reads 0.
	 * OrderInfoResp uses nullable Integers for the same kind of field.
	 */
	private int current_page;  // 当前页码
	private List<WisdomInfo> data;  // 详细数据
	private int from; // 第一条的序号数
	/**
	 * The page links are plain strings and stay null when never set; no URL parsing happens here.
	 */
	private String next_page_url; 
	private int per_page; // 每页条数
	private String prev_page_url;

	
	public int getCurrent_page() {
		return current_page;
	}

	public List<WisdomInfo> getData() {
		return data;
	}

	public int getFrom() {
		return from;
	}

	public String getNext_page_url() {
		return next_page_url;
	}

	public int getPer_page() {
		return per_page;
	}

	public String getPrev_page_url() {
		return prev_page_url;
	}

	public WisdomInfo getSmart_record() {
		return smart_record;
	}

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public void setData(List<WisdomInfo> data) {
		this.data = data;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public void setNext_page_url(String next_page_url) {
		this.next_page_url = next_page_url;
	}

	public void setPer_page(int per_page) {
		this.per_page = per_page;
	}

	public void setPrev_page_url(String prev_page_url) {
		this.prev_page_url = prev_page_url;
	}

	public void setSmart_record(WisdomInfo smart_record) {
		this.smart_record = smart_record;
	}

	/**
	 * One record. Because it is a non-static inner class, each instance holds a reference to an
	 * enclosing WisdomOrderListResp, and that includes the elements WisdomOrderResp stores in its
	 * data list.
	 */
	public class WisdomInfo implements Serializable{
		private static final long serialVersionUID = 8147974935538272136L;
		private String b_userid;
		private String c_userid;
		private String created_at;
		private String deleted_at;
		private String eid;
		/**
		 * The HealthList here and the ResourceIds below are held by reference and returned exactly
		 * as stored.
		 */
		private HealthList health_info;
		private String hid;
		private String id;
		private String order_id;
		/**
		 * The pregnancy values are kept as strings, not numbers, so any arithmetic needs a parse
		 * first.
		 */
		private String pregnancy;
		private String pregnancy_week;
		private ResourceIds resources;	
		private List<String> result;
		/**
		 * The status values are primitive ints that read 0 when unset. status_desc is separate
		 * text that nothing here keeps in step with them.
		 */
		private int smart_inquery_status;
		private int status;	
		private String status_desc;
		private int type;
		private String updated_at;
		public String getB_userid() {
			return b_userid;
		}
		public String getC_userid() {
			return c_userid;
		}
		public String getCreated_at() {
			return created_at;
		}
		public String getDeleted_at() {
			return deleted_at;
		}
		public String getEid() {
			return eid;
		}
		public HealthList getHealth_info() {
			return health_info;
		}
		public String getHid() {
			return hid;
		}
		public String getId() {
			return id;
		}
		public String getOrder_id() {
			return order_id;
		}
		public String getPregnancy() {
			return pregnancy;
		}
		public String getPregnancy_week() {
			return pregnancy_week;
		}
		public ResourceIds getResources() {
			return resources;
		}
		public List<String> getResult() {
			return result;
		}
		public int getSmart_inquery_status() {
			return smart_inquery_status;
		}
		public int getStatus() {
			return status;
		}
		public String getStatus_desc() {
			return status_desc;
		}
		public int getType() {
			return type;
		}
		public String getUpdated_at() {
			return updated_at;
		}
		public void setB_userid(String b_userid) {
			this.b_userid = b_userid;
		}
		public void setC_userid(String c_userid) {
			this.c_userid = c_userid;
		}
		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setDeleted_at(String deleted_at) {
			this.deleted_at = deleted_at;
		}
		public void setEid(String eid) {
			this.eid = eid;
		}
		public void setHealth_info(HealthList health_info) {
			this.health_info = health_info;
		}
		public void setHid(String hid) {
			this.hid = hid;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public void setPregnancy(String pregnancy) {
			this.pregnancy = pregnancy;
		}
		public void setPregnancy_week(String pregnancy_week) {
			this.pregnancy_week = pregnancy_week;
		}
		public void setResources(ResourceIds resources) {
			this.resources = resources;
		}
		public void setResult(List<String> result) {
			this.result = result;
		}
		public void setSmart_inquery_status(int smart_inquery_status) {
			this.smart_inquery_status = smart_inquery_status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setStatus_desc(String status_desc) {
			this.status_desc = status_desc;
		}
		public void setType(int type) {
			this.type = type;
		}
		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}
		
		
	}
}
