/*
 * List adapter for the health file screen. It reads rows from the activity's cases list on every
 * call, so the activity must call notifyDataSetChanged after it replaces or changes that list.
 * Each row shows name, gender, creation time and a delete control, and the delete control calls
 * back into the activity with the row position.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

/**
 * 健康云档数据适配器
 */
class HealthFilesAdapter extends BaseAdapter {

    final HealthFilesListActivity activity;

    HealthFilesAdapter(HealthFilesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows, so the list can be drawn before any
        // data arrives.
        if (activity.cases != null && activity.cases.size() != 0) {
            return activity.cases.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return activity.cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HealthFilesViewHolder holder;
        if (convertView == null) {
            convertView = ResourceUtil.inflate(R.layout.item_listview_heath_files);
            holder = new HealthFilesViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.genderView = (TextView) convertView.findViewById(R.id.tv_gender);
            holder.deleteView = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (HealthFilesViewHolder) convertView.getTag();
        }
        final HealthFilesInfo.HealthList mInfo = (HealthFilesInfo.HealthList) activity.cases.get(position);
        holder.nameView.setText(mInfo.getName());
        // Only the sex value "0" shows female; any other value, including null, shows male.
        if ("0".equals(mInfo.getSex())) {
            holder.genderView.setText("(女)");
        } else {
            holder.genderView.setText("(男)");
        }
        holder.timeView.setText(mInfo.getCreated_at());
        // A non-zero flag hides the delete control. With flag 0, each bind sets a new listener
        // tied to this position, which replaces the one a recycled row carried.
        if (activity.flag != 0) {
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setOnClickListener(new ItemDeleteClickListener(this, position));
        }
        return convertView;
    }
}
