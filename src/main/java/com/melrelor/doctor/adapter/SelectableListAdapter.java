/*
 * Lists one kind of item, chosen by the type passed to setData, with a single text per row. Type 0
 * shows region area names, 1 sub-office names, 2 service item titles, 3 plain strings, 4
 * examination sub-node names and 5 service item names. setData also rebuilds the selected ids,
 * which it fills only for types 0 and 1.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.json.DepartmentInfoResp.SubOffice;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.entity.json.RegionResp;
import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter extends BaseAdapter
{

    private List data;

    private Context context;
    /**
     * Replaced by a new list on each setData call; for types 2 to 5 it stays empty.
     */
    private List<Integer> selectedIds = new ArrayList<Integer>();
    private int type;

    /**
     * Constructor
     * 
     * @param context
     */
    public SelectableListAdapter(Context context)
    {
        // Rows stay empty until setData is called, since getCount treats null data as zero.
        super();
        this.context = context;

    }

    public List<Integer> getSelectedIds()
    {
        // setData replaces the list, so a list returned earlier keeps the ids of its own data.
        return selectedIds;
    }

    public void setData(List data, int type)
    {
        this.data = data;
        this.type = type;
        // For types 0 and 1 the selected ids are the ids of every row of this data, for the
        // all-regions or all-offices row. Empty ids are skipped, and non-numeric ids make parseInt
        // throw.
        selectedIds = new ArrayList<Integer>();
        if (data == null || (type != 0 && type != 1))
        {
            return;
        }
        for (Object row : data)
        {
            // Each row must match the class for its type and have a non-null id; otherwise the
            // cast fails or equals throws.
            String id = type == 0 ? ((RegionResp.AreaInfo) row).getId() : ((SubOffice) row).getId();
            if (!id.equals(""))
            {
                selectedIds.add(Integer.parseInt(id));
            }
        }
    }

    @Override
    public int getCount()
    {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row ids are the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextViewHolder holder;
        if (convertView == null)
        {
            holder = new TextViewHolder();
            // Inflated without a parent, so the list does not apply the layout root's layout
            // parameters.
            convertView = LayoutInflater.from(context).inflate(R.layout.child_item_layout, null);
            holder.textView = (TextView) convertView.findViewById(R.id.child_textView);

            convertView.setTag(holder);
        }
        else
        {
            holder = (TextViewHolder) convertView.getTag();
        }

        // Elements are cast by the type, so a list whose elements do not match it fails with
        // ClassCastException. A type outside 0 to 5 leaves a recycled row's previous text.
        if (type == 0)
        {
            RegionResp.AreaInfo area = (RegionResp.AreaInfo) data.get(position);
            holder.textView.setText(area.getName());
        }
        else if (type == 1)
        {
            SubOffice offce = (SubOffice) data.get(position);
            holder.textView.setText(offce.getName());
        }
        else if (type == 2)
        {
            ServiceItem Item = (ServiceItem) data.get(position);
            holder.textView.setText(Item.getTitle());
        }
        else if (type == 3)
        {
            String str = (String) data.get(position);
            holder.textView.setText(str);
        }
        else if (type == 4) // 子项目
        {
            EquipmentExaminItemResp.SubNode subNode = (EquipmentExaminItemResp.SubNode) data.get(position);
            holder.textView.setText(subNode.getName());
        }else if (type == 5)
        {
        	ServiceItem Item = (ServiceItem) data.get(position);
            holder.textView.setText(Item.getName());
        }

        return convertView;
    }

}
