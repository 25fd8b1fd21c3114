/*
 * Static GET wrappers for shop data on the server base URL, each returning the Call; the list
 * endpoints differ in who controls paging.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.dto.GoodsDTO;
import com.calvilio.st.comm.api.dto.WalletDTO;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 商店
 */
public class ShopApi {

    private ShopApi() {
    }

    /**
     * 获取商品
     */
    public static Call getGoods(HttpCallback callback) {
        // Goods are fetched as a single page of up to 512 items in the GetMethodDTO envelope.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/goods?page=0&size=512", callback,
                new TypeToken<GetMethodDTO<ArrayList<GoodsDTO>>>() {
                }.getType());
    }

    /**
     * 获取乐币记录
     */
    public static Call getCoinRecords(int page, int size, HttpCallback callback) {
        // This is the only method here where the caller picks both page and size. The response
        // type is plain Object, so no DTO shape is imposed.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/coin/records?page=" + page + "&size=" + size, callback, Object.class);
    }

    /**
     * 获取钱包
     */
    public static Call getWallet(HttpCallback callback) {
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/wallet/current", callback, new TypeToken<WalletDTO>() {
        }.getType());
    }

    /**
     * 根据课程ID获取已购买的课程
     */
    public static Call getPaidCourses(String courseId, HttpCallback callback) {
        // Reads a single GoodsDTO for the given course id rather than a list.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/goods/course?courseId=" + courseId, callback, new TypeToken<GoodsDTO>() {
        }.getType());
    }

}
