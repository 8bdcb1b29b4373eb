/*
 * Feeds the device-check list from fragment.caseInfos, reading fragment.resultCode, extraValue and
 * selectedResults at each bind. Rows share CaseRowHolder and the item_case_history layout with the
 * medical-record list. Each bind gives a row a fresh CasePictureAdapter and, outside modes 2 and
 * 5, a delete listener that carries the row's record.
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
 * 设备检查结果列表, laid out like the medical records. In modes 2 and 5 the result pictures can be
 * picked (into fragment.selectedResults) and there is no delete; mode 2 allows 3 pictures in all,
 * counting the extraValue already chosen.
 */
class EquipmentCheckAdapter extends BaseAdapter {

    final EquipmentCheckFragment fragment;

    EquipmentCheckAdapter(EquipmentCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list, set when the reply had no results, counts as empty.
        return fragment.caseInfos == null ? 0 : fragment.caseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.caseInfos.get(position);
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
        CaseHistoryInfo.CaseInfo result = fragment.caseInfos.get(position);
        holder.timeView.setText(result.getCreated_at());
        holder.contentView.setText(result.getDetail());
        // A result without resources gives a null list, which the picture adapter counts as no
        // pictures.
        List<String> pictures = result.getResources() == null ? null
                : result.getResources().getPicture();
        boolean selecting = fragment.resultCode == 2 || fragment.resultCode == 5;
        // In mode 2 the allowance is three minus extraValue: extraValue 2 leaves 1, and extraValue
        // 3 leaves 0. Other modes pass Integer.MAX_VALUE.
        int maxCount = fragment.resultCode == 2 ? 3 - fragment.extraValue : Integer.MAX_VALUE;
        holder.pictureGrid.setAdapter(new CasePictureAdapter(fragment.activity, pictures,
                selecting ? fragment.selectedResults : null, maxCount));
        if (selecting) {
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so a recycled row deletes the result it now
            // shows.
            holder.deleteView.setOnClickListener(new EquipmentDeleteClickListener(fragment, result));
        }
        return convertView;
    }
}
