/*
 * Callback a caller implements to be told to refresh its data.
 */
package com.melrelor.doctor.refreshlistview;

public interface OnRefreshListener {

    /**
     * 刷新数据
     */
    void onRefresh();

}
