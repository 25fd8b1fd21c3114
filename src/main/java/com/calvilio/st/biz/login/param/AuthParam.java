/*
 * Plain mutable request body. Nothing here checks the format of either value, and a field that is
 * never set stays null.
 */
package com.calvilio.st.biz.login.param;

/**
 * @description 验证码登录请求体：手机号作为 username，验证码作为 password
 */
public class AuthParam {

    private String username;

    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
