/*
 * Holds one page of order records: a list of OrderInfo entries, the paging values that place that
 * page in the full result, and one DocInfo beside them. Nearly every member is a plain getter or
 * setter, so whatever fills the object sets the fields it knows and readers take them back out. No
 * method checks or links the values. The one getter with logic is getPhone_inquery_status in
 * OrderInfo, which replaces a null or blank status with "0" and stores it. OrderVlidResp reuses
 * OrderInfo as its single order.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.DocDetailInfo.DocInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The annotation only silences the serial lint, because the outer class declares no
 * serialVersionUID. If instances are serialized, the id is computed from the class shape, so
 * adding or renaming a field changes it.
 */
@SuppressWarnings("serial")
public class OrderInfoResp extends BaseResp {
	
	/**
	 * The paging values are boxed Integers, so any value that is never set stays null rather than
	 * 0. Unboxing one into an int without a null check throws NullPointerException.
	 */
	private Integer current_page;
	/**
	 * Null until setData is called. The setter stores the list reference and the getter returns
	 * that same list, so changes made through either reference are seen by both.
	 */
	private List<OrderInfo> data;
	private Integer from;
	private Integer last_page;
	private String next_page_url;
	private Integer per_page;
	private String prev_page_ur;
	private Integer to;
	/**
	 * A DocInfo held at page level, separate from the user_info inside each OrderInfo. Setting one
	 * leaves the other unchanged.
	 */
	private DocInfo user_info;
	
	public Integer getCurrent_page() {
		return current_page;
	}

	public List<OrderInfo> getData() {
		return data;
	}

	public Integer getFrom() {
		return from;
	}

	public Integer getLast_page() {
		return last_page;
	}

	public String getNext_page_url() {
		return next_page_url;
	}

	public Integer getPer_page() {
		return per_page;
	}

	public String getPrev_page_ur() {
		return prev_page_ur;
	}

	public Integer getTo() {
		return to;
	}

	public DocInfo getUser_info() {
		return user_info;
	}

	public void setCurrent_page(Integer current_page) {
		this.current_page = current_page;
	}

	public void setData(List<OrderInfo> data) {
		this.data = data;
	}

	public void setFrom(Integer from) {
		this.from = from;
	}

	public void setLast_page(Integer last_page) {
		this.last_page = last_page;
	}

	public void setNext_page_url(String next_page_url) {
		this.next_page_url = next_page_url;
	}

	public void setPer_page(Integer per_page) {
		this.per_page = per_page;
	}

	public void setPrev_page_ur(String prev_page_ur) {
		this.prev_page_ur = prev_page_ur;
	}

	public void setTo(Integer to) {
		this.to = to;
	}

	public void setUser_info(DocInfo user_info) {
		this.user_info = user_info;
	}

	/**
	 * One order entry. Because it is a non-static inner class, each instance keeps a hidden
	 * reference to an enclosing OrderInfoResp and can only be created through an outer instance.
	 * Java serialization of an OrderInfo also has to serialize that outer object.
	 */
	public class OrderInfo implements Serializable{
		/**
		 * A fixed id for Java serialization. Changing it makes OrderInfo data serialized earlier
		 * fail to load with InvalidClassException.
		 */
		private static final long serialVersionUID = -95444L;
		private String appoint_inquery_status;
		private String appoint_time;
		private List<DocInfo> b_userinfo;
		private String balance_amount;
		private String bid;
		private String c_profile_id;
		private String cid;
		private String consume_amount;
		private String created_at;
		private String hid;
		private String id;
		/**
		 * This flag and the other int fields (item_type, state, status, type, personal_type) are
		 * primitives. An unset value reads 0 and cannot be told apart from an explicit 0.
		 */
		private int isOrderValid;
		private String item_id;
		private int item_type;
		private String name;
		private String number;
		private String order_id;
		private String pay_uid;
		private String phone_inquery_status;
		private String refunding_amount;
		private int state;
		private int status;
		private String status_desc;	
		private String take_uid;
		private int type;
		private int personal_type;
		private String updated_at;
		/**
		 * price is a boxed Float that can be null, while unit_price is a primitive float that
		 * defaults to 0.0. Arithmetic on price needs a null check first.
		 */
		private Float price;
		private float unit_price;
		private DocInfo user_info;
		private String user_name;
		
