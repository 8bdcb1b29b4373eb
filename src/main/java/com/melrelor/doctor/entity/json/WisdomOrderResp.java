/*
 * Holds a page of records typed as WisdomOrderListResp.WisdomInfo, with the current page, the page
 * size and the two page links. It lacks the smart_record and from values that WisdomOrderListResp
 * carries. All accessors store and return values exactly as given.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.ResourceIds;

import java.io.Serializable;
import java.util.List;

/**
 * Silences the serial lint, because the outer class declares no serialVersionUID.
 */
@SuppressWarnings("serial")
public class WisdomOrderResp extends BaseResp {

	private int current_page;  // 当前页码
	/**
	 * The elements are WisdomInfo instances, and each one is bound to an enclosing
	 * WisdomOrderListResp rather than to this object.
	 */
	private List<WisdomOrderListResp.WisdomInfo> data;  // 详细数据
	private String next_page_url; 
	/**
	 * A primitive int, so a page size that is never set reads 0. Any division by it needs a zero
	 * check.
	 */
	private int per_page; // 每页条数
	private String prev_page_url;

	public int getCurrent_page() {
		return current_page;
	}

	public List<WisdomOrderListResp.WisdomInfo> getData() {
		return data;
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

	public void setCurrent_page(int current_page) {
		this.current_page = current_page;
	}

	public void setData(List<WisdomOrderListResp.WisdomInfo> data) {
		this.data = data;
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

	/**
	 * A package-private inner class holding a subset of WisdomInfo's fields, without the user ids,
	 * health info, pregnancy values and status.
	 */
	class WisdomRespInfo implements Serializable{
		private static final long serialVersionUID = 8897353616240858484L;
		private String created_at;
		private String deleted_at;
		private String id;
		private String order_id;
		private ResourceIds resources;	
		private List<String> result;
		private int smart_inquery_status;
		private String status_desc;
		private int type;
		private String updated_at;
		/**
		 * The only constructor is private, so only code inside WisdomOrderResp can create
		 * instances with new; any other class would need reflection.
		 */
		private WisdomRespInfo() {
		}
		public String getCreated_at() {
			return created_at;
		}
		public String getDeleted_at() {
			return deleted_at;
		}
		public String getId() {
			return id;
		}
		public String getOrder_id() {
			return order_id;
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
		public String getStatus_desc() {
			return status_desc;
		}
		public int getType() {
			return type;
		}
		public String getUpdated_at() {
			return updated_at;
		}
		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setDeleted_at(String deleted_at) {
			this.deleted_at = deleted_at;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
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
