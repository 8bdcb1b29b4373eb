/*
 * Application class that, in onCreate, publishes itself as a static instance, passes a new
 * instance of a to ApiClient, sets up the shared ImageLoader and registers PushNotifyCallback. It
 * keeps two separate object stores. readObjectFile and saveSerializable use the app's private
 * files by plain name. writeObjectFile and readCachedObject use StorageConfig.temporaryDir on
 * external storage, with the file named from the key through FileNameUtil. Fixed pick lists are
 * built on first request and kept in fields, so later callers get the same list object.
 */
package com.melrelor.doctor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.loopj.android.http.a;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.android.tpush.XGPushManager;
import com.melrelor.doctor.api.ApiClient;
import com.melrelor.doctor.base.BaseApplication;
import com.melrelor.doctor.entity.Pregnant;
import com.melrelor.doctor.entity.ServiceItem;
import com.melrelor.doctor.entity.TitleInfo;
import com.melrelor.doctor.store.AppPreferences;
import com.melrelor.doctor.util.FileNameUtil;
import com.qiniu.android.b.s;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppContext extends BaseApplication {

	/**
	 * Assigned in onCreate and never cleared, so it is null only before the application's onCreate
	 * has run; PushNotifyCallback reads it directly.
	 */
	static AppContext instance;// 单例

	/**
	 * Created on the first getUploadManager call, and that same instance is returned afterwards.
	 */
	private static s uploadManager;

	/**
	 * Static caches filled by their getters on first use; distanceItems below is the one
	 * per-instance cache.
	 */
	private static List<ServiceItem> serviceTypes;
    private static List<TitleInfo> doctorTitles;
    private static List<ServiceItem> nursingItems;
	private static List<TitleInfo> nurseTitles;
    private static List<String> sortOrders;
	private List<ServiceItem> distanceItems;

	public static Pregnant pregnantInfo;


	/* Image Cache Facility */
	public static void initImageLoader(Context context) {
		// Priority NORM_PRIORITY - 2 is 5 - 2 = 3, below normal; memory keeps one size per image;
		// disk names are MD5 hashes of the URI; the disk cache holds 10 * 1024 * 1024 = 10,485,760
		// bytes; LIFO starts the newest request first.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheSize(10 * 1024 * 1024); // 10 Mb
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoader.getInstance().init(config.build());
	}

	public static boolean hasFile(Context context, String fileName) {
		// A null context gives false instead of throwing; the name is resolved in the app's
		// private files directory, where openFileInput also reads.
		return (context != null) && context.getFileStreamPath(fileName).exists();
	}

	public static AppContext getInstance() {
		return instance;
	}

	private void initStatistics() {

		ApiClient.setHttpClient(new a());

	}

	private void initPush() {

		// Every incoming push is routed through PushNotifyCallback.handleNotify, which decides
		// whether it is shown or turned into a broadcast.
		XGPushManager.setNotifactionCallback(new PushNotifyCallback(this));

	}

	private void initReserved() {

	}

	public int getPreferenceIndex() {
		return this.getPrefs().getMsgCount2();
	}

	/**
	 * 读取对象
	 */
	public Serializable readObjectFile(Context context, String file) {
		// Returns null early when the context is null or the private file does not exist, so
		// callers must treat null as no saved object.
		if (!hasFile(context, file))
			return null;

		ObjectInputStream ois = null;
		FileInputStream ins = null;
		Serializable data = null;
		try {
			ins = context.openFileInput(file);
			ois = new ObjectInputStream(ins);
			data = (Serializable) ois.readObject();
		} catch (FileNotFoundException e) {
		} catch (Exception e) {
			e.printStackTrace();
			// 反序列化失败
			if (e instanceof InvalidClassException) {
				File f = context.getFileStreamPath(file);
				f.delete();
			}
		} finally {
			// Each stream is closed in its own try, so a null or failing first stream does not
			// stop the second from closing.
			try {
				ois.close();
			} catch (Exception e) {
			}
			try {
				ins.close();
			} catch (Exception e) {
			}
		}
		return data;
	}

	/**
	 * Writes obj to external storage for readCachedObject with the same key; failures are only
	 * printed, and the caller gets nothing to check.
	 */
	public void writeObjectFile(String file, Object obj) {
		ObjectOutputStream oos = null;

		try {
			File rootDir = new File(StorageConfig.temporaryDir);
			if (!rootDir.exists()) {
				rootDir.mkdirs();
			}
			// Same key-to-name step as readCachedObject, which is how the two methods meet on one
			// file; temporaryDir already ends with a separator, so plain concatenation forms the
			// path.
			String keyMd5 = FileNameUtil.toFileName(file);
			String sdCardPath = StorageConfig.temporaryDir + keyMd5;
			oos = new ObjectOutputStream(new FileOutputStream(sdCardPath));
			oos.writeObject(obj);
			oos.flush();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null)
					oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存对象
	 */
	public boolean saveSerializable(Context context, Serializable ser, String file) {
		FileOutputStream fos = null;
		ObjectOutputStream oos = null;
		boolean result = false;
		try {
			// MODE_PRIVATE replaces any file of that name; result turns true only after
			// writeObject and flush both succeed, and readObjectFile can read it back.
			fos = context.openFileOutput(file, Context.MODE_PRIVATE);
			oos = new ObjectOutputStream(fos);
			oos.writeObject(ser);
			oos.flush();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				oos.close();
			} catch (Exception e) {
			}
			try {
				fos.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 判断指定包名的应用是否已安装
	 */
	public boolean isPackageInstalled(String packagename) {
		PackageManager pm = this.getPackageManager();
		// Flags 0 lists every package visible to the app; names are then matched by exact string,
		// and a null list yields false.
		List<PackageInfo> aPackageInfoList = pm.getInstalledPackages(0);
		List<String> aApp = new ArrayList<String>();
		if (aPackageInfoList != null) {
			for (int i = 0; i < aPackageInfoList.size(); i++) {
				aApp.add(aPackageInfoList.get(i).packageName);
			}
		}
		return aApp.contains(packagename);
	}

	public AppPreferences getPrefs() {
		return AppPreferences.getInstance(this);
	}

	/**
	 * Reads the external file writeObjectFile uses for this key; a missing folder or file, a read
	 * error or an unknown class all return null silently.
	 */
	public Object readCachedObject(String key) {
		Object result = null;

		File appCacheDir = new File(StorageConfig.temporaryDir);
		if (appCacheDir.exists()) {
			String keyMd5 = FileNameUtil.toFileName(key);
			String sdCardPath = StorageConfig.temporaryDir + keyMd5;
			FileInputStream fileStream = null;
			ObjectInputStream objStream = null;
			try {

				fileStream = new FileInputStream(sdCardPath);
				objStream = new ObjectInputStream(fileStream);
				result = objStream.readObject();
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} catch (ClassNotFoundException e) {
			} finally {
				try {
					if (objStream != null)
						objStream.close();
				} catch (IOException e) {
				}
				try {
					if (fileStream != null)
						fileStream.close();
				} catch (IOException e) {
				}
			}
		}

		return result;
	}

	public s getUploadManager() {
		if (uploadManager == null) {
			uploadManager = new s();
		}
		return uploadManager;
	}

	/**
	 * 是否已经存在token
	 *
	 * @return true 存在 false 没有
	 */
	public boolean hasToken() {
		String token = this.getPrefs().getAccessToken();
		// Whitespace-only tokens count as absent: "  " trims to length 0, so the result is false.
		if (null != token && token.trim().length() >= 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 清除登录用户信息
	 */
	public void clearLoginInfo() {
		// Values are set to empty strings rather than removed, which is enough for hasToken to
		// report false.
		this.getPrefs().setAccessToken("");
		this.getPrefs().setUkey("");
		this.getPrefs().setPhone("");
	}

	public List<ServiceItem> getServiceTypes(){

		if (serviceTypes == null){
			serviceTypes =  new ArrayList<ServiceItem>();
			ServiceItem allItem = new ServiceItem();
			// Only the first entry has a null id; the rest carry ids "1" to "3" in list order.
			allItem.setId(null);
			allItem.setTitle("全部服务");
			serviceTypes.add(allItem);

			ServiceItem netItem = new ServiceItem();
			netItem.setId("1");
			netItem.setTitle("网络问诊");
			serviceTypes.add(netItem);

			ServiceItem phoneItem = new ServiceItem();
			phoneItem.setId("2");
			phoneItem.setTitle("电话问诊");
			serviceTypes.add(phoneItem);

			ServiceItem planItem = new ServiceItem();
			planItem.setId("3");
			planItem.setTitle("预约加号");
			serviceTypes.add(planItem);
		}

		return serviceTypes ;
	}

	public List<String> getSortOrders() {

		if (sortOrders == null) {

			sortOrders = new ArrayList<String>();
			// Explicit positions fix the order: index 0 is nearest first, index 1 farthest first.
			sortOrders.add(0,"由近到远");
			sortOrders.add(1,"由远到近");

		}

		return sortOrders;
	}

	public List<ServiceItem> getDistanceItems(){

		if (distanceItems == null){

			distanceItems = new ArrayList<ServiceItem>();

			ServiceItem allItem = new ServiceItem();
			allItem.setId("1");
			allItem.setTitle("不限");
			distanceItems.add(allItem);

			ServiceItem twoItem = new ServiceItem();
			// Ids are distances in meters matching the titles, e.g. "2000" for under 2 km; the
			// unlimited entry uses "1".
			twoItem.setId("2000");
			twoItem.setTitle("小于2公里");
			distanceItems.add(twoItem);

			ServiceItem fiveItem = new ServiceItem();
			fiveItem.setId("5000");
			fiveItem.setTitle("小于5公里");
			distanceItems.add(fiveItem);

			ServiceItem tenItem = new ServiceItem();
			tenItem.setId("10000");
			tenItem.setTitle("小于10公里");
			distanceItems.add(tenItem);

		}

		return distanceItems;
	}

    public List<TitleInfo> getDoctorTitles(){

        if (doctorTitles == null){
            doctorTitles = new ArrayList<TitleInfo>();

            TitleInfo t1 = new TitleInfo();
            t1.setId(1);
            t1.setName("住院医师");
            doctorTitles.add(t1);

            TitleInfo t2 = new TitleInfo();
            t2.setId(2);
            t2.setName("主治医师");
            doctorTitles.add(t2);

            TitleInfo t3 = new TitleInfo();
            t3.setId(3);
            t3.setName("副主任医师");
            doctorTitles.add(t3);

            TitleInfo t4 = new TitleInfo();
            t4.setId(4);
            t4.setName("主任医师");
            doctorTitles.add(t4);

        }

        return doctorTitles;
    }

    public List<ServiceItem> getNursingItems() {

        if (nursingItems == null) {

            nursingItems = new ArrayList<ServiceItem>();
            ServiceItem zhenItem = new ServiceItem();
            // Ids run 6, 7, 5, 8 in list order, so position and id differ.
            zhenItem.setId("6");
            zhenItem.setTitle("打针");
            nursingItems.add(zhenItem);

            ServiceItem guanItem = new ServiceItem();
            guanItem.setId("7");
            guanItem.setTitle("下管");
            nursingItems.add(guanItem);

            ServiceItem shuItem = new ServiceItem();
            shuItem.setId("5");
            shuItem.setTitle("输液");
            nursingItems.add(shuItem);

            ServiceItem sheItem = new ServiceItem();
            sheItem.setId("8");
            sheItem.setTitle("褥疮护理");
            nursingItems.add(sheItem);

        }

        return nursingItems;
    }

	public List<TitleInfo> getNurseTitles(){

		// Unlike the other getters this rebuilds on every call: an existing list is cleared and
		// refilled with the same five titles, ids 1 to 5, so caller edits are lost and earlier
		// references see the refill.
		if (nurseTitles == null) {

			nurseTitles = new ArrayList<TitleInfo>();

		} else {

			nurseTitles.clear();

		}


		TitleInfo t1 = new TitleInfo();
		t1.setId(1);
		t1.setName("护士");
		nurseTitles.add(t1);

		TitleInfo t2 = new TitleInfo();
		t2.setId(2);
		t2.setName("护师");
		nurseTitles.add(t2);

		TitleInfo t3 = new TitleInfo();
		t3.setId(3);
		t3.setName("主管护师");
		nurseTitles.add(t3);

		TitleInfo t4 = new TitleInfo();
		t4.setId(4);
		t4.setName("副主任护师");
		nurseTitles.add(t4);

		TitleInfo t5 = new TitleInfo();
		t5.setId(5);
		t5.setName("主任护师");
		nurseTitles.add(t5);

		return nurseTitles;
	}

	public PackageInfo getPackageInfo2() {
		PackageInfo result = null;
		try {
			// Never returns null: if the lookup fails, an empty PackageInfo with default fields,
			// such as a null versionName, is returned.
			result = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		if (result == null) {
			result = new PackageInfo();
		}
		return result;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the init steps, so getInstance already works while they run.
		instance = this;
		initStatistics();
		initImageLoader(this);
		initPush();
	}
}
