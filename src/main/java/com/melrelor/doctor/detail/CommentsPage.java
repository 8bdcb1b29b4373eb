/*
 * Shows a doctor's comments as a list sized to fit all its rows, with a footer that offers the
 * next page. render installs the first page, the footer and the adapter. CommentItemClickListener
 * then posts nextPageUrl through loadHandler, and CommentsLoadCallback appends the reply to
 * comments and resets the footer. Those helpers read and write the package-private fields
 * directly, so these fields are the state the classes share.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melrelor.doctor.base.ApiResponseHandler;
import com.melrelor.doctor.entity.CommentListInfo;
import com.melrelor.doctor.entity.CommentListInfo.CommentInfo;
import com.melrelor.doctor.entity.json.BaseResp;
import com.melrelor.doctor.refreshlistview.SwipeRefreshLayout;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

import java.util.ArrayList;

public class CommentsPage extends DetailPage<CommentListInfo> {

    public CommentsPage(Activity activity, String docId) {
        super(activity);
        // Assigned only after the DetailPage constructor has already run createView and initViews,
        // so neither of those can read doctorId.
        this.doctorId = docId;

    }

    private String doctorId;
    private TextView titleView;
    ListView listView;
    CommentAdapter adapter;
    ArrayList<CommentInfo> comments;
    View footerView;
    TextView footerText;
    @SuppressWarnings("deprecation")
    private SwipeRefreshLayout refreshLayout;

    /**
     * 服务端返回的下一页的地址
     */
    String nextPageUrl;

    /**
     * Routes page responses to a CommentsLoadCallback bound to this page.
     */
    com.loopj.android.http.h loadHandler = new ApiResponseHandler<BaseResp>(new BaseResp(), new CommentsLoadCallback(this));

    /**
     * 动态设置ListView的高度
     * 
     * @param listView
     */
    public static void fitListViewHeight(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {

            // Each row is built fresh, with no recycled view, and measured unconstrained. While a
            // footer is attached the list's adapter is wrapped, so the footer row is measured and
            // counted too.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // For 3 comments plus the footer, each 100 px tall, with 2 px dividers: 400 + 2 * 3 = 406
        // px.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    @Override
    public View createView() {

        // 加载用户评价界面
        View view = ResourceUtil.inflate(R.layout.doc_detail_evaluation);
        this.titleView = (TextView) view.findViewById(R.id.tv_user_evaluation);
        this.listView = (ListView) view.findViewById(R.id.lv_user_evaluation);

        return view;
    }

    @Override
    protected void render(CommentListInfo commentListInfo) {
        // The first page's list object becomes the one the adapter reads and the one later pages
        // are appended to.
        this.comments = commentListInfo.getData();
        this.titleView.setText("用户评价(" + commentListInfo.getTotal() + ")");
        // The footer is inflated once and reused on later renders.
        if (this.footerView == null) {
            this.footerView = ResourceUtil.inflate(R.layout.layout_footer_view);
            this.footerText = (TextView) footerView.findViewById(R.id.tv_footer);
        }
        this.nextPageUrl = commentListInfo.getNext_page_url();
        // Adds the footer only when none is attached, so repeated renders do not stack footers. It
        // is added before setAdapter, so the list wraps the adapter with it from the start.
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footerView);
        }
        footerView.setVisibility(View.VISIBLE);
        if (nextPageUrl != null) {
            this.footerText.setText("点击加载更多");
        } else {
            this.footerText.setText("没有更多评论了");
        }
        this.adapter = new CommentAdapter(this);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        fitListViewHeight(listView);

        // Positions 0 to count-1 are comments, so a last visible position equal to the count means
        // the footer row is on screen, and it is then detached. For 5 comments the footer sits at
        // position 5. A later render re-adds it because the footer count is then zero.
        if (listView.getLastVisiblePosition() == adapter.getCount()) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);

            }
        }
    }

    @Override
    public void initViews() {

        // listView is already set by createView, which the DetailPage constructor runs just before
        // this.
        listView.setOnItemClickListener(new CommentItemClickListener(this));

    }
}
