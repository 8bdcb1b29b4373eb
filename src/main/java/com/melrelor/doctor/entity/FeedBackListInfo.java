package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the user's feedback threads, newest first. A page holds at most 30 items.
 */
public class FeedBackListInfo extends BaseResp {
	private static final long serialVersionUID = 6958290381204772415L;

	/**
	 * Null when the reply has no data field.
	 */
	private ArrayList<FeedbackItem> data;

	public ArrayList<FeedbackItem> getData() {
		return data;
	}

	public void setData(ArrayList<FeedbackItem> data) {
		this.data = data;
	}

	/**
	 * One feedback thread in the list.
	 */
	public static class FeedbackItem implements Serializable {
		private static final long serialVersionUID = -2309518224419905466L;

		/**
		 * 会话id，详情页以此请求
		 */
		private int thread_id;
		/**
		 * 内容摘要
		 */
		private String summary;
		/**
		 * 提交时间
		 */
		private String created_at;
		/**
		 * 1 未解决，其他 已解决
		 */
		private int status;

		public int getThread_id() {
			return thread_id;
		}

		public String getSummary() {
			return summary;
		}

		public String getCreated_at() {
			return created_at;
		}

		public int getStatus() {
			return status;
		}

		public void setThread_id(int thread_id) {
			this.thread_id = thread_id;
		}

		public void setSummary(String summary) {
			this.summary = summary;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}

		public void setStatus(int status) {
			this.status = status;
		}
	}
}
