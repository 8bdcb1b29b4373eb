/*
 * Album screen: initViews loads image buckets from ImageHelper, decodes a shared placeholder
 * bitmap, and shows the buckets in a grid whose clicks go to BucketItemClickListener. initData
 * does nothing, and the page name is null.
 */
package com.melrelor.doctor.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;

import com.melrelor.doctor.base.BaseActivity;
import com.melrelor.patient.R;

import java.util.List;

public class TestPicActivity extends BaseActivity {
    public static final String IMAGE_LIST_EXTRA = "imagelist";
    /**
     * Static, so it is shared by every instance and replaced on each initViews call.
     */
    public static Bitmap placeholderBitmap;

    ImageHelper imageHelper;
    List<ImageBucket> buckets;
    BucketAdapter adapter;
    GridView gridView;

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupTitle() {
        setTitle("相册");
    }

    @Override
    public int getLayoutId() {
        return R.layout.photo_activity_image_bucket;
    }

    @Override
    public void initViews() {
        imageHelper = ImageHelper.getInstance();
        imageHelper.init(getApplicationContext());
        buckets = imageHelper.getBuckets(false);
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);

        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new BucketAdapter(this, buckets);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new BucketItemClickListener(this));
    }

}
