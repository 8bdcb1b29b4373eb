package com.melrelor.doctor.entity.json;

import java.io.Serializable;
import java.util.List;

/**
 * One page of equipment-check or nursing requests (S /c/examine/request/list,
 * S /c/nursing/request/list). A null next_page_url marks the last page.
 */
public class EquipOrderListResp extends BaseResp {

    private static final long serialVersionUID = 5362179082147723658L;

    private List<EquipRequest> data;

    private String next_page_url;

    public List<EquipRequest> getData() {
        return data;
    }

    public String getNext_page_url() {
        return next_page_url;
    }

    /**
     * One request: what was asked for (title, appointment time, address), where it stands (state),
     * the chosen response and, once bought, its order. Non-static inner class: callers write
     * new EquipOrderListResp().new EquipRequest().
     */
    public class EquipRequest implements Serializable {
        private static final long serialVersionUID = -3158862705296472931L;

        private String id;

        private String order_id;

        private String title;

        private String appointment;

        private String address;

        /**
         * Where the request stands; the order screens pick their page from it, and from the
         * order's status when it is 4.
         */
        private int state;

        private EquipResponseResp.EquipResponseInfo response;

        private OrderInfoResp.OrderInfo order;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getTitle() {
            return title;
        }

        public String getAppointment() {
            return appointment;
        }

        public String getAddress() {
            return address;
        }

        public int getState() {
            return state;
        }

        public EquipResponseResp.EquipResponseInfo getResponse() {
            return response;
        }

        public OrderInfoResp.OrderInfo getOrder() {
            return order;
        }
    }
}
