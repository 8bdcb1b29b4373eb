/*
 * Holds a list of ResourceInfo records, each linking an id, an order id and a resource id, all as
 * strings, beside the BaseResp fields.
 */
package com.melrelor.doctor.entity.json;

import java.util.List;

public class EquipResourceResp extends BaseResp {
    
    private List<ResourceInfo> result;
    
    /**
     * Non-static inner class, so instances are built as reply.new ResourceInfo() and keep a
     * reference to that reply.
     */
    public class ResourceInfo {
        /** 
         * @Fields id : id
         */ 
        private String id;
        
        /** 
         * @Fields order_id : 订单id
         */ 
        private String order_id;
        
        /** 
         * @Fields resource_id : 资源id
         */ 
        private String resource_id;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getResource_id() {
            return resource_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setResource_id(String resource_id) {
            this.resource_id = resource_id;
        }
    }

    /**
     * Returns null when the reply had no result list.
     */
    public List<ResourceInfo> getResult() {
        return result;
    }

    public void setResult(List<ResourceInfo> result) {
        this.result = result;
    }
    
    
}
