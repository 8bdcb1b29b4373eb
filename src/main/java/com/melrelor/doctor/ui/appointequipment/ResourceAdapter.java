/*
 * Shows the owner fragment's resourceList as a grid of images loaded from the server. Each image
 * URL is built from the base URL, the "/resources/" path and the entry's resource id. Tapping an
 * image opens it enlarged through ResourceClickListener, which builds the same URL.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.util.ImageOptions;
import com.melrelor.doctor.util.ResourceUtil;
import com.melrelor.patient.R;

public class ResourceAdapter extends BaseAdapter {
    final EquipmentOrderFragment owner;

    public ResourceAdapter(EquipmentOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public int getCount() {
        // A null list yields zero items.
        return owner.resourceList == null ? 0 : owner.resourceList.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.resourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A new view is inflated only when no recycled one is given.
            convertView = ResourceUtil.inflate(R.layout.layout_resource_quip);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_resource);
        ImageView imageView1 = (ImageView) convertView.findViewById(R.id.img_flag);
        // For example, resource id 42 loads from the base URL followed by "/resources/42".
        ImageLoader.getInstance().displayImage(ApiConfig.getBaseUrl() + "/resources/" + owner.resourceList.get(position).getResource_id(), imageView, ImageOptions.getOptions(R.drawable.icon_moren_littile_pic));
        // Each bind attaches a listener carrying the current position, so a recycled view opens
        // the right image.
        imageView.setOnClickListener(new ResourceClickListener(this, position));

        return convertView;
    }
}
