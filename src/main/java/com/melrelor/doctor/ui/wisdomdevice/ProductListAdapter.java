/*
 * List adapter over WisdomProductFragment.products: each row is a newly inflated
 * item_wistom_device view showing the item's title, subtitle and icon, and type-2 items get both
 * texts in line_gay_color.
 */
package com.melrelor.doctor.ui.wisdomdevice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrelor.patient.R;

class ProductListAdapter extends BaseAdapter
{
    final WisdomProductFragment fragment;
    
    ProductListAdapter(WisdomProductFragment wisdomProductFragment) {
        this.fragment = wisdomProductFragment;
    }
    
    @Override
    public int getCount() {
        // Reads the fragment's list directly, so the list must exist before the adapter is
        // attached; setupTitle builds it first.
        return fragment.products.size();
    }
    
    @Override
    public Object getItem(int position) {
        return fragment.products.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, and ProductItemClickListener looks items up by position instead.
        return 0;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // convertView is not reused, so each call inflates a new row, and the grey colour set for
        // type 2 cannot carry over to a type-1 row.
        View v = LayoutInflater.from(fragment.activity).inflate(R.layout.item_wistom_device, parent, false);
        ProductItem item = fragment.products.get(position);
        
        TextView titleText = (TextView) v.findViewById(R.id.tv_device_name);
        TextView subTtile = (TextView) v.findViewById(R.id.tv_des);
        
        titleText.setText(item.getTitle());
        subTtile.setText(item.getSubtitle());
        ImageView icon = (ImageView) v.findViewById(R.id.profile_image);
        icon.setImageResource(item.getIconRes());
        
        if (item.getType() == 2) {
            subTtile.setTextColor(fragment.getResources().getColor(R.color.line_gay_color));
            titleText.setTextColor(fragment.getResources().getColor(R.color.line_gay_color));
        }
        
        return v;
    }
    
}
