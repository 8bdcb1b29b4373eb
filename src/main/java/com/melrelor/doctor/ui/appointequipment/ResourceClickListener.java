/*
 * Opens ZoomActivity for the tapped resource image and passes, as the "path" extra, the same
 * server URL that ResourceAdapter loaded, so the full view shows the grid's image.
 */
package com.melrelor.doctor.ui.appointequipment;

import android.content.Intent;
import android.view.View;

import com.melrelor.doctor.api.ApiConfig;
import com.melrelor.doctor.ui.ZoomActivity;

class ResourceClickListener implements View.OnClickListener {
    final ResourceAdapter adapter;
    final int position;

    ResourceClickListener(ResourceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.owner.activity, ZoomActivity.class);
        intent.putExtra("path", ApiConfig.getBaseUrl() + "/resources/" + adapter.owner.resourceList.get(position).getResource_id());
        adapter.owner.activity.startActivity(intent);
    }
}
