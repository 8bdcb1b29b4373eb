/*
 * Wraps a page of pushed messages. The pushed field holds one MessageInfo, whose data list holds
 * Message entries along with the page number, page size and from and to positions. Reading a
 * message goes through getPushed(), then getData(), then each Message, and any step may return
 * null when that part was never set.
 */
package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

public class MessageInfoResp extends BaseResp {

	private MessageInfo pushed;

	public MessageInfo getPushed() {
		return pushed;
	}

	public void setPushed(MessageInfo pushed) {
		this.pushed = pushed;
	}

	public class Message implements Serializable  {

		private static final long serialVersionUID = 2888395086395495167L;
		private String content;
		/**
		 * Both timestamps are kept as the raw strings received; no parsing or time zone handling
		 * happens in this class.
		 */
		private String created_at;
		/**
		 * An opaque string carried through unchanged; nothing here reads its contents.
		 */
		private String custom;
		private String id;
		private String title;
		private String uid;
		private String updated_at;

		public String getContent() {
			return content;
		}

		public String getCreated_at() {
			return created_at;
		}

		public String getCustom() {
			return custom;
		}

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getUid() {
			return uid;
		}

		public String getUpdated_at() {
			return updated_at;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setCustom(String custom) {
			this.custom = custom;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public void setUpdated_at(String updated_at) {
			this.updated_at = updated_at;
		}

	}

	public class MessageInfo implements Serializable {

		private static final long serialVersionUID = -3358305192690848589L;
		private int current_page;
		private List<Message> data;
		/**
		 * from and to are stored as given and are not checked against per_page, current_page or
		 * the size of data.
		 */
		private int from;
		private int per_page;
		private int to;

		public int getCurrent_page() {
			return current_page;
		}

		public List<Message> getData() {
			return data;
		}

		public int getFrom() {
			return from;
		}

		public int getPer_page() {
			return per_page;
		}

		public int getTo() {
			return to;
		}

		public void setCurrent_page(int current_page) {
			this.current_page = current_page;
		}

		public void setData(List<Message> data) {
			this.data = data;
		}

		public void setFrom(int from) {
			this.from = from;
		}

		public void setPer_page(int per_page) {
			this.per_page = per_page;
		}

		public void setTo(int to) {
			this.to = to;
		}

	}

}
