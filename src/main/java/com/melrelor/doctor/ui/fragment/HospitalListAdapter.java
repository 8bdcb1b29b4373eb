/*
 * Adapts FragmentIndex's recommended-hospital list to rows of layout_item_index_hospital. Each row
 * keeps a HospitalViewHolder in its tag. getView fills in the name, level and description, and
 * loads the portrait from the server's resources path through the shared ImageLoader, using
 * display options built from icon_hospital.
 */
package com.melrelor.doctor.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.entity.HospitalInfo;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.List;

class HospitalListAdapter extends BaseAdapter {
    final FragmentIndex fragment;
    private Context context;
    private List<HospitalInfo> hospitals;
    private LayoutInflater inflater;

    public HospitalListAdapter(FragmentIndex fragment, Context context, List hospitals) {
        this.fragment = fragment;
        this.context = context;
        this.hospitals = hospitals;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be created before any data exists.
        return hospitals == null ? 0 : hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HospitalViewHolder viewHolder;
        // A recycled row already carries its holder in the tag; only a fresh inflate creates and
        // attaches a new holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_index_hospital, parent, false);
            viewHolder = new HospitalViewHolder(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HospitalViewHolder) convertView.getTag();
        }
        HospitalInfo info = hospitals.get(position);
        viewHolder.portraitView = (ImageView) convertView.findViewById(R.id.profile_image);
        viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_hospital);
        viewHolder.levelView = (TextView) convertView.findViewById(R.id.tv_hospital_level);
        viewHolder.desView = (TextView) convertView.findViewById(R.id.tv_hospital_des);
        viewHolder.nameView.setText(info.getName());
        // Concatenating with an empty string makes the level into text, so setText is always given
        // a string.
        viewHolder.levelView.setText(info.getLevel() + "");
        viewHolder.desView.setText(info.getDescription());
        // For example, portrait "h1.png" loads from the base URL plus "/resources/h1.png".
        String portraitUrl = ApiConfig.getBaseUrl() + "/resources/" + info.getHsp_portrait();
        ImageLoader.getInstance().displayImage(portraitUrl, viewHolder.portraitView, ImageOptions.getOptions(R.drawable.icon_hospital));
        return convertView;
    }

}
