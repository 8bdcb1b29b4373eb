package com.melrelor.doctor.ui.healthfiles;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.patient.R;

import java.util.List;

/**
 * Picture grid of one record (a medical record or a device-check result). The pictures are keys
 * served at /resources/<key>. With a selection list each picture gets a checkbox that adds its key
 * to that list, up to maxCount keys.
 */
class CasePictureAdapter extends BaseAdapter {

    final Activity activity;
    final List<String> pictures;
    /**
     * The owner's selected keys; null when pictures are only shown.
     */
    final List<String> selected;
    final int maxCount;

    CasePictureAdapter(Activity activity, List<String> pictures, List<String> selected, int maxCount) {
        this.activity = activity;
        this.pictures = pictures;
        this.selected = selected;
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_gridview_case_image,
                    parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_case_img);
        convertView.findViewById(R.id.img_close).setVisibility(View.GONE);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.iv_checked);
        String key = pictures.get(position);
        ImageLoader.getInstance().displayImage(
                ApiConfig.getBaseUrl() + String.format("/resources/%s", key),
                imageView, ImageOptions.getDisplayOptions());
        if (selected == null) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            // The old listener is removed first, so setting the state of a recycled cell does
            // not count as a user choice.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(selected.contains(key));
            checkBox.setOnCheckedChangeListener(new PictureCheckListener(this, key));
        }
        return convertView;
    }
}
