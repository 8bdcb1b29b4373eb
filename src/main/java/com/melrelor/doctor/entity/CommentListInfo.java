package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.json.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a doctor's comments (/comment/{id} and its next_page_url pages).
 */
public class CommentListInfo extends BaseResp {
	private static final long serialVersionUID = -1573948576031402617L;

	private ArrayList<CommentInfo> data;
	/**
	 * Null on the last page.
	 */
	private String next_page_url;
	/**
	 * The number of comments over all pages.
	 */
	private int total;

	public ArrayList<CommentInfo> getData() {
		return data;
	}

	public String getNext_page_url() {
		return next_page_url;
	}

	public int getTotal() {
		return total;
	}

	/**
	 * One comment: the commenting user's number, the text, when it was written and the degree of
	 * satisfaction (1 very satisfied, 2 satisfied, 3 not satisfied).
	 */
	public class CommentInfo implements Serializable {
		private static final long serialVersionUID = 8471139412350762085L;
		private String c_user_number;
		private String content;
		private String created_at;
		private int degree;

		public String getC_user_number() {
			return c_user_number;
		}

		public String getContent() {
			return content;
		}

		public String getCreated_at() {
			return created_at;
		}

		public int getDegree() {
			return degree;
		}
	}
}
