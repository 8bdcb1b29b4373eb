/*
 * Models an equipment response list: each EquipResponseInfo pairs appointment, order and request
 * ids with two DocDetailInfo.DocInfo profiles, an availability state with a reason, a checked flag
 * and an EquipItem. That EquipItem in turn wraps an EquipmentListResp.EquipItem with price, node,
 * content and a profile. Both nested types are non-static inner classes, so each instance is bound
 * to one enclosing EquipResponseResp and serializing it writes that reply too. Primitive fields
 * read 0 or false when absent; object fields read null.
 */
package com.melrelor.doctor.entity.json;

import com.melrelor.doctor.entity.DocDetailInfo;

import java.io.Serializable;
import java.util.List;

public class EquipResponseResp extends BaseResp {
    
    /**
     * Null until set, so check it before iterating.
     */
    private List<EquipResponseInfo> data;

    public class EquipResponseInfo implements Serializable{
        /**
         * A fixed id keeps serialized EquipResponseInfo objects loadable while the field set stays
         * compatible; changing it breaks that.
         */
        private static final long serialVersionUID = 6120905194505115267L;
        /** 
         * @Fields appointment : 预约时间
         */ 
        private String appointment;
        
        /** 
         * @Fields b_profile : 到家护士个人信息
         */ 
        private DocDetailInfo.DocInfo b_profile;
        
        /** 
         * @Fields cid : cid
         */ 
        private String cid;
        
        /** 
         * @Fields desc : 描述
         */ 
        private String desc;
        
        /** 
         * @Fields title : 标题
         */ 
        private String title;
        
        /** 
         * @Fields id : id
         */ 
        private String id;
        
        /** 
         * @Fields order_id : 订单id
         */ 
        private String order_id;
        
        /** 
         * @Fields profile : 个人信息
         */ 
        private DocDetailInfo.DocInfo profile;
        
        /** 
         * @Fields request_id : 请求id
         */ 
        private String request_id;
        
        /** 
         * @Fields bid : 护士bid
         */ 
        private String bid;
        
        /** 
         * @Fields 推荐状态，2-管理员给的机器推荐
         */ 
        private String confirmed;
        
        /** 
         * @Fields stata : 资源状态，1-可用，2-暂不可用
         */ 
        private int state;
        
        /** 
         * @Fields reason : 资源状态原因
         */ 
        private String reason;
        
        /** 
         * @Fields item : 资源
         */ 
        private EquipItem item;
        
        /** 
         * @Fields isChecked : 是否已下单
         */ 
        private boolean isChecked;
        

        public String getAppointment() {
            return appointment;
        }

        public String getCid() {
            return cid;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        /**
         * profile and b_profile are separate fields of the same type; reading one never falls back
         * to the other.
         */
        public DocDetailInfo.DocInfo getProfile() {
            return profile;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setProfile(DocDetailInfo.DocInfo profile) {
            this.profile = profile;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public DocDetailInfo.DocInfo getB_profile() {
            return b_profile;
        }

        public void setB_profile(DocDetailInfo.DocInfo b_profile) {
            this.b_profile = b_profile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        /**
         * An absent state reads 0, which is neither of the two codes in the field comment, so a
         * check against 1 and a check against 2 can both fail.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * reason is a free string with no link to state enforced here; it may be null even when
         * state is 2.
         */
        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public EquipItem getItem() {
            return item;
        }

        public void setItem(EquipItem item) {
            this.item = item;
        }

        /**
         * Defaults to false and changes only through setIsChecked; nothing in this class ties it
         * to order_id.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        /**
         * confirmed is a String, so the code in its field comment must be compared as the text
         * "2", not as an int.
         */
        public String getConfirmed() {
            return confirmed;
        }

        public void setConfirmed(String confirmed) {
            this.confirmed = confirmed;
        }
        
    }
    
    /**
     * Distinct from EquipmentListResp.EquipItem, which it holds in equipment_info; both share the
     * simple name, so qualify it wherever both are in scope.
     */
    public class EquipItem implements Serializable{
        private static final long serialVersionUID = 8742525889119638669L;
        /** 
         * @Fields id : id
         */ 
        private String id;
        
        /** 
         * @Fields service_id : 资源id
         */ 
        private String service_id;
        
        /** 
         * @Fields user_id : 管理员id
         */ 
        private int user_id;
        
        /** 
         * @Fields node : 节点
         */ 
        private String node;
        
        /** 
         * @Fields price : 价格
         */ 
        private String price;
        
        /** 
         * @Fields content : 说明
         */ 
        private Object content;
        
        /** 
         * @Fields equipment_info : 设备
         */ 
        private EquipmentListResp.EquipItem equipment_info;
        
        /** 
         * @Fields bprofile : 管理员信息
         */ 
        private DocDetailInfo.DocInfo bprofile;
        
        /** 
         * @Fields state : 状态 0-无效，1-有效
         */ 
        private int state;

        public String getId() {
            return id;
        }

        public String getService_id() {
            return service_id;
        }

        /**
         * user_id is the only numeric id here; id and service_id are Strings, so match them with
         * equals, not ==.
         */
        public int getUser_id() {
            return user_id;
        }

        public String getNode() {
            return node;
        }

        /**
         * Price is text; parse it before doing arithmetic, and Double.parseDouble throws on a null
         * or non-numeric value.
         */
        public String getPrice() {
            return price;
        }

        /**
         * content is typed Object and holds any value set, so check its runtime type with
         * instanceof before casting, or a ClassCastException follows.
         */
        public Object getContent() {
            return content;
        }

        public EquipmentListResp.EquipItem getEquipment_info() {
            return equipment_info;
        }

        public DocDetailInfo.DocInfo getBprofile() {
            return bprofile;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setEquipment_info(EquipmentListResp.EquipItem equipment_info) {
            this.equipment_info = equipment_info;
        }

        public void setBprofile(DocDetailInfo.DocInfo bprofile) {
            this.bprofile = bprofile;
        }

        /**
         * An absent state reads 0, the value the field comment gives for invalid, so an item
         * missing this field looks invalid.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public List<EquipResponseInfo> getData() {
        return data;
    }

    public void setData(List<EquipResponseInfo> data) {
        this.data = data;
    }

}
