/*
 * Static wrappers for the address-book endpoints: list all entries, add one with POST and change
 * one with PUT. Each returns the Call so the caller can cancel it.
 */
package com.calvilio.st.comm.api;

import com.google.gson.reflect.TypeToken;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.comm.api.Param.profile.AddressParam;
import com.calvilio.st.comm.api.dto.AddressDTO;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 个人中心地址
 */
public class AddressApi {

    private AddressApi() {
    }

    public static Call getAddress(HttpCallback callback) {
        // The list is read as a GetMethodDTO envelope around an ArrayList of AddressDTO, and the
        // URL carries no page or size parameters.
        return HttpUtils.getJson(HttpConfig.getServerBaseUrl() + "/api/address-books", callback,
                new TypeToken<GetMethodDTO<ArrayList<AddressDTO>>>() {
                }.getType());
    }

    public static Call addAddress(AddressParam param, HttpCallback callback) {
        // Add and modify use the same path and differ only in HTTP method; both declare a plain
        // String as the response type.
        return HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/address-book", param, callback,
                new TypeToken<String>() {
                }.getType());
    }

    public static Call modifyAddress(AddressParam param, HttpCallback callback) {
        return HttpUtils.put(HttpConfig.getServerBaseUrl() + "/api/address-book", param, callback,
                new TypeToken<String>() {
                }.getType());
    }


}
