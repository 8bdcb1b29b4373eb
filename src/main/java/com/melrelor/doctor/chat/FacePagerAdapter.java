/*
 * Fragment pager adapter that turns a map of face groups into one FaceFragment per entry. It
 * passes the group's list and page index through the fragment's arguments and hands over the
 * callback directly. Pages are matched to entries by the map's key iteration order, and
 * mapPosition uses the same order to turn a page position back into its integer key.
 */
package com.melrelor.doctor.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Map;

public class FacePagerAdapter extends FragmentPagerAdapter implements PositionMapper {

    private Map<Integer, ArrayList<String>> faces;
    private InputCallback callback;

    public FacePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int mapPosition(int position) {
        // Example: with keys iterated as 3 then 7, position 1 maps to 7; the key's string form is
        // parsed back to an int.
        return Integer.parseInt(faces.keySet().toArray()[position].toString());
    }

    public InputCallback getCallback() {
        return callback;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public void setFaces(Map<Integer, ArrayList<String>> faces) {
        this.faces = faces;
        notifyDataSetChanged();

    }

    public Map<Integer, ArrayList<String>> getFaces() {
        return faces;
    }

    @Override
    public int getCount() {
        // Until setFaces is called the map is null and the pager has no pages.
        if (faces == null) {
            return 0;
        }
        return faces.size();
    }

    @Override
    public Fragment getItem(int i) {

        FaceFragment container = new FaceFragment();
        container.setCallback(callback);
        Bundle args = new Bundle();
        args.putInt(FaceFragment.ARG_POSITION, i);
        args.putStringArrayList(FaceFragment.ARG_FACE_DATA, faces.get(faces.keySet().toArray()[i]));
        container.setArguments(args);
        return container;
    }

}