		public String getAppoint_inquery_status() {
			return appoint_inquery_status;
		}
		public String getAppoint_time() {
			return appoint_time;
		}
		public List<DocInfo> getB_userinfo() {
			return b_userinfo;
		}
		public String getBalance_amount() {
			return balance_amount;
		}
		public String getBid() {
			return bid;
		}
		public String getC_profile_id() {
			return c_profile_id;
		}
		public String getCid() {
			return cid;
		}
		public String getConsume_amount() {
			return consume_amount;
		}
		public String getCreated_at() {
			return created_at;
		}
		public String getHid() {
			return hid;
		}
		public String getId() {
			return id;
		}
		public int getIsOrderValid() {
			return isOrderValid;
		}
		public String getItem_id() {
			return item_id;
		}
		public int getItem_type() {
			return item_type;
		}
		public String getName() {
			return name;
		}
		public String getNumber() {
			return number;
		}
		public String getOrder_id() {
			return order_id;
		}
		public String getPay_uid() {
			return pay_uid;
		}
		public int getPersonal_type() {
			return personal_type;
		}
		/**
		 * 状态为空时默认为 "0"
		 */
		public String getPhone_inquery_status() {
			// Null, empty and whitespace-only values all count as missing. For "  ", the trimmed
			// length is 0, so the field is set to "0".
			if(phone_inquery_status==null||phone_inquery_status.trim().length()<1){
				// The default is written back into the field. After the first such read the stored
				// value is "0", so this getter changes the object's state.
				phone_inquery_status="0";
			}
			// A non-blank value is returned untrimmed, so " 2 " comes back as " 2 ".
			return phone_inquery_status;
		}
		public Float getPrice() {
			return price;
		}
		public String getRefunding_amount() {
			return refunding_amount;
		}
		public int getState() {
			return state;
		}
		public int getStatus() {
			return status;
		}
		public String getStatus_desc() {
			return status_desc;
		}
		public String getTake_uid() {
			return take_uid;
		}
		public int getType() {
			return type;
		}
		public float getUnit_price() {
			return unit_price;
		}
		public String getUpdated_at() {
			return updated_at;
		}
		public DocInfo getUser_info() {
			return user_info;
		}
		public String getUser_name() {
			return user_name;
		}
		public void setAppoint_inquery_status(String appoint_inquery_status) {
			this.appoint_inquery_status = appoint_inquery_status;
		}
		public void setAppoint_time(String appoint_time) {
			this.appoint_time = appoint_time;
		}
		public void setB_userinfo(List<DocInfo> b_userinfo) {
			this.b_userinfo = b_userinfo;
		}
		public void setBalance_amount(String balance_amount) {
			this.balance_amount = balance_amount;
		}
		public void setBid(String bid) {
			this.bid = bid;
		}
		public void setC_profile_id(String c_profile_id) {
			this.c_profile_id = c_profile_id;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public void setConsume_amount(String consume_amount) {
			this.consume_amount = consume_amount;
		}
		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setHid(String hid) {
			this.hid = hid;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIsOrderValid(int isOrderValid) {
			this.isOrderValid = isOrderValid;
		}
		public void setItem_id(String item_id) {
			this.item_id = item_id;
		}
		public void setItem_type(int item_type) {
			this.item_type = item_type;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setNumber(String number) {
			this.number = number;
		}
		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}
		public void setPay_uid(String pay_uid) {
			this.pay_uid = pay_uid;
		}
		public void setPersonal_type(int personal_type) {
			this.personal_type = personal_type;
		}
		public void setPhone_inquery_status(String phone_inquery_status) {
			this.phone_inquery_status = phone_inquery_status;
		}
		public void setPrice(Float price) {
			this.price = price;
		}
		public void setRefunding_amount(String refunding_amount) {
			this.refunding_amount = refunding_amount;
		}
		public void setState(int state) {
			this.state = state;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setStatus_desc(String status_desc) {
			this.status_desc = status_desc;
		}
		public void setTake_uid(String take_uid) {
			this.take_uid = take_uid;
		}
		public void setType(int type) {
			this.type = type;
		}
		public void setUnit_price(float unit_price) {
			this.unit_price = unit_price;
		}
		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}
		public void setUser_info(DocInfo user_info) {
			this.user_info = user_info;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
