/*
 * Binds order records to appointment-order rows. getView reuses a holder kept in the row's tag. It
 * then fills hospital, office and doctor name from the order's user info, shows the server's
 * status description, and shows the update time reformatted as year-month-day hour-minute.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.json.OrderInfoResp.OrderInfo;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

import java.util.List;

public class OrderAdapter extends BaseAdapter
{

    private Context context;
    private LayoutInflater inflater;
    private List<OrderInfo> orders;
    private int type;

    /**
     * orders must be non-null, because getCount and getView read it without a null check.
     */
    public OrderAdapter(Context context, List<OrderInfo> orders, int type)
    {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Maps status 6 to closed, 8 to rated and any other value to in consultation; getView shows
     * status_desc instead and does not call this.
     */
    private String statusText(int status)
    {
        if (status == 6)
        {
            return "已关闭";
        }
        else if (status == 8)
        {
            return "已评价";
        }
        else
        {
            return "问诊中";
        }
    }

    @Override
    public int getCount()
    {
        return orders.size();
    }

    @Override
    public Object getItem(int position)
    {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        OrderViewHolder2 holder;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.layout_item_appoint_order_list, parent, false);
            holder = new OrderViewHolder2(this);
            convertView.setTag(holder);
        }
        else
        {
            holder = (OrderViewHolder2) convertView.getTag();
        }

        OrderInfo order = orders.get(position);

        // Views are looked up again on each bind rather than only when the holder is created.
        holder.hospitalText = (TextView) convertView.findViewById(R.id.tv_hospital);
        holder.stateText = (TextView) convertView.findViewById(R.id.tv_message_state);
        holder.officeText = (TextView) convertView.findViewById(R.id.tv_office);
        holder.doctorNameText = (TextView) convertView.findViewById(R.id.tv_doc_name);
        holder.appointTimeText = (TextView) convertView.findViewById(R.id.tv_yy_time);
        holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_order_time);

        holder.hospitalText.setText(order.getUser_info().getHospital());
        holder.stateText.setText(order.getStatus_desc());
        holder.officeText.setText(order.getUser_info().getOffice());
        holder.doctorNameText.setText("医生:" + order.getUser_info().getName());
        holder.orderTimeText.setText(DateUtils.normalizeDateTime(order.getUpdated_at(), "yyyy-MM-dd HH:mm"));
        // Only status 2 shows the appointment time. Every other status hides the view with GONE,
        // so a recycled row never shows a stale time and the view takes no space.
        if (order.getStatus() == 2)
        {
            holder.appointTimeText.setVisibility(View.VISIBLE);
            holder.appointTimeText.setText("预约时间:"
                    + DateUtils.normalizeDateTime(order.getAppoint_time(), "yyyy-MM-dd HH:mm"));
        }
        else
        {
            holder.appointTimeText.setVisibility(View.GONE);
        }

        return convertView;
    }

}
