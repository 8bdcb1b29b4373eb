/*
 * Holds two EquipOrderListResp.EquipRequest values, examine_request and nursing_request, beside
 * the BaseResp fields; each is null until set, so check both before use.
 */
package com.melrelor.doctor.entity.json;

public class EquipOrderDetailResp extends BaseResp {
    
    /**
     * Reuses the request type nested in EquipOrderListResp rather than declaring its own, so
     * changes there reshape this reply too.
     */
    private EquipOrderListResp.EquipRequest examine_request;
    private EquipOrderListResp.EquipRequest nursing_request;
    
    public EquipOrderListResp.EquipRequest getExamine_request() {
        return examine_request;
    }
    public EquipOrderListResp.EquipRequest getNursing_request() {
        return nursing_request;
    }
    public void setExamine_request(EquipOrderListResp.EquipRequest examine_request) {
        this.examine_request = examine_request;
    }
    public void setNursing_request(EquipOrderListResp.EquipRequest nursing_request) {
        this.nursing_request = nursing_request;
    }
}
