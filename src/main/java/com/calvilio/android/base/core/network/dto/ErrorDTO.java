/*
 * Immutable pair of an error code string and its description, both fixed at construction and null
 * if passed as null.
 */
package com.calvilio.android.base.core.network.dto;

/**
 * 错误信息：错误码（见 ErrorCode）及其描述。400/403 的回应正文也按此类解析。
 */
public class ErrorDTO {

    private final String code;

    private final String description;

    public ErrorDTO(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
