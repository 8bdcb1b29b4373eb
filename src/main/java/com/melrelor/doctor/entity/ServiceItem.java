/*
 * Serializable bean for a service record: scalar fields such as state, type, name, title and
 * price, created and updated strings, a list of Items, a list of WeekServiceInfo and a list of
 * WisdomItem. Each WeekServiceInfo pairs a week number with WeekItem entries. Items,
 * WeekServiceInfo and WeekItem are non-static inner classes, so each instance keeps a hidden
 * reference to an enclosing ServiceItem and can only be created through one.
 */
package com.melrelor.doctor.entity;

import com.melrelor.doctor.entity.DocDetailInfo.WisdomItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceItem implements Serializable {
    /**
     * Fixed serialization id for the outer class; Items and WeekServiceInfo declare their own.
     */
    private static final long serialVersionUID = 2521365517000810535L;
    private String id;
    /**
     * Declared as Object, so whatever is stored here comes back untyped and readers must cast it.
     */
    private Object content;
    private List<Items> items;
    private Integer state;
    private String user_id;
    private String updated_at;
    private String created_at;
    /**
     * Each entry groups one week's WeekItem slots.
     */
    private List<WeekServiceInfo> appoint_list;
    private Integer type;
    private String name;
    private String title;
    /**
     * Boxed Float, so null means no price was set; Items keeps its own price as a String instead.
     */
    private Float price;
    private String itemid;
    /**
     * Declared as ArrayList rather than List, so setItem_list accepts only ArrayList instances.
     */
    private ArrayList<WisdomItem> item_list;
    
    public Object getContent() {
        return content;
    }

    public String getItemid() {
		return itemid;
	}

	public ArrayList<WisdomItem> getItem_list() {
		return item_list;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public void setItem_list(ArrayList<WisdomItem> item_list) {
		this.item_list = item_list;
	}

	public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public List<Items> getItems() {
        return items;
    }

 
    public Integer getState() {
        return state;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

 

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public Integer getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public Float getPrice() {
		return price;
	}

	public List<WeekServiceInfo> getAppoint_list() {
		return appoint_list;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setAppoint_list(List<WeekServiceInfo> appoint_list) {
		this.appoint_list = appoint_list;
	}

	/**
	 * Non-static inner class: creating one needs an enclosing ServiceItem (outer.new Items()), and
	 * serializing it also writes that enclosing ServiceItem.
	 */
	public class Items implements Serializable {
        private static final long serialVersionUID = 2363329205796010849L;
        private String id;
        private Object content;
        private String price;
        private String user_id;
        private String service_id;

        public Object getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getService_id() {
            return service_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

	/**
	 * Groups one int week with its list of WeekItem slots; like Items, it is bound to an enclosing
	 * ServiceItem.
	 */
	public class WeekServiceInfo implements Serializable{
		private static final long serialVersionUID = 8729832226198306571L;
		private int week;
		private List<WeekItem> info;
		public int getWeek() {
			return week;
		}
		public List<WeekItem> getInfo() {
			return info;
		}
		public void setWeek(int week) {
			this.week = week;
		}
		public void setInfo(List<WeekItem> info) {
			this.info = info;
		}
		 
		
	}
	/**
	 * One slot within a week: a checked flag, a date string and the ints wt and store, which read
	 * false or 0 until set.
	 */
	public class WeekItem implements Serializable{
		private boolean isChecked;
	    private String date;
		private int wt;
		private int store;
		public boolean isChecked() {
			return isChecked;
		}
		public String getDate() {
			return date;
		}
		public int getWt() {
			return wt;
		}
		public int getStore() {
			return store;
		}
		public void setIsChecked(boolean isChecked) {
			this.isChecked = isChecked;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public void setWt(int wt) {
			this.wt = wt;
		}
		public void setStore(int store) {
			this.store = store;
		}
	}
	}
