package com.calvilio.android.base.core.network;

import java.io.IOException;

import okhttp3.Call;

/**
 * HTTP回调接口
 */
public interface HttpCallback {

    /**
     * 接收服务器接应回调
     *
     * @param call           本次服务器请求
     * @param httpResponse 服务器回应内容
     */
    void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException;

    /**
     * 接收服务器接应失败通知
     *
     * @param call 本次服务器请求
     * @param e    服务器接应失败原因
     */
    void onFailure(Call call, IOException e);
}
