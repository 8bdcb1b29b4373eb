/*
 * Grid adapter that shows each face name as an image, resolving the name to a drawable resource in
 * the app's package at bind time and recycling rows through FaceViewHolder.
 */
package com.melrelor.doctor.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.melrelor.patient.R;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> faces;
    private int count = 0;

    public FaceGridAdapter(Context context, List<String> faces) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.faces = faces;
        // The count is fixed here, so later changes to the list are not reflected in getCount.
        this.count = faces.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int i) {
        return faces.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String name = faces.get(i);
        FaceViewHolder holder;
        if (null == view) {
            holder = new FaceViewHolder(this);
            view = inflater.inflate(R.layout.face_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.itemImage);
            view.setTag(holder);
        } else {
            // A recycled row carries its holder as the tag, so the image view is looked up only
            // once per inflated row.
            holder = (FaceViewHolder) view.getTag();
        }
        // getIdentifier returns 0 when no drawable carries that name.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        holder.imageView.setImageResource(id);

        return view;
    }
}
