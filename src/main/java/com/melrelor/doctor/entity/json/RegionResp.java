package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * The region tree from /location/region: cities, each with its areas. The nested classes are
 * non-static inner classes, so callers build them with {@code new RegionResp().new AreaInfo()}.
 */
public class RegionResp extends BaseResp {
	private static final long serialVersionUID = 2204474925633410352L;

	private List<CityInfo> region;

	public List<CityInfo> getRegion() {
		return region;
	}

	/**
	 * A city and its areas.
	 */
	public class CityInfo implements Serializable {
		private static final long serialVersionUID = 5918338227561426017L;
		private String name;
		private List<AreaInfo> subtree;

		public String getName() {
			return name;
		}

		public List<AreaInfo> getSubtree() {
			return subtree;
		}
	}

	/**
	 * An area of a city. An empty id stands for "the whole city".
	 */
	public class AreaInfo implements Serializable {
		private static final long serialVersionUID = -3580271418815934478L;
		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
