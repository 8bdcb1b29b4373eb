/*
 * Fragment that shows one group of face names as a ViewPager of 4-column grids, twelve faces per
 * page, with a row of dot indicators. onCreate reads the group from its arguments. onCreateView
 * builds one GridView and one dot per page and fills the pageViews and pointViews lists, which
 * FacePageAdapter and FacePageChangeListener then read. Taps on a grid go through
 * FaceItemClickListener to the callback that the creating adapter sets.
 */
package com.melrelor.doctor.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class FaceFragment extends Fragment {
    public static final String ARG_POSITION = "position";
    public static final String ARG_FACE_DATA = "ARG_FACE_DATA";

    /**
     * Set by FacePagerAdapter before the fragment is added; FaceItemClickListener skips the call
     * while it is null.
     */
    InputCallback callback;
    private int position;
    Activity activity;
    List<View> pageViews;
    List<ImageView> pointViews;
    private ViewPager viewPager;
    private LinearLayout pointLayout;

    List<String> faces;

    public InputCallback getCallback() {
        return callback;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = getActivity();
        // Both values come from the bundle that FacePagerAdapter.getItem attaches, so arguments
        // must be set before onCreate runs.
        position = getArguments().getInt(ARG_POSITION);
        faces = getArguments().getStringArrayList(ARG_FACE_DATA);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The lists are rebuilt on every view creation, so pages and dots stay one-to-one and in
        // page order.
        pageViews = new ArrayList<View>();
        pointViews = new ArrayList<ImageView>();

        View outerView = inflater.inflate(R.layout.face_fragment, null);
        viewPager = (ViewPager) outerView.findViewById(R.id.faceViewPager);
        pointLayout = (LinearLayout) outerView.findViewById(R.id.pagePointLayout);
        // Ceiling of size / 12: 25 faces gives 2 remainder 1, so 3 pages; 24 gives exactly 2; an
        // empty list gives no pages and no dots.
        int totalPage = (faces.size() % 12 == 0 ? faces.size() / 12 : faces.size() / 12 + 1);
        for (int i = 0; i < totalPage; i++) {

            GridView gridView = new GridView(activity);
            // Page i covers indices i*12 up to the smaller of (i+1)*12 and the list size, so with
            // 25 faces the third page holds only index 24; subList gives a view over the
            // fragment's list.
            FaceGridAdapter adapter = new FaceGridAdapter(activity, faces.subList(i * 12, (i + 1) * 12 > faces.size() ? faces.size() : (i + 1) * 12));
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new FaceItemClickListener(this));
            gridView.setNumColumns(4);
            gridView.setBackgroundColor(0);
            gridView.setHorizontalSpacing(1);
            gridView.setVerticalSpacing(1);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0);
            gridView.setPadding(5, 0, 5, 0);
            gridView.setSelector(new ColorDrawable(0));
            gridView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            gridView.setGravity(Gravity.CENTER);
            pageViews.add(gridView);

            ImageView imageView = new ImageView(activity);
            imageView.setBackgroundResource(R.drawable.point_normal);

            // Each dot is an 8 by 8 pixel view with 10 pixels of margin on either side; the first
            // dot starts selected to match the pager's initial page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.width = 8;
            params.height = 8;

            pointLayout.addView(imageView, params);
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.point_selected);
            }
            pointViews.add(imageView);
        }

        // The adapter and the page listener both hold this fragment, and the listener reads
        // pointViews to move the highlight.
        FacePageAdapter pagerAdapter = new FacePageAdapter(this, pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new FacePageChangeListener(this));

        return outerView;
    }

}
