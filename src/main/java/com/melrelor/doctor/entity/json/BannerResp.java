package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /banner/current: the banners shown on the Home tab.
 */
public class BannerResp extends BaseResp {

	private static final long serialVersionUID = 1L;

	private List<BannerInfo> banners;

	public List<BannerInfo> getBanners() {
		return banners;
	}

	/**
	 * One banner: its picture (a resource id under /resources/), the page it opens and its name,
	 * used as that page's title.
	 */
	public static class BannerInfo implements Serializable {

		private static final long serialVersionUID = 1L;

		private String resource;
		private String url;
		private String name;

		public String getResource() {
			return resource;
		}

		public String getUrl() {
			return url;
		}

		public String getName() {
			return name;
		}
	}
}
