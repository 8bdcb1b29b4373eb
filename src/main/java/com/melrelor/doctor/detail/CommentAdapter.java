/*
 * Supplies comment rows to the CommentsPage list, reading straight from the owner's comments
 * field, so each refresh shows whatever that list holds at the time. Rows are inflated once and
 * then recycled through a CommentViewHolder kept in the view tag. Each bind fills in the user
 * number, the content, the creation time, and a satisfaction label whose text and color follow the
 * degree.
 */
package com.melrelor.doctor.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.CommentListInfo.CommentInfo;
import com.melrelor.doctor.util.ErrorMessageUtil;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

class CommentAdapter extends BaseAdapter {

    final CommentsPage owner;
    
    CommentAdapter(CommentsPage owner){
        this.owner=owner;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return owner.comments != null && owner.comments.size() != 0 ? owner.comments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed, so AdapterView.getItemAtPosition yields null for these
        // rows; getView reads the data by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // A fresh row is inflated only when the list has no view to recycle. The holder is stored
        // in the tag so later binds can skip findViewById.
        if (convertView == null) {
            convertView = ResourceUtil.inflate(R.layout.item_listview_evaluation);
            holder = new CommentViewHolder();
            holder.userIdView = (TextView) convertView.findViewById(R.id.tv_user_id);
            holder.degreeView = (TextView) convertView.findViewById(R.id.tv__evaluation_gride);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_evaluation_content);
            holder.questionView = (TextView) convertView.findViewById(R.id.tv_evaluation_question);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The position indexes the owner's list directly, so it must be below getCount. The footer
        // row is served by the list's wrapping adapter, not by this method.
        CommentInfo commentInfo = owner.comments.get(position);
        holder.userIdView.setText(ErrorMessageUtil.formatUserNumber(commentInfo.getC_user_number()));
        holder.contentView.setText(commentInfo.getContent());
        // The question view shows the creation time string.
        holder.questionView.setText(commentInfo.getCreated_at());

        int degree = commentInfo.getDegree();
        // Degrees 1 to 3 set the label and color. Any other value clears the label.
        switch (degree) {
            case 1:
                holder.degreeView.setText("非常满意");
                holder.degreeView.setTextColor(ResourceUtil.getColor(R.color.green));
                break;
            case 2:
                holder.degreeView.setText("满意");
                holder.degreeView.setTextColor(ResourceUtil.getColor(R.color.orange));
                break;
            case 3:
                holder.degreeView.setText("不满意");
                holder.degreeView.setTextColor(ResourceUtil.getColor(R.color.red));
                break;
            default:
                holder.degreeView.setText("");
                break;
        }

        return convertView;
    }

}
