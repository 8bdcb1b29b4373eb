/*
 * Reports a tapped grid cell to the fragment's callback as a face name, looked up in the
 * fragment's face list by the cell position; does nothing while no callback is set.
 */
package com.melrelor.doctor.chat;

import android.view.View;
import android.widget.AdapterView;

class FaceItemClickListener implements AdapterView.OnItemClickListener {
    final FaceFragment fragment;

    FaceItemClickListener(FaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.callback != null)
            fragment.callback.onFaceSelected(fragment.faces.get(position));
    }
}
