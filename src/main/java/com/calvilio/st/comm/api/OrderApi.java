/*
 * Static wrappers for orders: create one, pay for it, and list past orders newest first. Unlike
 * the other API helpers, these methods return void and discard the Call from HttpUtils, so a
 * caller cannot cancel them and sees results only through the callback.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.Param.order.CreateOrderParam;
import com.calvilio.st.comm.api.Param.order.PayOrderParam;
import com.calvilio.st.comm.api.dto.order.OrderCreation;
import com.calvilio.st.comm.api.dto.order.OrderInfo;
import com.calvilio.st.comm.api.dto.order.OrderPayment;

import java.util.ArrayList;

/**
 * 支付相关
 */

public class OrderApi {

    private OrderApi() {
    }

    public static void createOrder(CreateOrderParam param, HttpCallback callback) {
        HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/order-info", param, callback,
                OrderCreation.class);
    }

    public static void payOrder(PayOrderParam param, HttpCallback callback) {
        // Payment posts to the charge sub-path and reads an OrderPayment, which is separate from
        // the OrderCreation returned when the order is created.
        HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/order-info/charge", param, callback,
                OrderPayment.class);
    }

    public static void getOrder(int page, HttpCallback callback) {
        HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/order-infos?sort=createdDate,desc&size=" + HttpConfig.getDefaultSize() + "&page=" + page, callback,
                new TypeToken<GetMethodDTO<ArrayList<OrderInfo>>>() {
                }.getType());
    }
}
