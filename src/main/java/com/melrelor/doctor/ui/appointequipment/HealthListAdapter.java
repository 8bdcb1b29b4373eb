/*
 * Shows the owner fragment's healthList as rows of names, each with a flag image that starts
 * hidden. Each bind attaches a HealthItemClickListener that handles selection for that row.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

public class HealthListAdapter extends BaseAdapter {
    final EquipmentOrderFragment owner;

    public HealthListAdapter(EquipmentOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return owner.healthList == null ? 0 : owner.healthList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.healthList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A recycled view is reused; a new one is inflated only when none is given.
            convertView = ResourceUtil.inflate(R.layout.layout_names_item);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_name);
        textView.setText(owner.healthList.get(position).getName());
        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_flag);
        // The flag is hidden on every bind, so a recycled row does not keep an earlier check mark,
        // and the listener gets the current position.
        imageView.setVisibility(View.GONE);

        textView.setOnClickListener(new HealthItemClickListener(this, textView, imageView, position));

        return convertView;
    }
}
