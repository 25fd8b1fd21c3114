/*
 * Adds idToken to the inherited code and description of an HTTP result; it stays null until
 * setIdToken is called.
 */
package com.calvilio.st.biz.login.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * @description 登录结果：code、description 与登录成功后的 idToken
 */
public class LoginResult extends HttpResponseResult {

    private String idToken;

    public String getIdToken() {
        return idToken;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
