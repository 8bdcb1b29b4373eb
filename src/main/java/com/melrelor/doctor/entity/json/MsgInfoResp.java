/*
 * Holds a list of chat entries. Each MsgInfo describes one message between from_id and to_id, with
 * its text, media path and audio length, the related order, record and resource ids, and several
 * int status codes. Through item_type the same list can mix ordinary chat messages with reminders.
 * All values are stored as given, with no checks.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

public class MsgInfoResp extends BaseResp {
	private List<MsgInfo> list;

	public List<MsgInfo> getList() {
		return list;
	}

	public void setList(List<MsgInfo> list) {
		this.list = list;
	}

	public class MsgInfo implements Serializable {
		private static final long serialVersionUID = -7616251054937800737L;
		/**
		 * audio_length is a string, so any duration arithmetic needs it parsed first, and the
		 * caller must handle null or non-numeric values.
		 */
		private String audio_length;
		private String created_at;
		/**
		 * Typed as Object, so this class does not fix the shape of the value; callers must check
		 * its runtime type before casting, or a ClassCastException follows.
		 */
		private Object extra;
		private String from_id;
		private String from_to;
		/**
		 * This id is an int while from_id, to_id, order_id, record_id and resource_id are strings,
		 * so comparing it with those needs a conversion.
		 */
		private int id;
		private String message;
		private String order_id;
		private String path;
		private String record_id;
		private String resource_id;
		private int resource_type;
		/**
		 * 消息项的类型 1:普通的聊天消息; 0:不同的消息提醒
		 */
		private int item_type=1;
		/**
		 * sendStatus, status and type are plain ints with no named constants here; each reads as 0
		 * until set, so callers cannot tell an unset value from a real 0.
		 */
		private int sendStatus;
		private int status;
		private String to_id;
		private int type;
		private String updated_at;
		private String userName;
		private String userPortraint;


		public String getAudio_length() {
			return audio_length;
		}

		public String getCreated_at() {
			return created_at;
		}

		public Object getExtra() {
			return extra;
		}

		public String getFrom_id() {
			return from_id;
		}

		public String getFrom_to() {
			return from_to;
		}
		
		public int getId() {
			return id;
		}

		public int getItem_type() {
			return item_type;
		}

		public String getMessage() {
			return message;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getPath() {
			return path;
		}


		public String getRecord_id() {
			return record_id;
		}

		public String getResource_id() {
			return resource_id;
		}
		
		
		public int getResource_type() {
			return resource_type;
		}

		public int getSendStatus() {
			return sendStatus;
		}

		public int getStatus() {
			return status;
		}

		public String getTo_id() {
			return to_id;
		}
		
		public int getType() {
			return type;
		}
		
		public String getUpdated_at() {
			return updated_at;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserPortraint() {
			return userPortraint;
		}
		

		public void setAudio_length(String audio_length) {
			this.audio_length = audio_length;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
		public void setExtra(Object extra) {
			this.extra = extra;
		}

		public void setFrom_id(String from_id) {
			this.from_id = from_id;
		}
		
		public void setFrom_to(String from_to) {
			this.from_to = from_to;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setItem_type(int item_type) {
			this.item_type = item_type;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public void setRecord_id(String record_id) {
			this.record_id = record_id;
		}

		public void setResource_id(String resource_id) {
			this.resource_id = resource_id;
		}

		public void setResource_type(int resource_type) {
			this.resource_type = resource_type;
		}

		public void setSendStatus(int sendStatus) {
			this.sendStatus = sendStatus;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTo_id(String to_id) {
			this.to_id = to_id;
		}
		
		public void setType(int type) {
			this.type = type;
		}
		
		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setUserPortraint(String userPortraint) {
			this.userPortraint = userPortraint;
		}

	}

}
