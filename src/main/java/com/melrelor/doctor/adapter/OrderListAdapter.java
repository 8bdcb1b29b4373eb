/*
 * Shows OrderInfo entries as order rows in one of two layouts picked by viewType. getView reuses
 * convertView through an OrderViewHolder kept in its tag and looks the row views up again on each
 * bind. It then fills a state icon, the creation time formatted as yyyy-MM-dd HH:mm, the doctor's
 * name and office from the order's user_info, and the order id. Unlike DoctorOrderListAdapter, the
 * doctor details come from user_info and only viewType 1 sets the description text.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.entity.json.OrderInfoResp;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    private Context context;
    private List<OrderInfoResp.OrderInfo> orders;
    /**
     * A value of 1 selects layout_item_order_list_new and 2 selects layout_item_order_list_phone;
     * it also decides whether the description text is set.
     */
    private int viewType;
    private LayoutInflater inflater;

    public OrderListAdapter(Context context, List<OrderInfoResp.OrderInfo> orders, int viewType) {
        this.context = context;
        this.orders = orders;
        this.inflater = LayoutInflater.from(context);
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder = null;
        if (convertView == null) {
            if (viewType == 1) {
                convertView =  inflater.inflate(
                    R.layout.layout_item_order_list_new, parent, false);
            } else if(viewType == 2) {
                convertView = inflater.inflate(R.layout.layout_item_order_list_phone, parent, false);
            }
            // Stored in the row tag so a recycled row gets the same holder back; its fields are
            // refreshed below each time.
            holder = new OrderViewHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        final OrderInfoResp.OrderInfo order = orders.get(position);
        holder.messageDesc = (TextView) convertView
                .findViewById(R.id.tv_message_des);
        holder.flagImage = (ImageView) convertView.findViewById(R.id.img_flag);
        holder.orderIdText = (TextView) convertView
                .findViewById(R.id.tv_order_id);
        holder.doctorNameText = (TextView) convertView
                .findViewById(R.id.tv_doc_name);
        holder.timeText = (TextView) convertView
                .findViewById(R.id.tv_message_time);
        // Only rows of viewType 1 get this description; viewType 2 rows keep the text from their
        // layout.
        if(viewType == 1) {
            holder.messageDesc.setText("远程看病");;
        }
        // States 1 and 2 share the same icon. Any other state shows no icon.
        holder.flagImage.setImageDrawable(null);
        // Because the image is cleared just above, states 1 to 5 each set an icon and every other
        // state leaves it empty.
        switch (order.getState()) {
            case 1: {
                holder.flagImage.setImageResource(R.drawable.icon_wenzhen_ing);
                break;
            }
            case 2: {
                holder.flagImage.setImageResource(R.drawable.icon_wenzhen_ing);
                break;
            }
            case 3: {
                holder.flagImage.setImageResource(R.drawable.icon_daipingjia);
                break;
            }
            case 4: {
                holder.flagImage
                        .setImageResource(R.drawable.icon_chaoshi_tuikuan);
                break;
            }
            case 5: {
                holder.flagImage.setImageResource(R.drawable.icon_close);
                break;
            }
        }

        // 下单时间
        holder.timeText.setText("下单时间："
                + DateUtils.normalizeDateTime(order.getCreated_at(),
                        "yyyy-MM-dd HH:mm"));
        // 医生姓名和科室
        holder.doctorNameText.setText("医生姓名："
                + order.getUser_info().getName() + " "
                + order.getUser_info().getOffice());
        holder.orderIdText.setText(order.getOrder_id());

        return convertView;
    }

    /**
     * Maps state 6 and state 8 to their own texts and all other states to the in-consultation
     * text.
     */
    private String getStateText(int state) {
        return state == 6 ? "已关闭" : state == 8 ? "已评价":"问诊中";
    }

}
