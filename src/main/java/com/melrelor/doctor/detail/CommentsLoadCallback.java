/*
 * Handles the server reply to a next-page request. It parses the comment list, appends it to the
 * page's comments, resizes and refreshes the list, then sets the footer either to offer another
 * page or to report the end. Parse failures only produce a toast, and errors only a log line.
 */
package com.melrelor.doctor.detail;

import android.view.View;

import com.melrelor.doctor.callback.ResponseCallback;
import com.melrelor.doctor.entity.CommentListInfo;
import com.melrelor.doctor.entity.CommentListInfo.CommentInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.exception.BusinessException;
import com.melrelor.doctor.util.JsonUtils;
import com.melrelor.doctor.util.NetUtil;
import com.melrelor.doctor.util.ToastUtils;

import java.util.ArrayList;

class CommentsLoadCallback implements ResponseCallback {
    final CommentsPage owner;
    
    CommentsLoadCallback(CommentsPage owner){
        this.owner=owner;
    }

    /**
     * 评价分页加载返回结果
     */
    @Override
    public void onSuccess(BaseResp baseResp, String response) {

        try {
            // 用户评价的json数据

            CommentListInfo commentListInfo = JsonUtils.fromJson2(response, CommentListInfo.class);
            // Overwritten by each reply. A null next URL ends paging, because the footer text then
            // stops matching the load-more check.
            owner.nextPageUrl = commentListInfo.getNext_page_url();
            ArrayList<CommentInfo> comments = commentListInfo.getData();
            // For a page of 10 comments the toast reads 已加载10条数据.
            ToastUtils.showToast("已加载" + comments.size() + "条数据");
            owner.comments.addAll(comments);
            // The height fit reads rows through the adapter, which reads owner.comments, so it
            // already includes the appended items.
            CommentsPage.fitListViewHeight(owner.listView);
            owner.adapter.notifyDataSetChanged();

            owner.footerView.setVisibility(View.VISIBLE);
            if (owner.nextPageUrl != null) {
                // 点击底部视图时按此文字判断是否继续加载
                owner.footerText.setText("点击加载更多");
            } else {
                owner.footerText.setText("没有更多评价了");

            }
        } catch (BusinessException e) {
            ToastUtils.showToast("系统异常，请您稍后再试");
        }

    }

    /**
     * An empty reply changes nothing on the page.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onError(int code, String errorMsg) {
        NetUtil.d(errorMsg);
    }

}
