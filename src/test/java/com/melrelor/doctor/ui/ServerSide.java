package com.melrelor.doctor.ui;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melrelor.doctor.StandIn;
import com.melrelor.doctor.entity.json.OrderInfoResp;


/**
 * Test support for the doctors tests: what happened before the screen under test, done on the
 * stand-in server with the signed-in user's token (orders bought and paid, comments written),
 * and an order as the app's order lists hand it on.
 */
final class ServerSide {

    private ServerSide() {
    }

    /** Sends a JSON body to the server as the signed-in user; fails unless the answer's code is 0. */
    static JsonObject call(String path, String json) {
        return StandIn.call(path, json);
    }

    /** Buys a service item (net inquiry, phone, ...) and has Alipay report it paid; returns the order number. */
    static String paidOrder(String itemId) {
        String orderNo = call("/c/order/commit/" + itemId, "{\"item_id\":\"" + itemId + "\"}").get("order_id").getAsString();
        StandIn.server().notifyPaid(orderNo);
        return orderNo;
    }

    /** A paid nursing-care order: request, a nurse's answer for the item, the order for it; returns the order number. */
    static String paidCareOrder(String itemId, int careType) {
        String request = call("/c/nursing/request", "{\"item_ids\":[\"" + itemId + "\"],\"service_id\":" + careType
                + ",\"appointment\":\"2030-01-02 09:00\",\"address\":\"东城区1号\"}").get("id").getAsString();
        JsonObject answer = call("/c/nursing/request/" + request + "/response", "{}").getAsJsonArray("data").get(0).getAsJsonObject();
        String data = "{\\\"request_id\\\":\\\"" + request + "\\\",\\\"response_id\\\":\\\"" + answer.get("id").getAsString() + "\\\"}";
        String orderNo = call("/c/order/commit/" + itemId, "{\"item_id\":\"" + itemId + "\",\"service_data\":\"" + data + "\"}")
                .get("order_id").getAsString();
        StandIn.server().notifyPaid(orderNo);
        return orderNo;
    }

    /** The order as the app's lists parse it (OrderInfoResp.OrderInfo), from the server's current state. */
    static OrderInfoResp.OrderInfo orderInfo(String orderNo) {
        JsonObject list = new JsonObject();
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        data.add(StandIn.server().order(orderNo));
        list.add("data", data);
        return new Gson().fromJson(list, OrderInfoResp.class).getData().get(0);
    }
}
