/*
 * Static wrappers for the two login requests: asking the server to send a code to a phone number,
 * then authenticating with that code.
 */
package com.calvilio.st.biz.login.api;

import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.st.biz.login.api.dto.AuthDTO;
import com.calvilio.st.biz.login.param.AuthParam;

public class AuthApi {

    /**
     * 获取认证码
     *
     * @param phone    手机号
     * @param callback 回调
     */
    public static void getAuthCode(String phone, HttpCallback callback) {
        // The phone number is appended to the path as given, and the response carries no data
        // class to parse into.
        HttpUtils.getWithoutResponseData(HttpConfig.getServerBaseUrl() + "/api/student/login/code/" + phone,
                callback);
    }

    /**
     * 通过认证码登录
     *
     * @param authParam 参数
     * @param callback  回调
     */
    public static void loginWithAuthCode(AuthParam authParam, HttpCallback callback) {
        // Posts the parameter object as the request body and has the response data parsed as
        // AuthDTO before the callback is invoked.
        HttpUtils.post(HttpConfig.getServerBaseUrl() + "/api/code/authenticate",
                authParam, callback, AuthDTO.class);
    }
}
