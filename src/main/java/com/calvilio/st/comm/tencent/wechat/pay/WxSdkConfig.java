/*
 * Constants for the WeChat SDK: app id, pay partner id, fixed pay package value and a mini program
 * id.
 */
package com.calvilio.st.comm.tencent.wechat.pay;

public class WxSdkConfig {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String PAY_PARTNER_ID = "YOUR_WECHAT_PAY_PARTNER_ID";

    public static final String PAY_PKG = "Sign=WXPay";

    public static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
}
