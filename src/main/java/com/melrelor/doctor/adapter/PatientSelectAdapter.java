/*
 * Lists health-file records as patient rows and reports row clicks through the
 * OnPatientCheckedListener given to setListener.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrelor.doctor.entity.healthfiles.HealthFilesInfo.HealthList;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

import java.util.List;

public class PatientSelectAdapter extends BaseAdapter
{
    private Context context;

    private List<HealthList> data;

    OnPatientCheckedListener listener;

    public PatientSelectAdapter(Context context, List<HealthList> data)
    {
        super();
        this.context = context;
        this.data = data;
    }

    public void setListener(OnPatientCheckedListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getCount()
    {
        // Null or empty data counts as zero rows.
        if (data == null || data.size() == 0)
        {
            return 0;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A fresh row is inflated on every call and convertView is ignored. Each bind therefore
        // starts from the layout's defaults, including the checkbox state, which this adapter
        // never sets.
        convertView = ResourceUtil.inflateLayout(R.layout.layout_item_select_patient);
        TextView nameText = (TextView) convertView.findViewById(R.id.tv_name);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.ck_is_selected);
        View rowView = convertView.findViewById(R.id.rl_item);
        HealthList record = data.get(position);

        nameText.setText(record.getName());

        // Sex "0" shows the female mark; any other value, null included, shows the male mark. The
        // plain name set just above is always replaced.
        if ("0".equals(record.getSex()))
        {
            nameText.setText(record.getName() + "(女)");
        }
        else
        {
            nameText.setText(record.getName() + "(男)");

        }

        // Each bind creates a new listener holding this row's checkbox and record.
        rowView.setOnClickListener(new PatientClickListener(this, checkBox, record));

        return convertView;
    }
}
