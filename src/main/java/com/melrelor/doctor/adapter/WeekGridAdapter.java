/*
 * Binds one page of WeekItem slots into a grid. A checked slot shows a visible, checked box, and a
 * slot with stock gets an availability label. A tap on a slot's text goes through a
 * WeekItemClickListener to the OnWeekItemSelectedListener passed in, which WeekPagerAdapter
 * supplies for each page along with the page index.
 */
package com.melrelor.doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melrelor.doctor.entity.ServiceItem.WeekItem;
import com.melrelor.patient.R;

import java.util.List;

public class WeekGridAdapter extends BaseAdapter {
    /**
     * The pager page this grid belongs to, as given by WeekPagerAdapter.
     */
    private int pageIndex;
    private Context context;
    private List<WeekItem> items;
    /**
     * Package-private so WeekItemClickListener can reach it.
     */
    OnWeekItemSelectedListener listener;

    public WeekGridAdapter(Context context, List<WeekItem> items,
            int pageIndex,OnWeekItemSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.pageIndex = pageIndex;
        this.listener = listener;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.layout_item_plus_select_doctor_grid, null);
            TextView fresh = (TextView) convertView.findViewById(R.id.tv_item_grid);
            // The layout's own text is saved in the tag only when the row is first inflated. A
            // recycled row can therefore still go back to that text after it has shown the stock
            // label.
            fresh.setTag(fresh.getText());
        }
        WeekItem item = items.get(position);
        CheckBox ck = (CheckBox) convertView
                .findViewById(R.id.ck_checed);
        // The box is shown only for checked items, so unchecked slots display no box at all.
        if (item.isChecked()) {
            ck.setVisibility(View.VISIBLE);
            ck.setChecked(true);
        } else {
            ck.setVisibility(View.GONE);
            ck.setChecked(false);
        }
        int store = item.getStore();
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_grid);
        // "可约" is set only when stock is positive. Otherwise the text goes back to the layout's
        // own text.
        if(store > 0) {
        	tv.setText("可约");
        } else {
        	tv.setText((CharSequence) tv.getTag());
        }
        // Each bind creates a new listener holding the item at this position.
        tv.setOnClickListener(new WeekItemClickListener(this,item));
        return convertView;
    }
}
