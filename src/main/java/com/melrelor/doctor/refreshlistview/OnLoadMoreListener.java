/*
 * Callback a caller implements to be told to load more data.
 */
package com.melrelor.doctor.refreshlistview;

public interface OnLoadMoreListener {

	/**
	 * 加载更多数据
	 */
	void onLoadMore();

}
