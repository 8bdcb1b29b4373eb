/*
 * Holds one feedback thread as two Feedback messages, the user's own and the answer. Each message
 * carries its text and its creation time, kept as text just as the reply gives them.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

import java.io.Serializable;

/**
 * One feedback thread: the user's message and, once answered, the reply.
 */
public class FeedbackDetail extends BaseResp {
	private static final long serialVersionUID = -718436624102296318L;

	/**
	 * 用户的反馈
	 */
	private Feedback feedback;
	/**
	 * 回复，未回复时为 null
	 */
	private Feedback reply;

	public Feedback getFeedback() {
		return feedback;
	}

	/**
	 * Callers must check for null before reading the reply's content or time, or an unanswered
	 * thread throws a NullPointerException.
	 */
	public Feedback getReply() {
		return reply;
	}

	public void setFeedback(Feedback feedback) {
		this.feedback = feedback;
	}

	public void setReply(Feedback reply) {
		this.reply = reply;
	}

	/**
	 * A message in the thread.
	 */
	public static class Feedback implements Serializable {
		/**
		 * Fixed serialization id; changing it makes messages serialized earlier unreadable.
		 */
		private static final long serialVersionUID = 1580723371990232877L;

		private String content;
		private String created_at;

		public String getContent() {
			return content;
		}

		public String getCreated_at() {
			return created_at;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCreated_at(String created_at) {
			this.created_at = created_at;
		}
	}
}
