/*
 * Full-screen pager over images copied from ImageStore's static bitmap and path lists at creation.
 * Each bitmap becomes one black-backed ImageView page. Exit, delete, confirm and page changes are
 * handled by helper listeners that receive this activity, and the starting page comes from the
 * intent's ID extra, defaulting to 0.
 */
package com.melrelor.doctor.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrelor.patient.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {

	ViewPager viewPager;
	RelativeLayout rootLayout;
	ImagePagerAdapter pagerAdapter;

	/**
	 * Created lazily by addPageView; it stays null when ImageStore holds no bitmaps, and that null
	 * goes to the adapter.
	 */
	ArrayList<View> pageViews = null;
	/**
	 * These are separate lists filled by copying ImageStore's entries, so adding or removing here
	 * does not change ImageStore's lists.
	 */
	public List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	public List<String> paths = new ArrayList<String>();
	public List<String> captions = new ArrayList<String>();
	public int selectedPosition;
	
	int pageIndex;

	private void addPageView(Bitmap bitmap) {
		if (pageViews == null) {
			pageViews = new ArrayList<View>();
		}
		ImageView imageView = new ImageView(this);
		// 0xff000000 is opaque black in ARGB, while the root layout behind uses 0x70000000, a
		// partly transparent black.
		imageView.setBackgroundColor(0xff000000);
		imageView.setImageBitmap(bitmap);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT
				, ViewGroup.LayoutParams.FILL_PARENT));
		pageViews.add(imageView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.photo_activity_photo);
		rootLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		rootLayout.setBackgroundColor(0x70000000);

		//获取bitmap列表
		for (int i = 0; i < ImageStore.bitmaps.size(); i++) {
			bitmaps.add(ImageStore.bitmaps.get(i));
		}
		
		//获取地址列表
		for (int i = 0; i < ImageStore.paths.size(); i++) {
			paths.add(ImageStore.paths.get(i));
		}

		selectedPosition = ImageStore.selectedPosition;

		Button exit = (Button) findViewById(R.id.photo_bt_exit);
		exit.setOnClickListener(new BackClickListener(this));
		//删除按钮的实现
		Button del = (Button) findViewById(R.id.photo_bt_del);
		del.setOnClickListener(new DeleteClickListener(this));
		Button enter = (Button) findViewById(R.id.photo_bt_enter);
		enter.setOnClickListener(new ConfirmClickListener2(this));

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setOnPageChangeListener(pageChangeListener);

		// Pages are built in bitmap order, so page i shows bitmaps.get(i).
		for (int i = 0; i < bitmaps.size(); i++) {
			addPageView(bitmaps.get(i));
		}

		pagerAdapter = new ImagePagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);

		Intent intent = getIntent();
		int id = intent.getIntExtra("ID", 0);
		viewPager.setCurrentItem(id);

	}

	/**
	 * Field initialisers run before onCreate, so this listener already exists when onCreate
	 * installs it.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(
			this);

}
