/*
 * Mutable holder for one server reply: the HTTP status code, the typed data part and an ErrorDTO
 * for failures, set together through the constructor or one by one through the setters.
 */
package com.calvilio.android.base.core.network;

import com.calvilio.android.base.core.network.dto.ErrorDTO;

/**
 * 服务器回应内容：HTTP状态码、Data域数据、错误信息
 *
 * @param <T> Data域类型
 */
public class HttpResponse<T> {

    private int status;

    private T data;

    private ErrorDTO error;

    /**
     * With this constructor the status starts at 0 and data and error at null until they are set.
     */
    public HttpResponse() {
    }

    public HttpResponse(int status, T data, ErrorDTO error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public ErrorDTO getError() {
        return error;
    }

    public void setError(ErrorDTO error) {
        this.error = error;
    }
}
