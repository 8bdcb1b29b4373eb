/*
 * Keeps a comment row's four TextViews so recycled rows skip findViewById.
 */
package com.melrelor.doctor.detail;

import android.widget.TextView;

class CommentViewHolder {
    TextView userIdView;// 用户ID
    TextView degreeView;// 用户满意度
    TextView contentView;// 评价内容
    TextView questionView;// 提出时间
}
