/*
 * Lists wisdom records as rows showing the creation time, the pregnancy length and an ask button
 * labelled by status. getView reuses convertView through a WisdomViewHolder kept in its tag. All
 * ask buttons share one WisdomButtonClickListener, which finds its record through the button tag,
 * while each row body gets its own WisdomAskClickListener. Both listeners reach the context
 * through the adapter.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.doctor.entity.json.WisdomOrderListResp.WisdomInfo;
import com.melrelor.patient.R;

import java.util.List;

public class WisdomRecordAdapter extends BaseAdapter {

    /**
     * Package-private because the click listeners start activities with it.
     */
    Context context;

    private List<WisdomInfo> records;
    private LayoutInflater inflater;
    private int viewType;
    /**
     * Shared by every row's ask button; the record travels in the button tag.
     */
    private View.OnClickListener clickListener = new WisdomButtonClickListener(
            this);

    public WisdomRecordAdapter(Context context, List<WisdomInfo> records,
            int viewType) {
        this.context = context;
        this.records = records;
        this.inflater = LayoutInflater.from(context);
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WisdomViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.layout_item_wisdom_record, parent, false);
            holder = new WisdomViewHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (WisdomViewHolder) convertView.getTag();
        }
        final WisdomInfo wisdom = records.get(position);
        holder.headerImage = (ImageView) convertView.findViewById(R.id.img_header);
        holder.descText = (TextView) convertView.findViewById(R.id.tv_message_des);
        holder.timeText = (TextView) convertView.findViewById(R.id.tv_message_time);
        holder.itemLayout = convertView.findViewById(R.id.ll_item);
        // 创建时间
        holder.timeText.setText(wisdom.getCreated_at());
        // The value counts days: 45 gives 45 / 7 = 6 weeks and 45 % 7 = 3 days, so 6 weeks plus 3
        // days, while 42 gives just 6 weeks. Null or empty shows the unknown text, and a
        // non-numeric string makes parseInt throw NumberFormatException.
        String pw = wisdom.getPregnancy_week();
        if(pw != null && pw.length() > 0) {
            int all = Integer.parseInt(pw);
            int week = all / 7;
            int day = all % 7;
            
            if(day != 0) {
                holder.descText.setText("孕 " + week + "周+" + day + "天");
            } else {
                holder.descText.setText("孕 " + week + "周");
            }
        } else {
            holder.descText.setText("孕 未知周");
        }
        
        holder.askButton = (Button) convertView.findViewById(R.id.btn_ask_doc);
        // Statuses 0 to 4 each set a label; any other status leaves the button text as it is.
        switch (wisdom.getStatus()) {
        case 0:
            holder.askButton.setText("问医生");
            break;
        case 1:
            holder.askButton.setText("分析中");
            break;
        case 2:
            holder.askButton.setText("已分析");
            break;
        case 3:
        	holder.askButton.setText("待回复");
            break;
        case 4:
            holder.askButton.setText("已答复");
        }
        // The tag is reset on each bind, so a recycled button carries the record of its current
        // position.
        holder.askButton.setTag(wisdom);
        holder.askButton.setOnClickListener(clickListener);
        
        holder.itemLayout.setOnClickListener(new WisdomAskClickListener(this, wisdom));
        
        return convertView;
    }

    /**
     * Maps statuses 1 to 4 to their own texts and anything else to the closed text.
     */
    private String getStatusText(int status) {
        return status == 1 ? "已发送"
                : status == 2 ? "有接单"
                : status == 3 ? "预约成功" : status == 4 ? "医生退单" : "已关闭";
    }

}
