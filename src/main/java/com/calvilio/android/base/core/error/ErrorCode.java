/*
 * Defines the string error codes placed in each HttpResponse's ErrorDTO and turns each one into a
 * short Chinese description for display.
 */
package com.calvilio.android.base.core.error;

public class ErrorCode {

    /**
     * OK
     */
    public static final String CODE_OK = "CODE_OK";
    /**
     * 验证码过期
     */
    public static final String CODE_EXPIRED = "CODE_EXPIRED";
    /**
     * 未知错误
     */
    public static final String CODE_UNKNOWN = "CODE_UNKNOWN";
    /**
     * 缺少数据
     */
    public static final String LACK_OF_DATA = "LACK_OF_DATA";
    /**
     * 拒绝访问
     */
    public static final String ACCESS_DENIED = "ACCESS_DENIED";
    /**
     * 超时
     */
    public static final String TIMEOUT = "TIMEOUT";
    /**
     * 无效请求
     */
    public static final String BAD_REQUEST = "BAD_REQUEST";
    /**
     * JSON语法异常
     */
    public static final String JSON_SYNTAX_EXCEPTION = "JSON_SYNTAX_EXCEPTION";

    /**
     * 错误码定义
     *
     * @param code 错误码
     * @return 错误码描述
     */
    public static String getDescription(String code) {
        // A switch on a String calls code.hashCode(), so a null code throws NullPointerException
        // instead of reaching default. Any other unlisted code, such as "FOO", gets the generic
        // "错误" text. JSON_SYNTAX_EXCEPTION is shown as a data error rather than naming JSON.
        switch (code) {
            case CODE_OK:
                return "OK";
            case CODE_EXPIRED:
                return "验证码过期";
            case CODE_UNKNOWN:
                return "未知错误";
            case LACK_OF_DATA:
                return "缺少数据";
            case ACCESS_DENIED:
                return "拒绝访问";
            case TIMEOUT:
                return "超时";
            case BAD_REQUEST:
                return "无效请求";
            case JSON_SYNTAX_EXCEPTION:
                return "数据错误";
            default:
                return "错误";
        }
    }
}
