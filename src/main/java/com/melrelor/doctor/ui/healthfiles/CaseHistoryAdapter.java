/*
 * Feeds the medical-record list from fragment.cases. At each bind it reads fragment.mode,
 * pendingIndex and selectedIds, so changes to them show after the next refresh. Each row reuses a
 * CaseRowHolder kept in the view's tag and gets a fresh CasePictureAdapter for its pictures, plus
 * a delete listener when it is not selecting.
 */
package com.melrelor.doctor.ui.healthfiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.melrelor.doctor.entity.healthfiles.CaseHistoryInfo;
import com.melrelor.patient.R;

import java.util.List;

/**
 * 既往病历列表. Each row shows a record's date, description and pictures. In modes 2 and 5 the
 * pictures can be picked (into fragment.selectedIds) and there is no delete; mode 2 allows 3
 * pictures in all, counting the pendingIndex already chosen.
 */
class CaseHistoryAdapter extends BaseAdapter {

    final CaseHistoryFragment fragment;

    CaseHistoryAdapter(CaseHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before the records load.
        return fragment.cases == null ? 0 : fragment.cases.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.cases.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CaseRowHolder holder;
        // Views are looked up once per new row and cached in its tag; recycled rows reuse them.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.activity).inflate(R.layout.item_case_history,
                    parent, false);
            holder = new CaseRowHolder();
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
            holder.pictureGrid = (GridView) convertView.findViewById(R.id.gv_pictures);
            holder.deleteView = (TextView) convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (CaseRowHolder) convertView.getTag();
        }
        CaseHistoryInfo.CaseInfo caseInfo = fragment.cases.get(position);
        holder.timeView.setText(caseInfo.getCreated_at());
        holder.contentView.setText(caseInfo.getDetail());
        // A record without resources gives a null list, which the picture adapter counts as no
        // pictures.
        List<String> pictures = caseInfo.getResources() == null ? null
                : caseInfo.getResources().getPicture();
        boolean selecting = fragment.mode == 2 || fragment.mode == 5;
        // In mode 2 the allowance is three minus the pictures already taken: pendingIndex 1 leaves
        // 2. Other modes pass Integer.MAX_VALUE, which sets no practical limit.
        int maxCount = fragment.mode == 2 ? 3 - fragment.pendingIndex : Integer.MAX_VALUE;
        holder.pictureGrid.setAdapter(new CasePictureAdapter(fragment.activity, pictures,
                selecting ? fragment.selectedIds : null, maxCount));
        if (selecting) {
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a recycled row deletes the record it now
            // shows.
            holder.deleteView.setOnClickListener(new CaseDeleteClickListener(fragment, caseInfo));
        }
        return convertView;
    }
}
