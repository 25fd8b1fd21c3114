/*
 * Mutable holder for an error code and its description, both null until they are set.
 */
package com.calvilio.android.comm.ui.viewmodel;

/**
 * ViewModel 向界面发布的服务器访问结果：错误码（见 ErrorCode）及其描述
 */
public class HttpResponseResult {

    private String code;

    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
