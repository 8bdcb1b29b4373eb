package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.json.DepartmentInfoResp;
import com.melrelor.doctor.entity.json.DepartmentInfoResp.OfficeInfo;
import com.melrelor.doctor.entity.json.EquipmentExaminItemResp;
import com.melrelor.doctor.entity.json.RegionResp.CityInfo;
import com.melrelor.patient.R;

import java.util.Arrays;
import java.util.List;

/**
 * 这个类是一个listView的适配器，按类型显示城市、科室或子项目
 * 
 */
public class GroupAdapter extends BaseAdapter
{
    /**
     * Built from a String array, this holds those strings.
     */
    private List data;
    private Context context;
    private int selectedPosition = 0;
    /**
     * getView only renders 0x00, 0x01 and 0x04, and the strings of the String array constructor.
     * For the other values it leaves the row's text as it was.
     */
    public static final int TYPE_CITY = 0x00;// 城市位置
    public static final int TYPE_OFFICE = 0x01;// 科室
    public static final int TYPE_SERVICE = 0x02;// 服务
    public static final int TYPE_TEXT = 0x03;// TEXT
    public static final int TYPE_NODE = 0x04;
    public static final int TYPE_EXAM_ITEM = 0x05;// 子项目
    /**
     * This is static, so it is shared by every GroupAdapter. Building one with a list records its
     * type here, but each instance renders by the type it was built with.
     */
    private static int currentType = -1;
    private int type = -1;
    String[] items;

    /**
     * 这个是字符的初始化方法
     * 
     * @param context
     * @param items
     */
    public GroupAdapter(Context context, String[] items)
    {
        super();
        this.context = context;
        this.items = items;
        this.data = Arrays.asList(items);
    }

    /**
     * 
     * 这个是初始化方法
     * 
     * @param context
     * @param data
     * @param location
     *            数据类型
     */
    public GroupAdapter(Context context, List data, int location)
    {
        super();
        this.context = context;
        this.data = data;
        // Also overwrites the shared static type, which no longer affects how instances render.
        this.type = location;
        currentType = location;
    }

    /**
     * 当前是城市还是科室的判断
     * 
     * @return
     */
    public static int getCurrentType()
    {
        return currentType;
    }

    public static void setCurrentType(int currentType)
    {
        GroupAdapter.currentType = currentType;
    }

    /**
     * 
     * 设置选择的项
     * 
     * @param selectedPosition
     */
    public void setSelectedPosition(int selectedPosition)
    {
        // This does not redraw. Call notifyDataSetChanged afterwards so the highlight moves.
        this.selectedPosition = selectedPosition;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder;
        if (convertView == null)
        {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item_layout, null);
            holder.textView = (TextView) convertView.findViewById(R.id.group_textView);

            convertView.setTag(holder);
        }
        else
        {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Rows are cast by this instance's type, so the list's elements must match the type it was
        // built with.
        if (type == 0x00)
        {
            // 城市
            CityInfo city = (CityInfo) data.get(position);
            holder.textView.setText(city.getName());
        }
        else if (type == 0x01)
        {
            // 科室
            DepartmentInfoResp.OfficeInfo office = (OfficeInfo) data.get(position);
            holder.textView.setText(office.getName());
        }
        else if (type == 0x04)
        {
            // 子项目
            EquipmentExaminItemResp.SubNode item = (EquipmentExaminItemResp.SubNode) data.get(position);
            holder.textView.setText(item.getName());
        }
        else if (items != null)
        {
            holder.textView.setText(items[position]);
        }

        // Exactly one row is highlighted, with green text on white, and the rest get white text on
        // the default colour. The default is 0, so the first row starts highlighted. Both branches
        // set colours so a reused view never keeps a stale highlight.
        if (selectedPosition == position)
        {
            holder.textView.setTextColor(context.getResources().getColor(R.color.doc_service_green));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else
        {
            holder.textView.setTextColor(context.getResources().getColor(R.color.white));
            convertView.setBackgroundColor(context.getResources().getColor(R.color.letf_item_defalut));
        }

        return convertView;
    }

}
