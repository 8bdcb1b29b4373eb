/*
 * Grid adapter that shows each FunctionItem as an icon and a name, inflating the row layout only
 * when no recycled view is given and caching its child views in a FunctionViewHolder.
 */
package com.melrelor.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

import java.util.List;

public class FunctionGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<FunctionItem> items;
    private int count = 0;

    public FunctionGridAdapter(Context context, List<FunctionItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        // The count is taken once here, so items added to the list later are not shown unless a
        // new adapter is made.
        this.count = items.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FunctionItem function = items.get(i);
        FunctionViewHolder holder;
        if (null == view) {
            holder = new FunctionViewHolder(this);
            view = inflater.inflate(R.layout.function_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.iconImageView);
            holder.name = (TextView) view.findViewById(R.id.nameTextView);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder, so only the data binding below runs for
            // it.
            holder = (FunctionViewHolder) view.getTag();
        }

        // Icon and name are set on every call, because a recycled row still shows the previous
        // item's values.
        holder.icon.setImageDrawable(function.getIcon());
        holder.name.setText(function.getName());
        return view;
    }
}
