/*
 * Turns a list of requests into rows of layout_item_appoint_order_list and reuses rows through a
 * ViewHolder kept as each row's tag. getView fills every text from the request at that position,
 * and stateText maps the numeric state to a label. The type given to the constructor affects only
 * the label in front of the answerer's name. The name line and the order-time line are hidden
 * whenever the data they need is missing.
 */
package com.melrelor.doctor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrelor.doctor.entity.json.EquipOrderListResp;
import com.melrelor.doctor.util.DateUtils;
import com.melrelor.patient.R;

import java.util.List;

/**
 * Lists equipment-check (type 0) or nursing (type 2) requests. Each row shows the request's title,
 * where it stands, the address, who answered it (doctor or nurse), the appointment time and, once
 * bought, when the order was made.
 */
public class EquipOrderListAdapter extends BaseAdapter {

    /**
     * Any type other than TYPE_CARE, including TYPE_EQUIP, gives the doctor label.
     */
    public static final int TYPE_EQUIP = 0;
    public static final int TYPE_CARE = 2;

    private Activity activity;
    private List<EquipOrderListResp.EquipRequest> requests;
    private int type;
    private LayoutInflater inflater;

    public EquipOrderListAdapter(Activity activity, List<EquipOrderListResp.EquipRequest> requests, int type) {
        this.activity = activity;
        this.requests = requests;
        this.type = type;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return requests == null ? 0 : requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the list order and do not stay with a
        // request.
        return position;
    }

    /**
     * State 4 takes the order's own status text; the others: 1 waiting for an answer, 2 answered
     * and waiting for payment, 3 paid, 6 to 8 closed.
     */
    private String stateText(EquipOrderListResp.EquipRequest request) {
        // State 5 and any unlisted value fall to default and show an empty label. State 4 with no
        // order also shows an empty label.
        switch (request.getState()) {
            case 1:
                return "等待接单";
            case 2:
                return "待支付";
            case 3:
                return "已支付";
            case 4:
                return request.getOrder() != null ? request.getOrder().getStatus_desc() : "";
            case 6:
            case 7:
            case 8:
                return "已关闭";
            default:
                return "";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated with the parent for its layout params but is not attached,
            // because ListView attaches the returned view itself.
            convertView = inflater.inflate(R.layout.layout_item_appoint_order_list, parent, false);
            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.stateText = (TextView) convertView.findViewById(R.id.tv_message_state);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_office);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_doc_name);
            holder.appointTimeText = (TextView) convertView.findViewById(R.id.tv_yy_time);
            holder.orderTimeText = (TextView) convertView.findViewById(R.id.tv_order_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The row is read from the live list, so a change to that list shows only after the
        // adapter is told to refresh.
        EquipOrderListResp.EquipRequest request = requests.get(position);
        holder.titleText.setText(request.getTitle());
        holder.stateText.setText(stateText(request));
        holder.addressText.setText(request.getAddress());

        // The answer that was picked, if any, names the doctor (equipment) or nurse (nursing).
        if (request.getResponse() != null && request.getResponse().getB_profile() != null) {
            holder.nameText.setVisibility(View.VISIBLE);
            holder.nameText.setText((type == TYPE_CARE ? "护士:" : "医生:")
                    + request.getResponse().getB_profile().getName());
        } else {
            holder.nameText.setVisibility(View.GONE);
        }

        // The prefix is always shown. Only the appointment value goes through DateUtils with the
        // minute-precision pattern.
        holder.appointTimeText.setText("预约时间:"
                + DateUtils.normalizeDateTime(request.getAppointment(), "yyyy-MM-dd HH:mm"));

        // The order time appears only once an order with a creation time exists, for example after
        // payment. Otherwise the line is hidden again on a recycled row.
        if (request.getOrder() != null && request.getOrder().getCreated_at() != null) {
            holder.orderTimeText.setVisibility(View.VISIBLE);
            holder.orderTimeText.setText(DateUtils.normalizeDateTime(request.getOrder().getCreated_at(), "yyyy-MM-dd HH:mm"));
        } else {
            holder.orderTimeText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Views of one row, kept as its tag.
     */
    static class ViewHolder {
        TextView titleText;
        TextView stateText;
        TextView addressText;
        TextView nameText;
        TextView appointTimeText;
        TextView orderTimeText;
    }
}
