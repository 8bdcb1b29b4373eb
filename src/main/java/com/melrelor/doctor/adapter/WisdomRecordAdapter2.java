/*
 * Binds wisdom inquiry records to rows showing creation time, pregnancy stage and an ask button.
 * Each bind sets the button label from the inquiry status and tags the button with its record for
 * the shared button listener. It also gives the row layout a new listener bound to that record.
 * Both listeners read the adapter's package-visible context to start screens.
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

import com.melrelor.doctor.entity.json.WisdomOrderListResp;
import com.melrelor.patient.R;

import java.util.List;

public class WisdomRecordAdapter2 extends BaseAdapter
{

    Context context;
    private LayoutInflater inflater;
    private List<WisdomOrderListResp.WisdomInfo> records;
    private int type;

    /**
     * A single instance serves every row's button; the record comes from the button's tag.
     */
    private View.OnClickListener onButtonClickListener = new WisdomButtonClickListener2(this);

    public WisdomRecordAdapter2(Context context, List<WisdomOrderListResp.WisdomInfo> records, int type)
    {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    /**
     * Maps 6 to closed, 8 to rated and other values to in consultation; getView does not call it.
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
        // records must be non-null, because getCount reads its size directly.
        return records.size();
    }

    @Override
    public Object getItem(int position)
    {
        return records.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        WisdomViewHolder2 holder;

        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.layout_item_wisdom_record, parent, false);
            holder = new WisdomViewHolder2(this);
            convertView.setTag(holder);
        }
        else
        {
            holder = (WisdomViewHolder2) convertView.getTag();
        }

        WisdomOrderListResp.WisdomInfo record = records.get(position);

        holder.headerImage = (ImageView) convertView.findViewById(R.id.img_header);
        holder.timeText = (TextView) convertView.findViewById(R.id.tv_message_time);
        holder.descriptionText = (TextView) convertView.findViewById(R.id.tv_message_des);
        holder.askButton = (Button) convertView.findViewById(R.id.btn_ask_doc);
        holder.itemLayout = convertView.findViewById(R.id.ll_item);

        // Statuses 0 to 2 show ask doctor, 3 awaiting reply and 4 replied; any other status keeps
        // whatever label the view already had.
        switch (record.getSmart_inquery_status())
        {
            case 0:
                holder.askButton.setText("问医生");
                break;
            case 1:
                holder.askButton.setText("问医生");
                break;
            case 2:
                holder.askButton.setText("问医生");
                break;
            case 3:
                holder.askButton.setText("待回复");
                break;
            case 4:
                holder.askButton.setText("已回复");
                break;
        }

        holder.itemLayout.setOnClickListener(new WisdomItemClickListener(this, record));

        holder.timeText.setText(record.getCreated_at());
        String week = record.getPregnancy_week();

        // The week string holds a day count. 45 gives 45 / 7 = 6 weeks and 45 % 7 = 3 days, shown
        // as 6 weeks plus 3 days, while 42 shows just 6 weeks. A non-numeric value makes parseInt
        // throw NumberFormatException.
        if (week != null && week.length() > 0)
        {
            int tota = Integer.parseInt(week);
            int week2 = tota / 7;
            int day = tota % 7;
            if (day != 0)
            {
                holder.descriptionText.setText("孕 " + week2 + "周+" + day + "天");
            }
            else
            {
                holder.descriptionText.setText("孕 " + week2 + "周");
            }
        }
        else
        {
            // Null or empty values show the unknown-week text.
            holder.descriptionText.setText("孕 未知周");
        }

        holder.askButton.setTag(record);
        holder.askButton.setOnClickListener(onButtonClickListener);

        return convertView;
    }

}
