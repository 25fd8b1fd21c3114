/*
 * Read-only login reply: with no setter, idToken is filled only by parsing.
 */
package com.calvilio.st.biz.login.api.dto;

/**
 * @description 登录应答：JSON "idToken"
 */
public class AuthDTO {

    private String idToken;

    public String getIdToken() {
        return idToken;
    }
}
